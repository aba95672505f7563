/*
 * Packs several picker and dialog actions into one no-argument function object, chosen by classId
 * on each invoke. Id 0 turns a date picker selection into text, id 1 turns a time picker selection
 * into text, id 2 starts a share-export coroutine, and any other id stores the string s into m.
 */
package app.ui.components

import android.content.Context
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.screens.ShareExportCoroutine
import com.sollalix.app.data.entity.WeightRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.ZoneId

/**
 * classId picks the action and fixes what s, t and m must hold; a mismatch throws
 * ClassCastException on invoke.
 */
@OptIn(ExperimentalMaterial3Api::class)
class PickerCallback(val s: Any?, val t: Any?, val m: State<*>, val classId: Int) : () -> Unit {
    /**
     * Callers pass m before t here, but each still lands in the property of the same name.
     */
    constructor(s: Any?, m: MutableState<*>, t: MutableState<*>, classId: Int) : this(s, t as Any?, m, classId)

    override fun invoke() {
        when (classId) {
            0 -> {
                // With no selected date the callback is skipped but m is still set to false. A
                // selection becomes an ISO yyyy-MM-dd string in the device's zone.
                val millis = (s as DatePickerState).selectedDateMillis
                if (millis != null) {
                    val date = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate().toString()
                    (t as (String) -> Unit).invoke(date)
                }
                (m as MutableState<Boolean>).value = false
            }
            1 -> {
                val tps = s as TimePickerState
                // Gives zero-padded 24-hour text: hour 7 and minute 5 give 07:05.
                val time = String.format("%02d:%02d", tps.hour, tps.minute)
                (m as MutableState<String>).value = time
                (t as MutableState<Boolean>).value = false
            }
            2 -> {
                // Only launches and returns; unlike the other cases, no Boolean state is cleared.
                val scope = s as CoroutineScope
                scope.launch { ShareExportCoroutine(t as Context, m as State<List<WeightRecord>>) }
            }
            else -> {
                (m as MutableState<String?>).value = s as String
                (t as MutableState<Boolean>).value = false
            }
        }
    }
}
