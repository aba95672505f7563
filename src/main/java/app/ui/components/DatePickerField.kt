/*
 * Shows a date held by the caller as an ISO string as a tappable field, optionally with an age,
 * and opens a Material3 date picker dialog to change it. The value is re-parsed on every
 * composition, and the only state owned here is showPicker. Tapping the field sets showPicker, and
 * confirming, cancelling or dismissing the dialog clears it. The picker's starting selection and
 * allowed range come from value, minDate and maxDate. Confirming converts the choice back to an
 * ISO string through onDateSelected, and the field only shows the new date once the caller feeds
 * it back as value.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * 全局日期选择器组件
 * 支持显示年龄功能（仅用于生日等需要年龄的字段）
 * 
 * @param value 当前日期值（ISO格式，如 "1990-01-01"）
 * @param onDateSelected 日期选择回调
 * @param placeholder 占位符
 * @param modifier 修饰符
 * @param showAge 是否显示年龄（仅用于生日字段）
 * @param minDate 最小可选日期（默认为当前日期-120年）
 * @param maxDate 最大可选日期
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerField(
    value: String?,
    onDateSelected: (String?) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String,
    showAge: Boolean = false,
    maxDate: LocalDate,
    minDate: LocalDate = LocalDate.now().minusYears(120)
) {
    // It is remembered so the dialog stays open across recompositions.
    var showPicker by remember { mutableStateOf(false) }
    
    // 解析日期值
    val currentDate = try {
        if (!value.isNullOrBlank()) {
            LocalDate.parse(value)
        } else null
    } catch (e: Exception) {
        // Any parse failure, such as a string not in yyyy-MM-dd form, is treated like no value, so
        // the placeholder shows instead of the call throwing.
        null
    }
    
    // 计算年龄（仅在 showAge=true 时）
    val age = if (showAge && currentDate != null) {
        val now = LocalDate.now()
        // A birthday in June, viewed in March thirty-four calendar years later, gives years 34.
        // Because the month is still before June, the branch below lowers it to 33.
        val years = now.year - currentDate.year
        // 根据生日是否已过今年来修正年龄
        if (now.monthValue < currentDate.monthValue || 
            (now.monthValue == currentDate.monthValue && now.dayOfMonth < currentDate.dayOfMonth)) {
            years - 1
        } else {
            years
        }
    } else null
    
    // 格式化显示文本
    val displayText = currentDate?.let {
        // The pattern prints the month and day without leading zeros, and the formatter is rebuilt
        // on each composition.
        val formatter = DateTimeFormatter.ofPattern("yyyy 年 M 月 d 日")
        // age is null whenever no date parsed or showAge is false, so the suffix appears only for
        // a parsed date with showAge on.
        if (showAge && age != null) {
            "${it.format(formatter)}（${age}岁）"
        } else {
            it.format(formatter)
        }
    } ?: placeholder
    
    /**
     * 日期选择弹窗
     */
    if (showPicker) {
        // 计算初始选中日期的毫秒时间戳
        val initialDateMillis = if (currentDate != null) {
            // An existing value is preselected first. Without one, a past maxDate is preselected
            // so the initial date stays selectable, and otherwise today minus twenty years (or
            // minDate, if later) is used. The picker reads these millis as UTC dates.
            currentDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        } else if (maxDate.isBefore(LocalDate.now())) {
            // 如果有最大日期限制，默认选中最大日期
            maxDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        } else {
            // 默认选中当前年份减20年
            maxOf(LocalDate.now().minusYears(20), minDate).atStartOfDay(ZoneOffset.UTC)
                .toInstant().toEpochMilli()
        }
        
        // 创建日期选择器状态，限制可选范围
        val datePickerState = rememberDatePickerState(
            initialSelectedDateMillis = initialDateMillis,
            selectableDates = object : androidx.compose.material3.SelectableDates {
                // Both bounds are inclusive, and each candidate is read as a calendar date in UTC,
                // the picker's zone.
                override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                    val date = Instant.ofEpochMilli(utcTimeMillis)
                        .atZone(ZoneOffset.UTC)
                        .toLocalDate()
                    return date >= minDate && date <= maxDate
                }
            }
        )
        
        // The dialog is composed only while showPicker is true. Because rememberDatePickerState is
        // called inside this branch, its state is dropped on close and rebuilt from the current
        // value on the next open.
        DatePickerDialog(
            onDismissRequest = { showPicker = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        // 用户点击确定，获取选择的日期并转换为 ISO 格式
                        val selectedMillis = datePickerState.selectedDateMillis
                        if (selectedMillis != null) {
                            // The selection is converted with UTC, the zone used for the initial
                            // value, then passed on as an ISO yyyy-MM-dd string.
                            val selectedLocalDate = Instant.ofEpochMilli(selectedMillis)
                                .atZone(ZoneOffset.UTC)
                                .toLocalDate()
                            onDateSelected(selectedLocalDate.toString())
                        } else {
                            // With nothing selected, confirming passes null, which lets the caller
                            // clear the value.
                            onDateSelected(null)
                        }
                        showPicker = false
                    }
                ) {
                    Text("确定")
                }
            },
            dismissButton = {
                TextButton(onClick = { showPicker = false }) {
                    Text("取消")
                }
            },
            shape = CardStyles.dialogShape,
            content = {
                DatePicker(state = datePickerState)
            }
        )
    }
    
    val borderColor = if (currentDate != null) {
        MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)
    } else {
        MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)
    }
    
    // The whole box opens the picker on click, and the border and background share
    // CardStyles.fieldShape so their outlines match.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickable { showPicker = true }
            .border(BorderStroke(1.dp, borderColor), CardStyles.fieldShape)
            .background(MaterialTheme.colorScheme.surface, CardStyles.fieldShape)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A weight of 1f gives the text column all remaining width, which pushes the chevron
            // to the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    "日期",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
                Spacer(modifier = Modifier.height(2.dp))
                // A parsed date is shown in onSurface at Medium weight, while the placeholder,
                // which also appears for an unparseable value, is muted in onSurfaceVariant at
                // Normal weight.
                Text(
                    displayText,
                    color = if (currentDate != null) MaterialTheme.colorScheme.onSurface 
                            else MaterialTheme.colorScheme.onSurfaceVariant,
                    fontWeight = if (currentDate != null) FontWeight.Medium else FontWeight.Normal,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // This decorative chevron is drawn at reduced alpha so it stays lighter than the label
            // and value text.
            Text("›", color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f), fontSize = 20.sp)
        }
    }
}
