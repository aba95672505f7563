/*
 * Shows the submit button's label from two flags, with loading taking precedence over mode, so a
 * request in progress shows the processing text instead of the login or register word.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable

private fun RowScope.ButtonLabelContent(

    isLoadingState: MutableState<Boolean>,

    isLoginModeState: MutableState<Boolean>

) {

    Text(

        if (isLoadingState.value) "处理中..." else if (isLoginModeState.value) "登录" else "注册",

        fontSize = 15.sp,

        fontWeight = FontWeight.SemiBold

    )

}
