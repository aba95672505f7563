/*
 * Builds the cloud-sync sign-in card: a title, login and register tabs, account and password
 * fields, a confirm-password field in register mode only, a submit button and a text button. The
 * caller owns every value shown and every callback. isLoginModeState is one mode flag shared by
 * the tab actions, the tab and submit labels, the confirm-field condition and the submit action,
 * so changing it switches all of them together. confirmPassword and confirmPasswordError are
 * caller-owned states: the confirm field writes both, and the submit action receives both as state
 * holders rather than as copied values.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.components.CardStyles
import app.ui.components.StateSetterAction
import app.ui.screens.ScreenLambdaBodies.accountLabelLambda
import app.ui.screens.ScreenLambdaBodies.accountPlaceholderLambda
import app.ui.screens.ScreenLambdaBodies.confirmPasswordLabelLambda
import app.ui.screens.ScreenLambdaBodies.confirmPasswordPlaceholderLambda
import app.ui.screens.ScreenLambdaBodies.passwordLabelLambda
import app.ui.screens.ScreenLambdaBodies.passwordPlaceholderLambda

/**
 * Cloud login form (account + password).
 */
@Composable
fun ColumnScope.CloudLoginForm(
    account: String,
    onAccountChange: (String) -> Unit,
    accountError: String?,
    password: String,
    onPasswordChange: (String) -> Unit,
    isLoading: Boolean,
    onSubmit: () -> Unit,
    onSecondaryAction: () -> Unit,
    onTextAction: () -> Unit,
    isLoginModeState: MutableState<Boolean>,
    confirmPassword: MutableState<String>,
    confirmPasswordError: MutableState<String?>
) {
    // The 20dp padding insets all content from the surrounding card, so the fields' fillMaxWidth
    // fills only the padded width.
    Column(modifier = Modifier.padding(20.dp)) {
        Text(
            text = "☁️ 云同步",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(Modifier.height(4.dp))
        Text("登录后可同步数据到云端，换机不丢失", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        Spacer(Modifier.height(16.dp))

        // Login/Register tabs
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // remember has no keys, so each tab action is built once and keeps the
            // isLoginModeState instance from the first composition. If the caller later passes a
            // different state object, these actions still hold the old one.
            TextButton(onClick = remember { StateSetterAction(isLoginModeState, 9) }) {
                with(LoginButtonLabel(isLoginModeState)) { invoke() }
            }
            TextButton(onClick = remember { StateSetterAction(isLoginModeState, 10) }) {
                RegisterButtonLabel(isLoginModeState)
            }
        }

        OutlinedTextField(
            value = account,
            onValueChange = onAccountChange,
            modifier = Modifier.fillMaxWidth(),
            label = accountLabelLambda,
            placeholder = accountPlaceholderLambda,
            singleLine = true,
            shape = CardStyles.shape,
            colors = fieldColors()
        )
        Spacer(Modifier.height(12.dp))
        OutlinedTextField(
            value = password,
            onValueChange = onPasswordChange,
            modifier = Modifier.fillMaxWidth(),
            label = passwordLabelLambda,
            placeholder = passwordPlaceholderLambda,
            supportingText = accountError?.let { { Text(it) } },
            isError = accountError != null,
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
            shape = CardStyles.shape,
            colors = fieldColors()
        )

        // Confirm password field (register mode only)
        if (!isLoginModeState.value) {
            // This branch reads isLoginModeState.value, so toggling the mode recomposes the form
            // and adds or removes the whole confirm field. Its remembered lambda is dropped when
            // the field leaves and built again when it returns.
            Spacer(Modifier.height(12.dp))
            // Reading the error here subscribes this scope to it, so setting or clearing it from
            // the submit action redraws only this field's supporting text and error outline.
            val confirmError = confirmPasswordError.value
            OutlinedTextField(
                value = confirmPassword.value,
                onValueChange = remember {
                    { value: String ->
                        confirmPassword.value = value
                        // Each edit clears the confirm error, so a previous mismatch message
                        // disappears as soon as the user types again.
                        confirmPasswordError.value = null
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                label = confirmPasswordLabelLambda,
                placeholder = confirmPasswordPlaceholderLambda,
                supportingText = confirmError?.let { { Text(it) } },
                isError = confirmPasswordError.value != null,
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true,
                shape = CardStyles.shape,
                colors = fieldColors()
            )
        }

        // The 16dp gap before the submit button is larger than the 12dp gaps between fields, which
        // groups the inputs apart from the actions.
        Spacer(Modifier.height(16.dp))
        Button(
            onClick = remember(onSubmit, password, onSecondaryAction) {
                PasswordConfirmAction(
                    onLogin = onSubmit,
                    password = password,
                    onRegister = onSecondaryAction,
                    isLoginMode = isLoginModeState,
                    confirmPassword = confirmPassword,
                    confirmError = confirmPasswordError
                )
            },
            modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
            enabled = !isLoading,
            shape = CardStyles.shape,
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary)
        ) {
            // The label follows isLoading and the mode flag independently of the button's enabled
            // flag, which blocks clicks while loading.
            SubmitButtonLabel(isLoading, isLoginModeState)
        }
        Spacer(Modifier.height(8.dp))
        // Runs onTextAction directly, bypassing the mode and confirm-password handling. Its
        // content is a shared lambda singleton rather than one allocated here.
        TextButton(
            onClick = onTextAction,
            modifier = Modifier.fillMaxWidth(),
            content = ComposableLambdaSingletons.ONBOARDING_BUTTON_LAMBDA
        )
    }
}
