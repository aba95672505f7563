package app.ui.screens

import app.ui.widgets.PageHeader
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.components.CardStyles
import app.ui.widgets.PageBackHandler
import com.sollalix.app.network.AccountManager
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// ── 云同步页面 ──
@Composable
fun CloudSyncScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val isLoggedIn = remember { mutableStateOf(AccountManager.isLoggedIn(context)) }
    val email = remember { mutableStateOf<String?>(AccountManager.getEmail(context)) }
    val syncEnabled = remember { mutableStateOf(AccountManager.isSyncEnabled(context)) }
    val lastSyncTime = remember { mutableLongStateOf(AccountManager.getLastSyncTime(context)) }
    val syncStatus = remember { mutableStateOf<String?>(null) }
    val account = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val accountError = remember { mutableStateOf<String?>(null) }
    val isLoading = remember { mutableStateOf(false) }
    val isLoginMode = remember { mutableStateOf(true) }
    val confirmPassword = remember { mutableStateOf("") }
    val confirmPasswordError = remember { mutableStateOf<String?>(null) }
    // Keeps the last sync time current while the page is shown, whoever writes it.
    DisposableEffect(context) { CloudSyncAndHistoryLambda(0, context, lastSyncTime).invoke(this) as DisposableEffectResult }
    PageBackHandler(onBack = onBack)
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PageHeader("云同步", onBack)
        Spacer(modifier = Modifier.height(8.dp))
        Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), shape = CardStyles.shape, colors = CardStyles.colors(), elevation = CardDefaults.cardElevation(CardStyles.elevation)) {
            if (!isLoggedIn.value) {
                // Login and register both go through SignUpAction; a success marks the page logged in.
                val submit = remember { SignUpAction(scope, account, password, accountError, isLoginMode, confirmPassword, isLoading, context, email, syncEnabled, isLoggedIn, lastSyncTime, syncStatus) }
                CloudLoginForm(
                    account = account.value,
                    onAccountChange = { account.value = it; accountError.value = null },
                    accountError = accountError.value,
                    password = password.value,
                    onPasswordChange = { password.value = it; accountError.value = null },
                    isLoading = isLoading.value,
                    onSubmit = submit,
                    onSecondaryAction = submit,
                    onTextAction = onBack,
                    isLoginModeState = isLoginMode,
                    confirmPassword = confirmPassword,
                    confirmPasswordError = confirmPasswordError
                )
            } else {
                val onSyncToggle = remember { SyncToggleHandler(context, scope, syncEnabled, lastSyncTime, syncStatus) }
                val logout = remember { LogoutAction(context, isLoggedIn, syncEnabled, email, syncStatus) }
                Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    LabelValueRow(label = "账号", value = email.value.orEmpty(), modifier = Modifier)
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text("自动同步", modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                        Switch(checked = syncEnabled.value, onCheckedChange = { onSyncToggle.invoke(it) })
                    }
                    val lastSync = lastSyncTime.longValue
                    LabelValueRow(
                        label = "上次同步",
                        value = if (lastSync > 0) SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(lastSync)) else "尚未同步",
                        modifier = Modifier
                    )
                    syncStatus.value?.let { Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant) }
                    Button(onClick = { scope.launch(block = SyncAllContinuation(context, lastSyncTime, syncStatus)) }, modifier = Modifier.fillMaxWidth(), shape = CardStyles.buttonShape) {
                        Text("立即同步", fontWeight = FontWeight.Medium)
                    }
                    OutlinedButton(onClick = { logout.invoke() }, modifier = Modifier.fillMaxWidth(), shape = CardStyles.buttonShape) {
                        LogoutLabelLambda(this)
                    }
                }
            }
        }
    }
}
