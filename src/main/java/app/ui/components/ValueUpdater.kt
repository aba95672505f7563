package app.ui.components

import androidx.compose.runtime.MutableState
import app.ui.screens.csvField
import com.sollalix.app.data.entity.WeightRecord
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Writes an input value into the state held in [target]; with any other [mode] than 0..9,
 * [target] is a date formatter and a record is turned into one CSV line.
 */
class ValueUpdater(private val target: Any, private val mode: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Mode 3 is matched before the 1..9 range and takes a Boolean. The other modes in 1..9
        // take a String.
        when (mode) {
            // LocalDate.parse needs ISO yyyy-MM-dd text and throws on anything else.
            0 -> (target as MutableState<LocalDate>).value = LocalDate.parse(value as String)
            3 -> (target as MutableState<Boolean>).value = value as Boolean
            in 1..9 -> (target as MutableState<String>).value = value as String
            else -> {
                // date, empty column, weight, tags, note
                val record = value as WeightRecord
                return record.date.format(target as DateTimeFormatter) + ",," + record.weightKg + "," +
                    csvField(record.tags) + "," + csvField(record.note)
            }
        }
        // Every state-writing mode returns Unit. Only the record mode returns text.
        return Unit
    }
}
