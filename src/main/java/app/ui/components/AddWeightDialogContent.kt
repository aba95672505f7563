/*
 * Renders the body of an add-weight dialog whose state all lives in the caller, passed in as
 * MutableState holders that the fields read and write directly. Editing the weight also clears
 * errorText, so a message set by the caller stays visible only until the next keystroke. The date
 * is passed to DatePickerField as a LocalDate.toString() ISO string and parsed back with
 * LocalDate.parse on change. Tapping the time row only raises timePickerVisible. Showing the
 * picker and updating timeText are left to the caller. Preset tags are toggled in a set, while
 * extra tags are kept as unparsed free text in tagText.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate

/**
 * FlowRow, used for the tag chips, is marked experimental, so the opt-in is needed for it to
 * compile.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun AddWeightDialogContent(
    weightText: MutableState<String>,
    errorText: MutableState<String?>,
    dateState: MutableState<LocalDate>,
    timePickerVisible: MutableState<Boolean>,
    timeText: MutableState<String>,
    tagOptions: List<String>,
    selectedTags: MutableState<Set<String>>,
    tagText: MutableState<String>
) {
    // Fields stack vertically with a fixed 16dp gap, so nothing below needs its own top padding.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // One shape is reused by both text fields and the time row, so their corners and borders
        // match.
        val sharedShape = CardStyles.shape
        
        // ===== 体重输入 =====
        OutlinedTextField(
            value = weightText.value,
            onValueChange = {
                weightText.value = it
                errorText.value = null
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("体重") },
            placeholder = { Text("例如：70.0") },
            suffix = { Text("斤") },
            supportingText = if (errorText.value != null) {
                { Text(errorText.value!!) }
            } else null,
            isError = errorText.value != null,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true,
            shape = sharedShape
        )

        // ===== 日期选择（复用公共组件）=====
        DatePickerField(
            dateState.value.toString(),
            { dateState.value = LocalDate.parse(it) },
            Modifier,
            "📅",
            false,
            LocalDate.now(),
            LocalDate.now().minusYears(120)
        )

        // ===== 时间选择 =====
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { timePickerVisible.value = true }
                .border(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.3f), sharedShape)
                .background(MaterialTheme.colorScheme.surface, sharedShape)
        ) {
            // The padding sits inside the clickable Box, so the whole padded area responds to
            // taps, not just the text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the label column take the leftover width, which pushes the
                // chevron to the right edge.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = "时间",
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    // timeText is shown exactly as stored, with no formatting here, so the caller
                    // decides its format.
                    Text(
                        text = timeText.value,
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Medium
                    )
                }
                // The chevron is decorative only. The tap target is the enclosing Box.
                Text(
                    text = "›",
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f),
                    fontSize = 20.sp
                )
            }
        }

        // ===== 标签输入 =====
        Column {
            // This heading uses the same small label style as the time row, keeping the dialog's
            // captions consistent.
            Text(
                text = "标签",
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(start = 4.dp, bottom = 8.dp)
            )

            // 预设标签 chips（多选）
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Chips are emitted in tagOptions order. Each reads its selected flag from the
                // current set on every recomposition.
                tagOptions.forEach { tag ->
                    val selected = selectedTags.value.contains(tag)
                    // onClick uses the selected value captured in this composition, which matches
                    // the chip's current display.
                    FilterChip(
                        selected = selected,
                        onClick = {
                            selectedTags.value = if (selected) {
                                // Set subtraction builds a new set, so assigning it changes the
                                // MutableState and triggers recomposition, for example {早上, 运动后} -
                                // 运动后 gives {早上}.
                                selectedTags.value - tag
                            } else {
                                // Adding a tag already in the set leaves it unchanged, so
                                // duplicates cannot appear, for example {早上} + 运动后 gives {早上,
                                // 运动后}.
                                selectedTags.value + tag
                            }
                        },
                        label = { Text(tag) }
                    )
                }
            }

            // 已选摘要
            if (selectedTags.value.isNotEmpty()) {
                // The summary lists selected tags in the set's iteration order joined by 、 and is
                // hidden entirely when nothing is selected.
                Text(
                    text = "已选：${selectedTags.value.joinToString("、")}",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.padding(start = 4.dp, top = 6.dp)
                )
            }
        }

        // 自定义标签输入
        OutlinedTextField(
            value = tagText.value,
            onValueChange = { tagText.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("更多标签（可选）") },
            placeholder = { Text("例如：跑步后, 泡面, 压力大") },
            singleLine = false,
            maxLines = 2,
            shape = sharedShape
        )
    }
}
