package app.util

import java.time.LocalDate

/** ISO-8601 string of [date], as produced by [LocalDate.toString]. */
@JvmName("dateToString")
fun toIsoString(date: LocalDate): String = date.toString()

/**
 * Throws DateTimeParseException unless value is in the ISO yyyy-MM-dd form that toIsoString
 * produces.
 */
@JvmName("stringToDate")
fun parseIsoDate(value: String): LocalDate = LocalDate.parse(value)
