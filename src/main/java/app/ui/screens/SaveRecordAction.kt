package app.ui.screens

import androidx.lifecycle.viewModelScope
import app.viewmodel.SettingsViewModel
import com.sollalix.app.data.entity.WeightRecord
import kotlinx.coroutines.launch

// 点击回调：在 viewModelScope 中启动对该记录的处理
internal class SaveRecordAction (val viewModel: SettingsViewModel, val record: WeightRecord) : () -> Unit {
    override fun invoke() {
        val record = record
        // invoke returns at once. facedel runs later in viewModelScope and is cancelled if the
        // view model is cleared.
        viewModel.viewModelScope.launch { viewModel.facedel(record) }
    }
}
