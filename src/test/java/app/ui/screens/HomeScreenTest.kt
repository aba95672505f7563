/*
 * Tests the Home tab end to end through MainActivity and the real database. It covers the cards
 * and their figures, the module switches, the add dialog's validation, pickers and tags, the date
 * picker across time zones, and the one-time goal celebration. HomeFixtures does the setup:
 * prepare resets state and switches, seed writes a goal, a fixed profile and records, and launch
 * runs a block while the activity is open and closes it afterwards. Tests that launch twice rely
 * on that close, so the second launch reads the new preferences.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.sollalix.app.MainActivity
import com.sollalix.app.data.AppDatabase
import com.sollalix.app.data.entity.UserProfile
import com.sollalix.app.data.entity.WeightGoal
import com.sollalix.app.data.entity.WeightRecord
import com.sollalix.app.resetViewModelFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone

/** The home tab and its add dialog, from MainActivity over the real database. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Read once per test instance; every seeded date is relative to it.
     */
    private val today = LocalDate.now()

    @After
    fun closeDatabase() = HomeFixtures.close()

    @Test
    fun showsTheCardsForTheRecords() {
        HomeFixtures.prepare(HomeFixtures.ALL_MODULES)
        HomeFixtures.seed(
            WeightGoal(startWeightKg = 80.0, targetWeightKg = 65.0),
            WeightRecord(date = today.minusDays(40), weightKg = 72.0),
            WeightRecord(date = today.minusDays(10), weightKg = 71.0),
            WeightRecord(date = today, weightKg = 70.5, recordTime = "08:30"),
        )
        HomeFixtures.launch(compose) {
            compose.waitForText("当前体重")
            // Current weight: delta against the goal's start, date and time of the newest record.
            compose.onNodeWithText("较起始 -9.5 kg").assertExists()
            compose.onNodeWithText("${today.format(HomeFixtures.CARD_DATE)} 08:30").assertExists()
            // BMR for 170 cm, 70.5 kg, 30 years, male.
            compose.onNodeWithText("1622 kcal/天").assertExists()
            // Statistics: maximum, average and the change from the oldest to the newest record.
            compose.onNodeWithText("72.0").assertExists()
            // Average (72.0 + 71.0 + 70.5) / 3 = 71.17, shown as 71.2; change 70.5 − 72.0 = −1.5.
            compose.onNodeWithText("71.2").assertExists()
            compose.onNodeWithText("-1.5").assertExists()
            // BMI 70.5 / 1.7² and its category (also listed in the legend).
            compose.onNodeWithText("24.4").assertExists()
            compose.onAllNodesWithText("正常").assertCountEquals(2)
            // Goal progress: 9.5 of 15 kg.
            compose.onNodeWithText("70.5 / 65.0 kg").assertExists()
            compose.onNodeWithText("还需 5.5 kg").assertExists()
            // (80.0 − 70.5) / 15.0 = 0.633 of the 0..1 range, with 70.5 − 65.0 = 5.5 kg still to
            // go.
            val progress = ProgressBarRangeInfo(((80.0 - 70.5) / 15.0).toFloat(), 0f..1f)
            compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.ProgressBarRangeInfo, progress)).assertExists()
            // Chart: all three records draw it; seven days hold one record, a month two.
            val tooFew = "至少有 2 条记录才显示图表"
            compose.onNodeWithText(tooFew).assertDoesNotExist()
            compose.onNodeWithText("7天").performScrollTo().performClick()
            // Only today's record falls within seven days, one short of the two needed.
            compose.onNodeWithText(tooFew).assertExists()
            compose.onNodeWithText("一月").performScrollTo().performClick()
            // A month also takes in the 10-day-old record, making two; the 40-day-old one stays
            // out.
            compose.onNodeWithText(tooFew).assertDoesNotExist()
        }
    }

    @Test
    fun cardsFollowTheModuleSwitches() {
        HomeFixtures.prepare(emptyMap())
        // 72.1 kg at 170 cm is BMI 24.95, between the normal and the overweight range.
        HomeFixtures.seed(WeightGoal(), WeightRecord(date = today, weightKg = 72.1))
        // Unset switches take each category's default: weight, chart and goal on, the others off.
        HomeFixtures.launch(compose) {
            compose.waitForText("当前体重")
            compose.onNodeWithText("趋势").assertExists()
            compose.onNodeWithText("🎯 体重目标").assertExists()
            compose.onNodeWithText("🔥 基础代谢").assertDoesNotExist()
            compose.onNodeWithText("最低").assertDoesNotExist()
            compose.onNodeWithText("📊 BMI 指数").assertDoesNotExist()
        }
        // setModules clears before writing, so only these two are set and the rest fall back to
        // their defaults.
        HomeFixtures.setModules(mapOf("current_weight" to false, "bmi" to true))
        HomeFixtures.launch(compose) {
            compose.waitForText("72.1 / 70.0 kg")
            compose.onNodeWithText("📊 BMI 指数").assertExists()
            // 正常 appearing twice, once on the card and once in the legend, shows that 24.95 still
            // counts as normal.
            compose.onAllNodesWithText("正常").assertCountEquals(2)
            compose.onNodeWithText("当前体重").assertDoesNotExist()
            compose.onNodeWithText("还没有记录").assertDoesNotExist()
        }
    }

    @Test
    fun addDialogRefusesBadWeightsAndSavesARecord() {
        HomeFixtures.prepare(emptyMap())
        var time = ""
        HomeFixtures.launch(compose) {
            compose.waitForText("目标 70.0 kg")
            compose.onNodeWithText("还没有记录").assertExists()
            compose.onNodeWithText("+").performClick()
            compose.onNodeWithText("记录体重").assertExists()
            val weightField = compose.onNode(hasSetTextAction() and hasText("体重"))
            val error = "请输入有效体重 (0.1 - 500 kg)"
            // abc is not a number and 0 is below the 0.1 minimum; the error appears only after 保存,
            // and the dialog stays open.
            for (bad in listOf("abc", "0")) {
                weightField.performTextReplacement(bad)
                compose.onNodeWithText(error).assertDoesNotExist()
                compose.onNodeWithText("保存").performClick()
                compose.onNodeWithText(error).assertExists()
            }
            weightField.performTextReplacement("70.5")
            // Date: the first of this month in the date picker.
            val date = today.withDayOfMonth(1)
            pickDate(date)
            // Time: 7 on the hour face; the minutes stay as the box showed them.
            val shown = compose.onNodeWithText("时间").fetchSemanticsNode().config[SemanticsProperties.Text][1].text
            time = "07:" + shown.substringAfter(':')
            compose.onNodeWithText("时间").performClick()
            compose.onNodeWithText("选择时间").assertExists()
            // The hour face labels each hour for accessibility; clicking 7 sets the hour.
            compose.onNode(hasContentDescription("7 hours")).performClick()
            // Confirming writes the picked time back into the field as HH:mm.
            compose.onNodeWithText("确定").performClick()
            compose.onNodeWithText(time).assertExists()
            // Tags: a preset chip and a free one.
            compose.onNodeWithText("空腹").performSemanticsAction(SemanticsActions.OnClick)
            compose.onNode(hasSetTextAction() and hasText("更多标签（可选）")).performTextInput("跑步后")
            compose.onNodeWithText("保存").performClick()
            // The dialog closes and the new record fills the weight card.
            compose.waitForText("当前体重")
            compose.onNodeWithText("记录体重").assertDoesNotExist()
            compose.onNodeWithText("${date.format(HomeFixtures.CARD_DATE)} $time").assertExists()
        }
        val saved = runBlocking { HomeFixtures.db.weightRecordDao().getAllRecordsOnce() }
        assertEquals(1, saved.size)
        with(saved.single()) {
            assertEquals(70.5, weightKg, 0.0)
            assertEquals(today.withDayOfMonth(1), this.date)
            assertEquals(time, recordTime)
            // The preset tag comes first, then the typed one, joined by a comma.
            assertEquals("空腹,跑步后", tags)
        }
    }

    @Test
    fun datePickerKeepsTheDayInZonesBehindAndAheadOfUtc() {
        // The default zone is process-wide, so it is saved here and restored in finally for other
        // tests.
        val zone = TimeZone.getDefault()
        try {
            HomeFixtures.prepare(emptyMap())
            // Set before launch, so the picker works in a zone behind UTC.
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
            val date = LocalDate.now().withDayOfMonth(1)
            HomeFixtures.launch(compose) {
                compose.waitForText("目标 70.0 kg")
                compose.onNodeWithText("+").performClick()
                // Behind UTC: the day picked is the day shown.
                pickDate(date)
                // Ahead of UTC: opening the picker and confirming keeps the day.
                TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
                compose.onNodeWithText("日期").performClick()
                compose.onNodeWithText("确定").performClick()
                // The field still shows the first of the month after the picker is reopened and
                // confirmed in a zone ahead of UTC.
                compose.onNodeWithText(date.format(HomeFixtures.CARD_DATE)).assertExists()
            }
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** Picks [date] in the open add dialog's date picker and checks that the field shows it. */
    private fun pickDate(date: LocalDate) {
        compose.onNodeWithText("日期").performClick()
        // The day cell is found among clickable nodes by its US-English long date as part of its
        // text, then clicked through its action.
        compose.onNode(hasText(date.format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)), substring = true) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("确定").performClick()
        compose.onNodeWithText(date.format(HomeFixtures.CARD_DATE)).assertExists()
    }

    @Test
    fun celebratesReachingTheGoalOnlyOnce() {
        HomeFixtures.prepare(emptyMap())
        // 69.5 is below the 70.0 target, so the goal counts as reached.
        HomeFixtures.seed(WeightGoal(startWeightKg = 80.0, targetWeightKg = 70.0), WeightRecord(date = today, weightKg = 69.5))
        HomeFixtures.launch(compose) {
            compose.waitForText("目标达成")
            compose.onNodeWithText("起始 80.0 kg → 目标 70.0 kg").assertExists()
            // 80.0 − 69.5 = 10.5 kg lost.
            compose.onNodeWithText("共减 10.5 kg").assertExists()
            compose.onNodeWithText("好的").performClick()
            compose.onNodeWithText("目标达成").assertDoesNotExist()
        }
        val celebration = HomeFixtures.context.getSharedPreferences("celebration", Context.MODE_PRIVATE)
        // Dismissing the dialog stores goal_celebrated, which keeps it from showing again.
        assertTrue(celebration.getBoolean("goal_celebrated", false))
        HomeFixtures.launch(compose) {
            compose.waitForText("当前体重")
            // Idling first gives a delayed dialog the chance to appear before its absence is
            // checked.
            compose.waitForIdle()
            compose.onNodeWithText("目标达成").assertDoesNotExist()
        }
    }
}

