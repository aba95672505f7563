/*
 * Drives the settings tab through the real MainActivity under Robolectric. It checks that each
 * page opens and returns to the list, and that the profile page writes name, gender, age, height
 * and target weight to the database. It also checks that a switched-off home module disappears and
 * that theme choices reach both preferences and the drawn colours. Every test starts from a reset
 * view model factory and a database seeded with one profile, goal and record, then runs inside
 * launch. Writes happen off the main thread, so checks poll with waitForDatabase or waitForText
 * instead of reading once.
 */
package app.ui.screens

import com.sollalix.app.resetViewModelFactory
import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ui.theme.ThemePrefs
import com.sollalix.app.MainActivity
import com.sollalix.app.data.AppDatabase
import com.sollalix.app.data.entity.UserProfile
import com.sollalix.app.data.entity.WeightGoal
import com.sollalix.app.data.entity.WeightRecord
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings tab's list and the profile, home-module and theme pages, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    /**
     * An empty rule: ActivityScenario starts the activity in launch, and the rule only finds and
     * drives its composition.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Resolved through getDatabase on every access, so it reopens after setup and teardown clear
     * INSTANCE.
     */
    private val db get() = AppDatabase.getDatabase(context)
    private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Before
    fun onboardedUserWithProfileAndGoal() {
        // Both singletons are cleared first so this test's Application gets its own database and
        // view model instances.
        resetViewModelFactory()
        AppDatabase.INSTANCE = null
        // commit writes synchronously; with this flag set the activity shows the main tabs rather
        // than the welcome screen.
        prefs("app_prefs").edit().putBoolean("onboarding_done", true).commit()
        // Seeds a start of 82 kg, a target of 72.5 kg and a current 78 kg, values the profile
        // tests wait for or expect unchanged.
        runBlocking {
            db.userProfileDao().saveProfile(UserProfile(heightCm = 172.5, displayName = "小明", gender = "male", age = 30))
            db.weightGoalDao().setGoal(WeightGoal(targetWeightKg = 72.5, startWeightKg = 82.0))
            db.weightRecordDao().insert(WeightRecord(weightKg = 78.0))
        }
    }

    @After
    fun closeDatabase() {
        // Closes and forgets the database so the next test opens its own.
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    /**
     * use closes the scenario, destroying the activity, once block returns or throws.
     */
    private fun launch(block: () -> Unit) = ActivityScenario.launch(MainActivity::class.java).use {
        compose.waitForIdle()
        block()
    }

    /**
     * Polls up to 10 seconds for any node with the text, for values that appear only after an
     * asynchronous load.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Always starts from the settings tab; performScrollTo is needed because lower rows may sit
     * outside the visible list.
     */
    private fun openSettingsRow(title: String) {
        compose.onNodeWithText("设置").performClick()
        compose.onNodeWithText(title).performScrollTo().performClick()
        compose.waitForIdle()
    }

    /**
     * Matches an editable node whose label or current text equals label; hasText covers both, so
     * the same finder can also assert the field's value.
     */
    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))

    /** Polls the database (written off the main thread) until [condition] holds. */
    private fun <T> waitForDatabase(read: suspend () -> T, condition: (T) -> Boolean): T {
        // The first read gives value a result even if waitUntil's first check already passes.
        var value = runBlocking { read() }
        compose.waitUntil(10_000) { value = runBlocking { read() }; condition(value) }
        return value
    }

    private fun SemanticsNodeInteraction.textColor(): Color {
        val results = mutableListOf<TextLayoutResult>()
        // Asks the text node for its layout; the action fills results, and the first entry's style
        // holds the colour actually drawn.
        fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!.invoke(results)
        return results.first().layoutInput.style.color
    }

    @Test
    fun eachPageOpensFromTheListAndComesBack() = launch {
        // Row title -> a text only that page shows.
        val pages = listOf(
            "云同步" to "云同步", "个人资料" to "昵称", "首页模块" to "体重变化折线图",
            "主题" to "外观模式", "数据导出" to "数据导出", "关于" to "关于"
        )
        // The list's subtitle disappears on a page and the back link appears only there, so the
        // paired checks tell which view is shown.
        for ((row, pageText) in pages) {
            openSettingsRow(row)
            compose.onNodeWithText("外观模式与主题颜色").assertDoesNotExist()
            compose.onNodeWithText(pageText).assertExists()
            compose.onNodeWithText("‹ 返回").performClick()
            compose.waitForIdle()
            compose.onNodeWithText("外观模式与主题颜色").assertExists()
            compose.onNodeWithText("‹ 返回").assertDoesNotExist()
        }
    }

    @Test
    fun profilePageSavesNameGenderAgeAndHeight() = launch {
        openSettingsRow("个人资料")
        waitForText("小明")
        field("身高 (cm)").assertExists().assert(hasText("172.5"))
        field("昵称").performTextReplacement("小红")
        field("年龄").performTextReplacement("31")
        field("身高 (cm)").performTextReplacement("165")
        // Gender is picked in a dialog and confirmed with 确定 before the save button writes
        // everything.
        compose.onNodeWithText("性别").performClick()
        compose.onNodeWithText("选择性别").assertExists()
        compose.onNodeWithText("○ 女").performClick()
        compose.onNodeWithText("确定").performClick()
        compose.onNodeWithText("保存").performScrollTo().performClick()
        // Waits on the new name, then checks the rest of the same row: 165 is stored as 165.0 and
        // the choice 女 as female.
        val saved = waitForDatabase({ db.userProfileDao().getProfileSync() }) { it?.displayName == "小红" }!!
        assertEquals(165.0, saved.heightCm, 0.0)
        assertEquals("female", saved.gender)
        assertEquals(31, saved.age)
        waitForText("资料已保存")
    }

    @Test
    fun newTargetWeightResetsTheGoal() {
        // Preset before launch so the test can see the goal reset clear it.
        prefs("celebration").edit().putBoolean("goal_celebrated", true).commit()
        launch {
            openSettingsRow("个人资料")
            waitForText("82")
            // Only the target is typed and no save button is pressed; the page stores the new goal
            // itself and keeps the start of 82.
            field("目标体重 (kg)").performTextReplacement("65")
            waitForText("目标已更新")
            val goal = waitForDatabase({ db.weightGoalDao().getGoalSync() }) { it?.targetWeightKg == 65.0 }!!
            assertEquals(82.0, goal.startWeightKg, 0.0)
            compose.waitUntil(5_000) { !prefs("celebration").getBoolean("goal_celebrated", true) }
        }
    }

    @Test
    fun unreadableOrZeroWeightsLeaveTheGoalAlone() = launch {
        openSettingsRow("个人资料")
        waitForText("82")
        // Each input is unparsable, zero or empty; advancing the clock 2 seconds gives any delayed
        // save its chance to run before the final check that 72.5 survives.
        for (input in listOf("abc", "0", "")) {
            field("目标体重 (kg)").performTextReplacement(input)
            compose.mainClock.advanceTimeBy(2_000)
            compose.waitForIdle()
        }
        compose.onNodeWithText("目标已更新").assertDoesNotExist()
        assertEquals(72.5, runBlocking { db.weightGoalDao().getGoalSync() }!!.targetWeightKg, 0.0)
    }

    @Test
    fun moduleSwitchedOffDisappearsFromHome() = launch {
        // 7天 belongs to the chart and 🎯 体重目标 to the goal card, so one can vanish while the other
        // stays.
        compose.onNodeWithText("7天").assertExists()
        waitForText("🎯 体重目标")
        openSettingsRow("首页模块")
        // Switches follow SettingsCategory's order: the second is the chart.
        compose.onAllNodes(isToggleable())[1].performScrollTo().performClick()
        // The switch writes at once to home_module_config under the category's id, where an absent
        // key reads as on.
        assertFalse(prefs("home_module_config").getBoolean(SettingsCategory.CHART.id, true))
        compose.onNodeWithText("‹ 返回").performClick()
        compose.onNodeWithText("首页").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("7天").assertDoesNotExist()
        compose.onNodeWithText("🎯 体重目标").assertExists()
    }

    @Test
    fun darkModeAndThirdColourAreStoredAndApplied() = launch {
        openSettingsRow("主题")
        val lilac = ThemePrefs.themeColors[2]
        // Before any choice, the system mode is selected and drawn in the first palette's primary.
        assertEquals(ThemePrefs.themeColors[0].primary, compose.onNodeWithText("跟随系统", useUnmergedTree = true).textColor())
        compose.onNodeWithText("深色模式").performScrollTo().performClick()
        compose.onNodeWithText(lilac.name).performScrollTo().performClick()
        compose.waitForIdle()
        // Stored as mode dark and colour index 2, the lilac palette's position in themeColors.
        assertEquals("dark", prefs("theme_prefs").getString("mode", null))
        assertEquals(2, prefs("theme_prefs").getInt("color_index", 0))
        // The selected mode is drawn in the running theme's primary: now the palette's dark one.
        assertEquals(lilac.darkPrimary, compose.onNodeWithText("深色模式", useUnmergedTree = true).textColor())
    }
}
