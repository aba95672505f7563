/*
 * Deletes one weight record through the DAO, then calls the view model's refresh.
 */
package app.viewmodel

import com.sollalix.app.data.entity.WeightRecord

internal class DeleteWeightRecordTask(
    private val viewModel: SettingsViewModel,
    private val record: WeightRecord,
) {
    suspend operator fun invoke() {
        viewModel.repository.recordDao.delete(record)
        viewModel.refresh()
    }
}
