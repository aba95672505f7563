/*
 * Draws a weight line chart onto a Compose DrawScope from WeightRecord values and the given scale
 * bounds. Invoking an instance first reserves a left column for weight labels and a bottom strip
 * for dates. It then paints, in order, grid lines with weight labels, a gradient area under the
 * data, the line, point markers and thinned date labels, so later layers sit on top of earlier
 * ones.
 */
package app.ui.components

import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.sollalix.app.data.entity.WeightRecord
import java.time.format.DateTimeFormatter
import app.util.formatWeight

/**
 * 体重折线图 Canvas 绘制
 * 包含：Y轴网格+标签、X轴日期标签、渐变填充区域、数据折线、数据点
 */
private class WeightChartCanvas(
    private val maxWeight: Double,
    private val weightRange: Double,
    private val gridColor: Color,
    private val records: List<WeightRecord>,
    private val gradientStart: Color,
    private val gradientEnd: Color,
    private val lineColor: Color,
    private val labelColor: Color,
    private val density: Density,
    private val dateFormatter: DateTimeFormatter
) {
    operator fun invoke(drawScope: DrawScope) {
        val canvasWidth = drawScope.size.width
        val canvasHeight = drawScope.size.height

        // These margins are raw pixels, not dp, so unlike the label text size they do not scale
        // with screen density.
        val yAxisWidth = 44f
        val xAxisHeight = 36f
        val pad = 8f

        val chartWidth = canvasWidth - yAxisWidth - pad
        val chartHeight = canvasHeight - xAxisHeight - pad

        // 绘制Y轴网格和标签
        val labelPaint = Paint().apply {
            color = labelColor.toArgb()
            textSize = with(density) { 11.dp.toPx() }
            isAntiAlias = true
        }
        for (i in 0..4) {
            val y = pad + i * chartHeight / 4
            // Grid rows run top to bottom from maxWeight down to maxWeight - weightRange; with max
            // 80 and range 10 the labels read 80, 77.5, 75, 72.5 and 70.
            val weightVal = maxWeight - i * weightRange / 4
            drawScope.drawLine(
                color = gridColor,
                start = Offset(yAxisWidth, y),
                end = Offset(canvasWidth, y),
                strokeWidth = 1f
            )
            drawScope.drawContext.canvas.nativeCanvas.drawText(
                formatWeight(weightVal),
                2f, y + 4f, labelPaint
            )
        }

        // 计算数据点坐标
        val points = records.mapIndexed { index, record ->
            val x = yAxisWidth + index * (chartWidth / (records.size - 1).coerceAtLeast(1).toFloat())
            // A weight equal to maxWeight maps to the top (y = pad) and maxWeight - weightRange
            // maps to the bottom; 75 kg with max 80 and range 10 lands halfway down.
            val y = pad + ((maxWeight - record.weightKg) / weightRange).toFloat() * chartHeight
            Offset(x, y)
        }

        // 绘制渐变填充区域
        val fillPath = Path().apply {
            // The path starts on the baseline under the first point, follows the data, then drops
            // back to the baseline under the last point, enclosing the area below the line.
            moveTo(points.first().x, chartHeight + pad)
            points.forEach { lineTo(it.x, it.y) }
            lineTo(points.last().x, chartHeight + pad)
            close()
        }
        drawScope.drawPath(
            path = fillPath,
            brush = Brush.verticalGradient(
                colors = listOf(gradientStart, gradientEnd),
                startY = pad,
                endY = chartHeight + pad
            )
        )

        // 绘制折线
        val linePath = Path().apply {
            moveTo(points.first().x, points.first().y)
            for (i in 1 until points.size) {
                lineTo(points[i].x, points[i].y)
            }
        }
        drawScope.drawPath(
            path = linePath,
            color = lineColor,
            style = Stroke(width = 2.5f, cap = StrokeCap.Round, join = StrokeJoin.Round)
        )

        // 绘制数据点圆点
        points.forEach { point ->
            drawScope.drawCircle(
                color = Color.White,
                radius = 4.5f,
                center = point
            )
            // Drawn after the 4.5px white disc, this smaller dot leaves a 1px white ring around
            // each marker.
            drawScope.drawCircle(
                color = lineColor,
                radius = 3.5f,
                center = point
            )
        }

        // 绘制X轴日期标签（智能间隔）
        val xIntervalStep = when {
            // Up to 6 records label every date and up to 14 label every second one; beyond that
            // the step is size / 7, so 30 records give a step of 4.
            records.size <= 6 -> 1
            records.size <= 14 -> 2
            else -> (records.size / 7).coerceAtLeast(1)
        }
        records.forEachIndexed { index, record ->
            if (index % xIntervalStep == 0 || index == records.size - 1) {
                val x = yAxisWidth + index * (chartWidth / (records.size - 1).coerceAtLeast(1).toFloat())
                val dateText = record.date.format(dateFormatter)
                drawScope.drawContext.canvas.nativeCanvas.drawText(
                    dateText,
                    x - 12f, canvasHeight - 2f, labelPaint
                )
            }
        }
    }
}
