package app.ui.navigation

import androidx.compose.runtime.Composable
import app.ui.update.UpdateDialog
import com.sollalix.app.network.UpdateInfo

/** 主页启动检查到新版本时的更新弹窗（与关于页同一个弹窗）。 */
@Composable
fun HomeUpdateDialog(updateInfo: UpdateInfo, onDismiss: () -> Unit) {
    UpdateDialog(updateInfo = updateInfo, onDismiss = onDismiss)
}
