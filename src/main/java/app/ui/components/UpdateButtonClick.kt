package app.ui.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.sollalix.app.network.UpdateInfo

/** Opens the update's download link. */
class UpdateButtonClick(private val updateInfo: UpdateInfo, private val context: Context) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.download_url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
