package app.util

/** 体重显示：保留一位小数，如 70.5。 */
fun formatWeight(weightKg: Double): String = "%.1f".format(weightKg)
