/*
 * Home-screen helpers: a card switch read from preferences, weight formatting passed on to
 * app.util, and a composable dialog for adding a record. The dialog keeps each input in a
 * remembered state holder shared with AddWeightDialogContent. While timePickerVisible is true, a
 * time-picker dialog is shown on top of it. For saving, the holders and saveTags go to
 * ConfirmClickHandler as the save action, and saveTags merges free-typed tags into the chosen ones
 * before calling onConfirm with weight, date, tags, note and time.
 */
package util

import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.components.AddWeightDialogContent
import app.ui.components.CancelButtonText
import app.ui.components.CardStyles
import app.ui.components.ConfirmClickHandler
import app.ui.components.PickerCallback
import app.ui.components.SaveButtonText
import app.ui.components.WeightComposableSingletons
import app.ui.components.WeightConfirmText
import app.ui.screens.SettingsCategory
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/** 主页用到的卡片开关、体重格式化和添加记录弹窗。 */
object HomeScreenParts {

    /** 预设标签（多选）。 */
    private val presetTags = listOf("晨起", "空腹", "饭后", "运动后", "睡前")

    /** 卡片开关：home_module_config 中该分类 id 的值，未设置时取分类的 defaultEnabled。 */
    fun isEnabled(context: Context, category: SettingsCategory): Boolean =
        context.getSharedPreferences("home_module_config", Context.MODE_PRIVATE)
            .getBoolean(category.id, category.defaultEnabled)

    fun formatWeight(weightKg: Double): String = app.util.formatWeight(weightKg)

    /**
     * 记录体重弹窗：体重、日期、时间（"HH:mm"）、预设标签与自定义标签。体重须在 0 到 500 kg 之间，
     * 否则显示错误且不保存；自定义标签按逗号拆分后并入所选标签。
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun AddRecordDialog(
        onDismiss: () -> Unit,
        onConfirm: (Double, LocalDate, String, String?, String) -> Unit,
    ) {
        // Each holder is remembered, so input survives recomposition; the click handlers get the
        // holders rather than their values and read them at click time.
        val weightText = remember { mutableStateOf("") }
        val errorText = remember { mutableStateOf<String?>(null) }
        val dateState = remember { mutableStateOf(LocalDate.now()) }
        val timePickerVisible = remember { mutableStateOf(false) }
        // Starts at the current time as HH:mm, the form that LocalTime.parse reads back when the
        // picker opens.
        val timeText = remember { mutableStateOf(LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"))) }
        val selectedTags = remember { mutableStateOf(setOf<String>()) }
        val tagText = remember { mutableStateOf("") }
        val note = remember { mutableStateOf<String?>(null) }

        // Composed only while visible, so the picker state is created anew on each opening and
        // starts from the field's current time: a field showing 07:15 opens the picker at 7:15.
        if (timePickerVisible.value) {
            val initialTime = LocalTime.parse(timeText.value)
            // 24-hour mode matches the HH:mm text the field holds.
            val timePickerState = rememberTimePickerState(initialTime.hour, initialTime.minute, is24Hour = true)
            // The confirm writes "HH:mm" into timeText and closes this dialog.
            val confirm = remember(timePickerState) { PickerCallback(timePickerState, timeText, timePickerVisible, 1) }
            AlertDialog(
                onDismissRequest = { timePickerVisible.value = false },
                confirmButton = { TextButton(onClick = confirm, content = WeightConfirmText.instance) },
                dismissButton = { TextButton(onClick = { timePickerVisible.value = false }, content = CancelButtonText.instance) },
                title = { WeightComposableSingletons.selectTimeTitleLambda.invoke(currentComposer, 0) },
                text = { TimePicker(state = timePickerState) },
                shape = CardStyles.dialogShape,
            )
        }

        // Keyed on onConfirm, so a new callback from the caller replaces this lambda, and confirm
        // below is rebuilt with it in turn.
        val saveTags = remember(onConfirm) {
            { weight: Double, date: LocalDate, tags: String, recordNote: String?, time: String ->
                val freeTags = tagText.value.split(',', '，', '、').map { it.trim() }.filter { it.isNotEmpty() }
                // Chosen tags arrive comma-joined; empty pieces are dropped, and distinct keeps
                // the first of any duplicate. Example: chosen 空腹 plus typed 跑步后， 空腹 gives 空腹,跑步后.
                val allTags = (tags.split(',').filter { it.isNotEmpty() } + freeTags).distinct()
                onConfirm(weight, date, allTags.joinToString(","), recordNote, time)
            }
        }
        val confirm = remember(saveTags) {
            // Holds the state objects themselves, so a click reads whatever the fields contain at
            // that moment.
            ConfirmClickHandler(saveTags, weightText, errorText, dateState, selectedTags, note, timeText)
        }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = confirm, content = SaveButtonText.instance) },
            dismissButton = { TextButton(onClick = onDismiss, content = CancelButtonText.instance) },
            title = { WeightComposableSingletons.recordWeightTitleLambda.invoke(currentComposer, 0) },
            text = {
                AddWeightDialogContent(
                    weightText, errorText, dateState, timePickerVisible, timeText, presetTags, selectedTags, tagText
                )
            },
            shape = CardStyles.dialogShape,
        )
    }
}
