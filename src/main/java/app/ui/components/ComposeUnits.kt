package app.ui.components

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The Compose unit calls ComposeHelpers.java makes, under names Java can call (their own JVM names
// hold a '-').

fun heightDp(modifier: Modifier, h: Float): Modifier = modifier.height(h.dp)

fun dpToString(dp: Float): String = Dp(dp).toString()

fun boxDp(dp: Float): Any = Dp(dp)

fun colorToString(c: Long): String = Color(c.toULong()).toString()

fun setDrawSize(dc: DrawContext, size: Long) {
    dc.size = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
}
