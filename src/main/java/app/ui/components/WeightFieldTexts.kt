package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Bodies of the weight dialog's field lambdas that WeightComposableSingletons wraps: the weight
 * field's label, placeholder and unit, then the free tags field's label and placeholder.
 */
object WeightFieldTexts {
    @JvmField val weightLabel: @Composable () -> Unit = { Text("体重") }
    @JvmField val weightPlaceholder: @Composable () -> Unit = { Text("例如：70.0") }
    @JvmField val weightUnit: @Composable () -> Unit = { Text("斤") }
    @JvmField val tagsLabel: @Composable () -> Unit = { Text("更多标签（可选）") }
    @JvmField val tagsPlaceholder: @Composable () -> Unit = { Text("例如：跑步后, 泡面, 压力大") }
}
