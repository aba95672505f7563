package app.ui.screens

import androidx.compose.runtime.Composable

/**
 * The bodies ComposableLambdas.java wraps (its last one is LogoutLabelLambda). Nothing in the app
 * draws these holders, and they draw nothing.
 */
object ComposableContents {
    @JvmField val primaryContent: @Composable () -> Unit = {}
    @JvmField val secondaryContent: @Composable () -> Unit = {}
    @JvmField val tertiaryContent: @Composable () -> Unit = {}
    @JvmField val quaternaryContent: @Composable () -> Unit = {}
    @JvmField val quinaryContent: @Composable () -> Unit = {}
    @JvmField val senaryContent: @Composable () -> Unit = {}
}
