/*
 * Seeds a goal and three records out of date order, then opens the History tab and checks the
 * order, tags, note and time. It then deletes the oldest record and checks both the database and
 * the Home statistics.
 */
package app.ui.screens

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.sollalix.app.data.entity.WeightGoal
import com.sollalix.app.data.entity.WeightRecord
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** The history tab: every record newest first, and deleting one. */
@RunWith(RobolectricTestRunner::class)
class HistoryScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun closeDatabase() = HomeFixtures.close()

    @Test
    fun listsNewestFirstAndDeletesARecord() {
        val today = LocalDate.now()
        // Only the stats switch is set; the other cards take their defaults.
        HomeFixtures.prepare(mapOf("stats" to true))
        HomeFixtures.seed(
            WeightGoal(startWeightKg = 80.0, targetWeightKg = 65.0),
            WeightRecord(date = today.minusDays(2), weightKg = 72.0, recordTime = "07:00"),
            WeightRecord(date = today, weightKg = 70.5, tags = "空腹,晨起"),
            WeightRecord(date = today.minusDays(1), weightKg = 71.0, note = "聚餐后"),
        )
        HomeFixtures.launch(compose) {
            // 72.0 is the Home maximum, so its appearance shows the records have loaded.
            compose.waitForText("72.0")
            compose.onNodeWithText("历史").performClick()
            compose.waitForText("72.0 kg")
            val weights = listOf("70.5 kg", "71.0 kg", "72.0 kg")
            // Tops in ascending order mean today's 70.5 sits above 71.0, which sits above the 72.0
            // from two days back.
            val tops = weights.map { compose.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }
            assertEquals(tops.sorted(), tops)
            // The stored 空腹,晨起 is shown joined with 、.
            compose.onNodeWithText("空腹、晨起").assertExists()
            compose.onNodeWithText("聚餐后").assertExists()
            compose.onNodeWithText("${today.minusDays(2).format(HomeFixtures.CARD_DATE)} 07:00").assertExists()
            // The third delete icon belongs to the oldest record.
            compose.onAllNodesWithContentDescription("删除")[2].performClick()
            // Deletion finishes asynchronously, hence the wait for the row to vanish.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("72.0 kg").fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText("71.0 kg").assertExists()
            val left = runBlocking { HomeFixtures.db.weightRecordDao().getAllRecordsOnce() }
            assertEquals(setOf(70.5, 71.0), left.map { it.weightKg }.toSet())
            // Home statistics follow: the maximum is now 71.0 and the change −0.5.
            compose.onNodeWithText("首页").performClick()
            // With 71.0 now oldest and 70.5 newest, the change is 70.5 − 71.0 = −0.5.
            compose.waitForText("-0.5")
            compose.onNodeWithText("71.0").assertExists()
            compose.onAllNodesWithText("72.0").assertCountEquals(0)
        }
    }
}
