package app.ui.screens

import com.sollalix.app.data.entity.WeightGoal
import com.sollalix.app.data.entity.WeightRecord
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class HomeProbeTest {
    @Test
    fun a() = probe()
    @Test
    fun b() = probe()

    private fun probe() {
        println("PROBE path=" + HomeFixtures.context.getDatabasePath("weight_tracker_db") + " exists=" + HomeFixtures.context.getDatabasePath("weight_tracker_db").exists())
        HomeFixtures.close()
        println("PROBE deleted=" + HomeFixtures.context.deleteDatabase("weight_tracker_db"))
        println("PROBE count=" + runBlocking { HomeFixtures.db.weightRecordDao().getAllRecordsOnce().size })
        HomeFixtures.seed(WeightGoal(), WeightRecord(date = LocalDate.now(), weightKg = 60.0))
        println("PROBE count after=" + runBlocking { HomeFixtures.db.weightRecordDao().getAllRecordsOnce().size })
    }
}
