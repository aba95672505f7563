/*
 * Draws a weight trend as a date-sorted line chart on a Compose Canvas: a faint horizontal grid, a
 * gradient-filled area, a smooth curve through the weights, dot markers, thinned date labels below
 * and max/min weight labels at the right. The weight scale is padded by 1.5 kg on both sides and
 * clamped, then each record maps to an evenly spaced x and a y where the top edge is the scale
 * maximum. Derived values are remembered by their inputs, so only the drawing runs again on
 * recomposition.
 */
package app.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollalix.app.data.entity.WeightRecord
import java.time.format.DateTimeFormatter

/**
 * 体重趋势线性图表。
 * 使用 Compose Canvas 绘制平滑曲线、数据点、Y 轴刻度和背景网格。
 */
@Composable
fun WeightTrendChart(
    records: List<WeightRecord>,
    modifier: Modifier = Modifier,
    lineColor: Color = MaterialTheme.colorScheme.primary,
    gradientStart: Color = MaterialTheme.colorScheme.primary.copy(alpha = 0.15f),
    gradientEnd: Color = MaterialTheme.colorScheme.primary.copy(alpha = 0f)
) {
    // With fewer than two records nothing is drawn; this also keeps minOf and maxOf off an empty
    // list.
    if (records.size < 2) return

    val textMutedColor = MaterialTheme.colorScheme.onSurfaceVariant
    val gridColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.2f)

    val density = LocalDensity.current

    val sortedRecords = remember(records) {
        records.sortedBy { it.date }
    }

    // e.g. a lowest weight of 70.2 gives 68.7; a lowest of 31 gives 29.5, which is raised to 30.
    val minWeight = remember(sortedRecords) {
        val minW = sortedRecords.minOf { it.weightKg }
        val padding = 1.5
        (minW - padding).coerceAtLeast(30.0)
    }
    // e.g. a highest weight of 80 gives 81.5; the result never exceeds 300.
    val maxWeight = remember(sortedRecords) {
        val maxW = sortedRecords.maxOf { it.weightKg }
        val padding = 1.5
        (maxW + padding).coerceAtMost(300.0)
    }
    val weightRange = remember(minWeight, maxWeight) { maxWeight - minWeight }

    val dateFormatter = remember { DateTimeFormatter.ofPattern("M/d") }

    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(200.dp)
            .padding(start = 4.dp, top = 4.dp, end = 4.dp, bottom = 20.dp)
    ) {
        val w = size.width
        val h = size.height
        val padLeft = with(density) { 8.dp.toPx() }
        val padRight = with(density) { 4.dp.toPx() }
        val innerW = w - padLeft - padRight

        // Grid lines (3 faint lines)
        for (i in 0..2) {
            // Lines sit at y = 0, h/2 and h, the top, middle and bottom of the plot.
            val y = h * (i / 2f)
            drawLine(
                color = gridColor,
                start = Offset(padLeft, y),
                end = Offset(w - padRight, y),
                strokeWidth = with(density) { 0.5.dp.toPx() }
            )
        }

        // 计算数据点坐标
        val points = sortedRecords.mapIndexed { index, record ->
            Offset(
                x = padLeft + (innerW * index / (sortedRecords.size - 1).coerceAtLeast(1)),
                y = h * ((maxWeight - record.weightKg) / weightRange).toFloat()
            )
        }

        // 绘制渐变填充
        val fillPath = Path().apply {
            // Points spread the records evenly over innerW starting at padLeft and map weight
            // linearly, so maxWeight is at y 0 and minWeight at y h; e.g. with a scale of
            // 68.7..81.5, a 75.1 kg record lands at h/2. The fill runs from the bottom under the
            // first point, along straight segments through the points, down under the last point
            // and closes, so the gradient shades the area beneath them.
            moveTo(points.first().x, h)
            points.forEach { lineTo(it.x, it.y) }
            lineTo(points.last().x, h)
            close()
        }
        drawPath(
            path = fillPath,
            brush = Brush.verticalGradient(
                colors = listOf(gradientStart, gradientEnd),
                startY = 0f,
                endY = h
            )
        )

        // 绘制平滑曲线
        val linePath = Path().apply {
            moveTo(points.first().x, points.first().y)
            for (i in 1 until points.size) {
                val prev = points[i - 1]
                val curr = points[i]
                // Both control points sit halfway across the gap, at the start and end heights, so
                // each segment leaves and enters its points horizontally; e.g. prev (0,100) and
                // curr (40,60) give (20,100) and (20,60).
                val cp1 = Offset(prev.x + (curr.x - prev.x) * 0.5f, prev.y)
                val cp2 = Offset(curr.x - (curr.x - prev.x) * 0.5f, curr.y)
                cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, curr.x, curr.y)
            }
        }
        drawPath(
            path = linePath,
            color = lineColor,
            style = Stroke(
                width = with(density) { 2.5.dp.toPx() },
                cap = StrokeCap.Round,
                join = StrokeJoin.Round
            )
        )

        // 绘制数据点
        points.forEachIndexed { index, point ->
            drawCircle(
                color = lineColor,
                radius = with(density) { 3.5.dp.toPx() },
                center = point
            )
            // A smaller white circle over the colored one makes each point look like a ring.
            drawCircle(
                color = Color.White,
                radius = with(density) { 1.5.dp.toPx() },
                center = point
            )
        }

        // 绘制 X 轴日期标签（每隔几个显示一个）
        val labelStep = when {
            // e.g. 20 records give a step of 5, labelling indices 0, 5, 10, 15 and the last one,
            // 19.
            sortedRecords.size <= 7 -> 1
            sortedRecords.size <= 14 -> 2
            sortedRecords.size <= 30 -> 5
            else -> 7
        }
        val textPaint = android.graphics.Paint().apply {
            color = textMutedColor.toArgb()
            textSize = with(density) { 9.sp.toPx() }
            isAntiAlias = true
            textAlign = android.graphics.Paint.Align.CENTER
        }
        sortedRecords.forEachIndexed { index, record ->
            if (index % labelStep == 0 || index == sortedRecords.lastIndex) {
                val pt = points[index]
                // Labels sit 14.dp below the plot height, inside the 20.dp bottom padding.
                val labelY = h + with(density) { 14.dp.toPx() }
                drawContext.canvas.nativeCanvas.drawText(
                    record.date.format(dateFormatter),
                    pt.x,
                    labelY,
                    textPaint
                )
            }
        }

        // Y 轴标签（最大值和最小值）
        val yPaint = android.graphics.Paint().apply {
            color = textMutedColor.toArgb()
            textSize = with(density) { 8.sp.toPx() }
            isAntiAlias = true
            textAlign = android.graphics.Paint.Align.LEFT
        }
        drawContext.canvas.nativeCanvas.drawText(
            "${maxWeight.toInt()}",
            w - padRight + 2f,
            h * 0.05f + with(density) { 3.dp.toPx() },
            yPaint
        )
        // maxWeight - weightRange equals minWeight; toInt truncates, so 68.7 shows as 68.
        drawContext.canvas.nativeCanvas.drawText(
            "${(maxWeight - weightRange).toInt()}",
            w - padRight + 2f,
            h * 0.95f + with(density) { 3.dp.toPx() },
            yPaint
        )
    }
}