/** Prepares preferences and the real database, and starts MainActivity past onboarding. */
internal object HomeFixtures {
    val ALL_MODULES = SettingsCategory.entries.associate { it.id to true }
    val CARD_DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy 年 M 月 d 日")
    val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each use calls getDatabase again rather than keeping an instance that close()
     * has shut.
     */
    val db: AppDatabase get() = AppDatabase.getDatabase(context)

    fun prepare(modules: Map<String, Boolean>) {
        // Resets the factory and the database before writing preferences, so the next launch
        // starts from exactly this state.
        resetViewModelFactory()
        close()
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putBoolean("onboarding_done", true).commit()
        setModules(modules)
    }

    fun setModules(modules: Map<String, Boolean>) {
        // clear() drops switches left by an earlier setup, so any switch not in the map falls back
        // to its category default.
        val config = context.getSharedPreferences("home_module_config", Context.MODE_PRIVATE).edit().clear()
        modules.forEach { (id, enabled) -> config.putBoolean(id, enabled) }
        config.commit()
    }

    fun seed(goal: WeightGoal, vararg records: WeightRecord) = runBlocking {
        db.weightGoalDao().setGoal(goal)
        // The fixed profile, 170 cm, male and 30 years old, behind the BMR and BMI figures.
        db.userProfileDao().saveProfile(UserProfile(heightCm = 170.0, displayName = "小明", gender = "male", age = 30))
        records.forEach { db.weightRecordDao().insert(it) }
    }

    fun launch(compose: ComposeTestRule, block: () -> Unit) {
        // use closes the scenario after the block, even when an assertion fails.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            block()
        }
    }

    fun close() {
        // Closes and forgets the shared instance so nothing from this test stays open.
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }
}

/**
 * Polls for up to 10 s until any node shows this text; shared by the screen tests.
 */
internal fun ComposeTestRule.waitForText(text: String) =
    waitUntil(10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
