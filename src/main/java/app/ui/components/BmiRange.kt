package app.ui.components

/** BMI 区间，两端都包含在内。 */
data class BmiRange(val min: Double, val max: Double)
