package app.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 卡片、按钮、弹窗与输入框共用的形状、颜色和阴影。
 */
object CardStyles {
    @JvmField
    val shape: Shape = RoundedCornerShape(16.dp)
    val smallShape: Shape = RoundedCornerShape(12.dp)
    val fabShape: Shape = RoundedCornerShape(16.dp)
    val buttonShape: Shape = RoundedCornerShape(12.dp)
    val cardShape: Shape = shape
    val dialogShape: Shape = RoundedCornerShape(24.dp)
    val fieldShape: Shape = RoundedCornerShape(12.dp)
    val chipShape: Shape = RoundedCornerShape(8.dp)
    val inputShape: Shape = fieldShape
    val elevation: Dp = 2.dp
    val cardElevation: Dp = elevation
    val chipElevation: Dp = 0.dp

    @Composable
    fun colors(): CardColors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)

    @Composable
    fun cardColors(): CardColors = colors()
}

val cardShape: Shape get() = CardStyles.cardShape

val cardElevation: Dp get() = CardStyles.cardElevation

@Composable
fun cardColors(): CardColors = CardStyles.cardColors()
