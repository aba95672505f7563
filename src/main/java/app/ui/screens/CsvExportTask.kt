/*
 * Turns a list of weight records into a UTF-8 CSV file in the app cache and returns that file, or
 * null when building or writing it throws.
 */
package app.ui.screens

import android.content.Context
import com.sollalix.app.data.entity.WeightRecord
import java.io.File
import java.io.FileOutputStream
import java.time.format.DateTimeFormatter

internal class CsvExportTask(
    private val entries: List<WeightRecord>,
    private val context: Context,
) {
    suspend operator fun invoke(): File? {
        return try {
            val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            val csvContent = buildString {
                append("日期,体重(kg),标签,备注\n")
                // Commas in tags become 、 before quoting, and a null note becomes an empty field.
                // With no entries, the file holds only the header line and its line break.
                append(
                    entries
                        .sortedWith(WeightRecordDateComparator())
                        .joinToString("\n") { record ->
                            "${record.date.format(dateFormatter)},${record.weightKg},${csvField(record.tags.replace(',', '、'))},${csvField(record.note.orEmpty())}"
                        }
                )
            }

            // The name is fixed, so each export overwrites the previous file.
            val file = File(context.cacheDir, "weight_diary_export.csv")
            FileOutputStream(file).use { stream ->
                stream.write(csvContent.toByteArray(Charsets.UTF_8))
            }
            file
        } catch (_: Exception) {
            null
        }
    }
}

/** One CSV field: quoted, with its quotes doubled, when it holds a comma, a quote or a line break. */
internal fun csvField(text: String): String =
    if (text.any { it == ',' || it == '"' || it == '\n' || it == '\r' }) "\"" + text.replace("\"", "\"\"") + "\"" else text
