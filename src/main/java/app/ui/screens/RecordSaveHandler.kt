/*
 * Turns the view model's record save into a plain five-argument callback for UI code. Each call
 * launches a coroutine in viewModelScope and returns at once.
 */
package app.ui.screens

import androidx.lifecycle.viewModelScope
import app.viewmodel.SettingsViewModel
import kotlinx.coroutines.launch
import java.time.LocalDate

internal class RecordSaveHandler(
    private val viewModel: SettingsViewModel,
) : (Double, LocalDate, String, String, String?) -> Unit {
    override fun invoke(
        weightKg: Double,
        date: LocalDate,
        tags: String,
        note: String,
        recordTime: String?,
    ) {
        viewModel.viewModelScope.launch {
            // The arguments are reordered, so date comes before weight in this call.
            viewModel.saveWeightRecord(date, weightKg, tags, note, recordTime)
        }
    }
}
