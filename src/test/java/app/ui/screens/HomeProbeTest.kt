package app.ui.screens

import android.content.Context
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.sollalix.app.MainActivity
import com.sollalix.app.data.AppDatabase
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeProbeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun dump(n: SemanticsNode, d: Int = 0) {
        println("  ".repeat(d) + n.config.toString().take(300))
        n.children.forEach { dump(it, d + 1) }
    }

    @Test
    fun probe() {
        AppDatabase.INSTANCE = null
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putBoolean("onboarding_done", true).commit()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            compose.onNodeWithText("+").performClick()
            compose.waitForIdle()
            compose.onNodeWithText("日期").performClick()
            compose.waitForIdle()
            println("=== DATE")
            compose.onAllNodes(isRoot(), useUnmergedTree = false).fetchSemanticsNodes().forEach { dump(it) }
            compose.onNodeWithText("确定").performClick()
            compose.onNodeWithText("时间").performClick()
            compose.waitForIdle()
            println("=== TIME")
            compose.onAllNodes(isRoot(), useUnmergedTree = false).fetchSemanticsNodes().forEach { dump(it) }
        }
        AppDatabase.INSTANCE?.close(); AppDatabase.INSTANCE = null
    }
}
