/*
 * Chooses the submit button's text from the loading flag and the shared login-mode flag, drawn at
 * 15sp semibold.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Submit button label.
 */
@Composable
fun RowScope.SubmitButtonLabel(loading: Boolean, isLoginMode: MutableState<Boolean>) {
    Text(
        text = when {
            // Loading is checked first, so while a request runs the text shows progress in both
            // modes. After that, login mode gives the login text and register mode gives the
            // register text.
            loading -> "处理中..."
            isLoginMode.value -> "登录"
            else -> "注册"
        },
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold
    )
}
