/*
 * Launches MainActivity with onboarding already marked done and an empty database, then clicks
 * through the three bottom tabs. After each click it checks that only the clicked tab is selected
 * and that each tab's own text appears or disappears with it.
 */
package home

import com.sollalix.app.resetViewModelFactory
import android.content.Context
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.sollalix.app.MainActivity
import com.sollalix.app.data.AppDatabase
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun onboardingDone() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        resetViewModelFactory()
        AppDatabase.INSTANCE = null
        // commit writes the flag synchronously, so it is set before MainActivity reads it at
        // launch and the main screen opens instead of onboarding.
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putBoolean("onboarding_done", true).commit()
    }

    @After
    fun closeDatabase() {
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    /**
     * Clicks one tab, waits for the UI to settle, then checks the selected state of every tab, so
     * a click that leaves two tabs selected also fails.
     */
    private fun select(tab: String) {
        compose.onNodeWithText(tab).performClick()
        compose.waitForIdle()
        for (other in listOf("首页", "历史", "设置")) {
            if (other == tab) compose.onNodeWithText(other).assertIsSelected() else compose.onNodeWithText(other).assertIsNotSelected()
        }
    }

    @Test
    fun theThreeTabsSwitchTheContent() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            compose.onNodeWithText("首页").assertIsSelected()
            // With an empty database the first tab shows this text; the checks below expect it
            // only while the first tab is selected.
            compose.onNodeWithText("还没有记录").assertExists()

            select("历史")
            compose.onNodeWithText("还没有记录").assertDoesNotExist()
            compose.onNodeWithText("外观模式与主题颜色").assertDoesNotExist()

            select("设置")
            compose.onNodeWithText("外观模式与主题颜色").assertExists()

            select("首页")
            compose.onNodeWithText("还没有记录").assertExists()
            compose.onNodeWithText("外观模式与主题颜色").assertDoesNotExist()
        }
    }
}
