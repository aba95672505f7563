/*
 * Chooses the onboarding button text from the shared step state. Steps 1 and 2 show the next-step
 * label and any other step value shows the start label, all at 16 sp semi-bold.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class OnboardingStartButtonLabel(
    private val stepState: MutableState<Int>,
) {
    @Composable
    operator fun RowScope.invoke() {
        val step = stepState.value
        Text(
            when (step) {
                1, 2 -> "下一步"
                else -> "开始使用"
            },
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
