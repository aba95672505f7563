/*
 * Builds a CSV file from the current records on the IO dispatcher, then offers it through the
 * system share chooser as a FileProvider content URI.
 */
package app.ui.screens

import com.sollalix.app.data.entity.WeightRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ShareExportCoroutine(
    context: android.content.Context,
    recordsState: androidx.compose.runtime.State<List<WeightRecord>>
) {
    val file = withContext(Dispatchers.IO) { CsvExportTask(recordsState.value, context)() }
    if (file == null) return
    try {
        val uri = androidx.core.content.FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        val intent = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
            type = "text/csv"
            putExtra(android.content.Intent.EXTRA_STREAM, uri)
            // This gives the app picked in the chooser temporary read access to the content URI,
            // which it would not otherwise have.
            addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(android.content.Intent.createChooser(intent, "分享体重记录"))
    } catch (e: Exception) { }
}
