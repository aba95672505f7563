/*
 * Shows the installed version beside a button that starts an update check through
 * SettingsViewModel. The caller owns isCheckingUpdate and the version string. This card only reads
 * the flag and calls checkForUpdates, so whatever sets the flag back to false decides when the
 * button is usable again. Reading isCheckingUpdate.value in the composable body makes the card
 * recompose each time that flag changes.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.components.CardStyles
import app.viewmodel.SettingsViewModel

@Composable
internal fun AboutVersionCard(
    settingsViewModel: SettingsViewModel,
    versionName: String,
    isCheckingUpdate: State<Boolean>,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            Text(
                "当前版本",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // The name gets a leading v, so a versionName of 1.4.2 renders as v1.4.2.
            Text(
                "v$versionName",
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.SemiBold,
            )
        }
        // While the check runs, the button is disabled, so repeated taps cannot start another
        // checkForUpdates call until the flag clears.
        Button(
            onClick = settingsViewModel::checkForUpdates,
            enabled = !isCheckingUpdate.value,
            shape = CardStyles.shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
            ),
        ) {
            if (isCheckingUpdate.value) {
                // The spinner takes the label's place inside the button and uses onPrimary so it
                // stays visible on the primary container colour.
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    strokeWidth = 2.dp,
                    color = MaterialTheme.colorScheme.onPrimary,
                )
            } else {
                Text("检查更新", fontWeight = FontWeight.Medium)
            }
        }
    }
}
