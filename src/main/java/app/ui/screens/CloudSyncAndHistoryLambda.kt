/*
 * Produces either a preference-listener effect or the weight-record list content, chosen by kind.
 * Kind 0 registers a LastSyncPreferenceListener on the cloud_account preferences and returns a
 * PreferenceListenerDisposable built from the same preferences and listener. Every other kind
 * emits a header, one card per record and a footer into the LazyListScope passed as the argument.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.viewmodel.SettingsViewModel
import com.sollalix.app.data.entity.WeightRecord

/**
 * 按 kind 分派：0 为 DisposableEffect 注册 SharedPreferences 监听器；其余构建记录列表内容。
 */
class CloudSyncAndHistoryLambda(private val kind:Int, private val primary:Any?, private val secondary:Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            0 -> {
                val context = primary as Context
                val cloudPrefs = context.getSharedPreferences("cloud_account", Context.MODE_PRIVATE)
                val lastSyncListener = LastSyncPreferenceListener(context, secondary as MutableLongState, 1)
                // Registration happens on each run of this branch, so every call creates a new
                // listener, paired with the disposable object returned just below.
                cloudPrefs.registerOnSharedPreferenceChangeListener(lastSyncListener)
                PreferenceListenerDisposable(cloudPrefs, lastSyncListener, 0)
            }
            else -> {
                // The argument is ignored for kind 0 but must be a LazyListScope here.
                val listScope = p1 as LazyListScope
                listScope.item(content = RecordListSingletons.header)
                (primary as State<List<WeightRecord>>).value.let { records ->
                    listScope.items(
                        count = records.size,
                        key = { index -> records[index].id },
                        contentType = { null }
                    ) { index ->
                        val record = records[index]
                        // Rows are keyed by record id, so item state follows its record when the
                        // list reorders. Duplicate ids would make the lazy list throw.
                        val viewModel = secondary as SettingsViewModel
                        // Because remember is keyed on both the view model and the record, each
                        // row keeps one DeleteRecordAction until either of them changes.
                        RecordCard(record, remember(viewModel, record) { DeleteRecordAction(viewModel, record) })
                    }
                }
                // The footer comes after the last record. An empty record list still shows the
                // header and the footer.
                listScope.item(content = RecordListSingletons.footer)
                Unit
            }
        }
    }
}
