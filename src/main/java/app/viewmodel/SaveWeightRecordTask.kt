/*
 * Inserts one weight record built from the given date, weight, tags, record time and note. It then
 * clears the view model's isSaving flag and calls refresh.
 */
package app.viewmodel

import com.sollalix.app.data.entity.WeightRecord
import java.time.LocalDate

// ----- 保存体重记录 -----
internal class SaveWeightRecordTask(
    private val viewModel: SettingsViewModel,
    private val date: LocalDate,
    private val weight: Double,
    private val tags: String,
    private val recordTime: String,
    private val note: String,
) {
    suspend operator fun invoke() {
        viewModel.repository.recordDao.insert(
            WeightRecord(
                date = date,
                weightKg = weight,
                tags = tags,
                recordTime = recordTime,
                note = note,
            )
        )
        // Cleared only after insert returns, so the flag stays set for the whole write.
        viewModel.isSaving.value = false
        viewModel.refresh()
    }
}
