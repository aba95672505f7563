/*
 * Header and footer are single shared lambdas; each runs its spacer object's invoke inside the
 * list item scope.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** 历史列表的头部与尾部留白。 */
object RecordListSingletons {
    val header: @Composable LazyItemScope.() -> Unit = { with(HistorySpacer8Item) { invoke() } }
    val footer: @Composable LazyItemScope.() -> Unit = { with(HistorySpacer16Item) { invoke() } }
}
