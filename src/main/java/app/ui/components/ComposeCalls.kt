package app.ui.components

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

// The Text and Icon calls the compiled title and icon lambdas make, under names Java can call
// (their own JVM names hold a '-').

@Composable
fun StyledText(text: String, fontWeight: FontWeight, style: TextStyle) {
    Text(text, fontWeight = fontWeight, style = style)
}

@Composable
fun VectorIcon(imageVector: ImageVector, contentDescription: String?) {
    Icon(imageVector, contentDescription)
}
