/*
 * Renders one onboarding card from state handed in by the caller: a padded column with a heading,
 * a hint line, nickname and age fields, a male/female choice and a height field. Each value and
 * error comes from the constructor, and each edit leaves only through its matching callback, so
 * the caller owns the state. Because every property is a val, the display changes only when the
 * caller supplies a new instance with new values. Errors are computed elsewhere; this class only
 * shows them.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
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
 * Card content of the personal info onboarding step: nickname, age, gender and height.
 * A non-null error marks its field as erroneous and is shown below it.
 */
class PersonalInfoStep(
    val nicknameError: String?,
    val nickname: String,
    val onNicknameChange: (String) -> Unit,
    val ageError: String?,
    val age: String,
    val onAgeChange: (String) -> Unit,
    val heightError: String?,
    val height: String,
    val onHeightChange: (String) -> Unit,
    val gender: String,
    val onGenderChange: (String) -> Unit
) {
    /**
     * The operator lets an instance be called like a composable from a column context. Everything
     * it draws sits in its own nested Column, so the 20.dp padding wraps the whole step.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "\uD83D\uDC64 个人信息",
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = "填写昵称、年龄、性别和身高",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            // The 16.dp gap separates the heading block from the inputs. Later gaps between inputs
            // are a smaller 12.dp.
            Spacer(Modifier.height(16.dp))
            // A null error yields a null slot, so the field shows no supporting line at all.
            // isError tests the same null, so the error colouring and its message always appear
            // together.
            val nicknameErrorContent: (@Composable () -> Unit)? = nicknameError?.let { message ->
                @Composable { Text(message) }
            }
            // The nickname field keeps the default text keyboard, unlike the numeric age and
            // decimal height fields.
            OutlinedTextField(
                value = nickname,
                onValueChange = onNicknameChange,
                modifier = Modifier.fillMaxWidth(),
                label = OnboardingFieldLambdas.nicknameFieldLabel,
                placeholder = OnboardingFieldLambdas.nicknameFieldPlaceholder,
                supportingText = nicknameErrorContent,
                isError = nicknameError != null,
                singleLine = true,
                shape = CardStyles.inputShape,
                colors = onboardingTextFieldColors()
            )
            Spacer(Modifier.height(12.dp))
            val ageErrorContent: (@Composable () -> Unit)? = ageError?.let { message ->
                @Composable { Text(message) }
            }
            // The Number keyboard only shapes the on-screen keys. Pasted text such as "2a" still
            // reaches onAgeChange as a raw string, so any checking falls to whoever sets ageError.
            OutlinedTextField(
                value = age,
                onValueChange = onAgeChange,
                modifier = Modifier.fillMaxWidth(),
                label = OnboardingFieldLambdas.ageFieldLabel,
                placeholder = OnboardingFieldLambdas.ageFieldPlaceholder,
                supportingText = ageErrorContent,
                isError = ageError != null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                shape = CardStyles.inputShape,
                colors = onboardingTextFieldColors()
            )
            Spacer(Modifier.height(12.dp))
            // Both buttons get weight 1f, so they split the row's width equally after the 8.dp gap
            // between them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Selection is a plain string comparison. If gender holds any value other than
                // "male" or "female", neither button is selected. A tap sends the fixed key, not
                // the shown label.
                GenderButton(
                    "male",
                    "男性",
                    gender == "male",
                    Modifier.weight(1f),
                    { onGenderChange("male") }
                )
                GenderButton(
                    "female",
                    "女性",
                    gender == "female",
                    Modifier.weight(1f),
                    { onGenderChange("female") }
                )
            }
            Spacer(Modifier.height(12.dp))
            // As with the nickname and age fields, a null heightError gives no supporting line and
            // no error colouring.
            val heightErrorContent: (@Composable () -> Unit)? = heightError?.let { message ->
                @Composable { Text(message) }
            }
            // The Decimal keyboard allows values like 172.5. As with age, the raw text goes
            // unparsed to onHeightChange.
            OutlinedTextField(
                value = height,
                onValueChange = onHeightChange,
                modifier = Modifier.fillMaxWidth(),
                label = OnboardingFieldLambdas.heightFieldLabel,
                placeholder = OnboardingFieldLambdas.heightFieldPlaceholder,
                supportingText = heightErrorContent,
                isError = heightError != null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                singleLine = true,
                shape = CardStyles.inputShape,
                colors = onboardingTextFieldColors()
            )
        }
    }
}
