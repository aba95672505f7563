package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.components.CardStyles

/**
 * Card content of the weight goal onboarding step: start weight and goal weight.
 * A non-null error marks its field as erroneous and is shown below it.
 */
class WeightGoalStep(
    val startWeightError: String?,
    val startWeight: String,
    val onStartWeightChange: (String) -> Unit,
    val goalWeightError: String?,
    val goalWeight: String,
    val onGoalWeightChange: (String) -> Unit
) {
    /**
     * Invoked as a function through the operator. Both fields are controlled: typed text shows
     * only after the caller feeds it back through startWeight or goalWeight.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "\uD83C\uDFAF 体重目标",
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = "设定起始体重和目标体重，追踪进度",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(Modifier.height(16.dp))
            // A null error means no supporting line and no error state, because both are derived
            // from the same null check.
            val startWeightErrorContent: (@Composable () -> Unit)? = startWeightError?.let { message ->
                @Composable { Text(message) }
            }
            // The decimal keyboard allows values like 68.5, but it only hints at the input. The
            // raw string reaches onStartWeightChange unparsed. Nothing here compares start and
            // goal weight; any such problem shows only through the errors.
            OutlinedTextField(
                value = startWeight,
                onValueChange = onStartWeightChange,
                modifier = Modifier.fillMaxWidth(),
                label = OnboardingFieldLambdas.startWeightFieldLabel,
                placeholder = OnboardingFieldLambdas.startWeightFieldPlaceholder,
                supportingText = startWeightErrorContent,
                isError = startWeightError != null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
                shape = CardStyles.inputShape,
                colors = onboardingTextFieldColors()
            )
            Spacer(Modifier.height(12.dp))
            val goalWeightErrorContent: (@Composable () -> Unit)? = goalWeightError?.let { message ->
                @Composable { Text(message) }
            }
            // The goal field mirrors the start field, with the same keyboard, shape and colours.
            // Its error state comes solely from goalWeightError.
            OutlinedTextField(
                value = goalWeight,
                onValueChange = onGoalWeightChange,
                modifier = Modifier.fillMaxWidth(),
                label = OnboardingFieldLambdas.goalWeightFieldLabel,
                placeholder = OnboardingFieldLambdas.goalWeightFieldPlaceholder,
                supportingText = goalWeightErrorContent,
                isError = goalWeightError != null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
                shape = CardStyles.inputShape,
                colors = onboardingTextFieldColors()
            )
        }
    }
}
