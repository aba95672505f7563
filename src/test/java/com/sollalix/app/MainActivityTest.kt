/*
 * Starts MainActivity under Robolectric and checks what a fresh install shows and that finished
 * onboarding leads to the three tabs. It also checks that the saved theme mode sets the status bar
 * colour and icon contrast. Each test first clears the view model factory and the database
 * singleton.
 */
package com.sollalix.app

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.WindowInsetsControllerCompat
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.sollalix.app.data.AppDatabase
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun freshInstall() {
        resetViewModelFactory()
        AppDatabase.INSTANCE = null
    }

    /** Also the README's start command: prints the texts of the screen the app shows. */
    @Test
    fun startsOnAFreshInstall() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            // Every root, dialogs included, is walked in the unmerged tree so each text node is
            // printed on its own.
            compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { root ->
                printTexts(root)
            }
            compose.onNodeWithText("欢迎使用体重日记").assertExists()
            compose.onNodeWithText("登录云同步或跳过，稍后可在设置中设置").assertExists()
        }
    }

    @Test
    fun showsTheMainScreenOnceOnboardingIsDone() {
        // With onboarding marked done, the welcome screen is skipped.
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putBoolean("onboarding_done", true).commit()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            for (tab in TAB_LABELS) compose.onNodeWithText(tab).assertExists()
            compose.onNodeWithText("欢迎使用体重日记").assertDoesNotExist()
        }
    }

    @Test
    fun appliesTheSavedThemeMode() {
        // Each mode gets its own launch; dark expects a dark bar with light icons, so
        // isAppearanceLightStatusBars must differ from dark.
        for ((mode, dark) in listOf("dark" to true, "light" to false)) {
            context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit().putString("mode", mode).commit()
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                compose.waitForIdle()
                scenario.onActivity { activity ->
                    val window = activity.window
                    val lightBars = WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars
                    // Luminance below 0.5 counts as a dark bar.
                    val barIsDark = Color(window.statusBarColor).luminance() < 0.5f
                    assertTrue(mode, barIsDark == dark)
                    assertFalse(mode, lightBars == dark)
                }
            }
        }
    }

    /**
     * Depth first: a node's own texts, then its children's.
     */
    private fun printTexts(node: androidx.compose.ui.semantics.SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println(it.text) }
        node.children.forEach { printTexts(it) }
    }

    companion object {
        val TAB_LABELS = listOf("首页", "历史", "设置")
    }
}
