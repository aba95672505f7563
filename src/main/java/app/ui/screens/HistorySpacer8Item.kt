/*
 * Adds a fixed 8 dp vertical gap to a lazy list; as a LazyItemScope extension it can only be
 * called inside an item block.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object HistorySpacer8Item {
    @Composable
    operator fun LazyItemScope.invoke() {
        Spacer(modifier = Modifier.height(8.dp))
    }
}
