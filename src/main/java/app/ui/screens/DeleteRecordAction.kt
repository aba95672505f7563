package app.ui.screens

import androidx.lifecycle.viewModelScope
import app.viewmodel.SettingsViewModel
import com.sollalix.app.data.entity.WeightRecord
import kotlinx.coroutines.launch

/** 历史列表中删除一条记录的点击动作。 */
internal class DeleteRecordAction (val viewModel: SettingsViewModel, val record: WeightRecord) : () -> Unit {
    override fun invoke() {
        // invoke returns at once. deleteRecord runs later in viewModelScope and is cancelled if the
        // view model is cleared.
        viewModel.viewModelScope.launch { viewModel.deleteRecord(record) }
    }
}
