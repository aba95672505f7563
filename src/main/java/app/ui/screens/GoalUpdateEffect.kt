/*
 * Saves an edited weight goal after a short pause. It returns early when the value has not changed
 * or no goal is loaded, then waits and parses both weight inputs. Only when both are positive
 * numbers does it launch resetGoal in the view model's scope and show a confirmation snackbar.
 */
package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.viewmodel.SettingsViewModel
import com.sollalix.app.data.entity.WeightGoal
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun GoalUpdateEffect(originalValue: String, updatedValue: String, viewModel: SettingsViewModel, snackbarHostState: SnackbarHostState, goalState: State<WeightGoal?>, startWeightInput: MutableState<String>, targetWeightInput: MutableState<String>) {
    if (originalValue == updatedValue) return
    if (goalState.value == null) return
    // Both inputs are read after this 600 ms wait, so the latest text typed during it is what gets
    // saved.
    delay(600)
    val start = startWeightInput.value.toDoubleOrNull()
    val target = targetWeightInput.value.toDoubleOrNull()
    if (start != null && target != null && start > 0 && target > 0) {
        viewModel.viewModelScope.launch {
            viewModel.resetGoal(targetWeight = target, startWeight = start)
        }
        snackbarHostState.showSnackbar(message = "目标已更新")
    }
}
