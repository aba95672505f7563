/*
 * Computes a clamped Float progress value, exposed as a no-argument function so callers can invoke
 * it.
 */
package app.ui.components

/** 进度比例：体重除以 40，限制在 0..1；无体重时为 0 */
class WeightProgressFraction(
    val hasWeight: Boolean,
    val weightValue: Double?
) : () -> Float {
    override fun invoke(): Float {
        return if (hasWeight) (weightValue!! / 40.0).toFloat().coerceIn(0f, 1f) else 0f
    }
}
