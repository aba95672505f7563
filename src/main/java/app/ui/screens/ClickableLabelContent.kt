/*
 * Draws one option of a selector as tappable text. A tap writes this option's key into shared
 * state, while the caller computes the selected flag that drives colour and weight.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable

fun ColumnScope.ClickableLabelContent(

    optionKey: String,

    selected: Boolean,

    label: String,

    selectedOptionState: MutableState<String?>

) {

    // clickable comes before padding, so the padded area is part of the tap target. The selected
    // style uses onPrimary, which in Material is meant to sit on a primary-coloured background.
    Text(

        text = label,

        modifier = Modifier

            .clickable { selectedOptionState.value = optionKey }

            .padding(horizontal = 10.dp, vertical = 4.dp),

        color = if (selected) MaterialTheme.colorScheme.onPrimary

        else MaterialTheme.colorScheme.onSurfaceVariant,

        style = MaterialTheme.typography.labelSmall,

        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal

    )

}
