package app.ui.screens

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import app.viewmodel.SettingsViewModel

/** 历史记录页：全部记录（最新在前），每条可删除。 */
@Composable
fun HistoryScreen(viewModel: SettingsViewModel) {
    val records = viewModel.records.collectAsState()
    val listContent = remember(records, viewModel) { CloudSyncAndHistoryLambda(1, records, viewModel) }
    LazyColumn(modifier = Modifier.fillMaxSize()) { listContent(this) }
}
