/*
 * Runs the app's network code (CloudApi, AccountManager, SyncManager, UpdateChecker) against a
 * StubServer that starts on a free loopback port for each test. Each test begins and ends with
 * freshInstall, which clears the database singleton, deletes the database file and logs out, so no
 * local data carries over from one test to the next. The server's accounts last as long as that
 * StubServer, so they survive freshInstall within a test. That is how one test can act as two
 * installs syncing through the same account.
 */
package com.sollalix.app.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sollalix.app.data.AppDatabase
import com.sollalix.app.data.entity.UserProfile
import com.sollalix.app.data.entity.WeightGoal
import com.sollalix.app.data.entity.WeightRecord
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The app's network code against the stub server on a free loopback port. */
@RunWith(RobolectricTestRunner::class)
class CloudNetworkTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The about texts the server is built with; appConfigIsTheServersAboutTexts expects
     * getAppConfig to return exactly this map.
     */
    private val aboutConfig = mapOf("about_text" to "服务器的介绍", "about_footer" to "服务器的页脚")
    private lateinit var stub: StubServer

    @Before
    fun startStub() {
        // Port 0 lets start pick a free port. The update test compares against the latest version
        // code 5: code 4 gets an update, 5 and 6 do not. The true makes force_update follow
        // has_update.
        stub = StubServer(0, 5, "2.0.0", "新增云同步", true, aboutConfig)
        // ServerConfig.baseUrl is global, so each test points it at its own server, and only after
        // start has chosen the port.
        ServerConfig.baseUrl = "http://localhost:${stub.start()}"
        freshInstall()
    }

    @After
    fun stopStub() {
        // This also runs after the update test has already stopped the server; StubServer.stop
        // does nothing when there is no server running.
        stub.stop()
        freshInstall()
    }

    /** Forgets this install's database and account, as a second install that starts empty. */
    private fun freshInstall() {
        // AppDatabase.INSTANCE is a static that outlives a test. It is closed before it is cleared
        // and before the file is deleted, so the next getDatabase builds a new, empty database.
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
        context.deleteDatabase("weight_tracker_db")
        // Clears the saved account, so every test starts logged out.
        AccountManager.logout(context)
    }

    @Test
    fun registerThenLoginGivesTheAccountsToken() = runBlocking {
        val registered = CloudApi.register("anna@example.com", "secret 1").getOrThrow()
        assertTrue(registered.token.isNotBlank())

        // A second register with the same email fails, and the failure's message is the server's
        // error text, unchanged.
        val again = CloudApi.register("anna@example.com", "other")
        assertEquals("该邮箱已注册", again.exceptionOrNull()?.message)

        // The password is checked exactly as typed.
        assertEquals(registered.token, CloudApi.login("anna@example.com", "secret 1").getOrThrow().token)
        // The password differs from the registered one only by the missing space. An unknown email
        // gets the same message, so the message cannot tell the two cases apart.
        assertEquals("邮箱或密码错误", CloudApi.login("anna@example.com", "secret1").exceptionOrNull()?.message)
        assertEquals("邮箱或密码错误", CloudApi.login("nobody@example.com", "secret 1").exceptionOrNull()?.message)
        // A blank email gives a failed Result, not an account.
        assertTrue(CloudApi.register("", "secret").isFailure)
    }

    @Test
    fun syncWithAnUnknownTokenOrLoggedOutFailsAndKeepsNoSyncTime() = runBlocking {
        // The server never issued this token, so it answers 401. syncAll must then fail without
        // storing a sync time, which stays 0.
        AccountManager.save(context, "anna@example.com", "not-a-token")
        val unknown = SyncManager.syncAll(context)
        assertEquals("登录已失效，请重新登录", unknown.exceptionOrNull()?.message)
        assertEquals(0L, AccountManager.getLastSyncTime(context))

        AccountManager.logout(context)
        assertTrue(SyncManager.syncAll(context).isFailure)
        assertEquals(0L, AccountManager.getLastSyncTime(context))
    }

    @Test
    fun syncFromOneInstallRestoresOnAFreshSecondInstall() = runBlocking {
        // First install: a profile, a goal and two records, then an account and a sync.
        val first = AppDatabase.getDatabase(context)
        // The two records differ in date, time and weight, so the server keeps both; it matches
        // records by date, record time and weight.
        first.userProfileDao().saveProfile(UserProfile(heightCm = 172.0, displayName = "安娜", gender = "女", age = 28))
        first.weightGoalDao().setGoal(WeightGoal(targetWeightKg = 60.0, startWeightKg = 68.5))
        first.weightRecordDao().insert(WeightRecord(date = LocalDate.of(2024, 3, 1), weightKg = 68.5, tags = "早晨", recordTime = "07:30"))
        first.weightRecordDao().insert(WeightRecord(date = LocalDate.of(2024, 3, 8), weightKg = 67.2, note = "跑步后", recordTime = "19:05"))
        val token = CloudApi.register("anna@example.com", "pw").getOrThrow().token
        AccountManager.save(context, "anna@example.com", token)
        assertTrue(SyncManager.syncAll(context).isSuccess)
        // A successful sync stores a time greater than 0, the value seen before any sync.
        assertTrue(AccountManager.getLastSyncTime(context) > 0L)

        // Second install: empty database, the same account logs in and syncs.
        freshInstall()
        // The empty check proves that everything read below came back from the server.
        val second = AppDatabase.getDatabase(context)
        assertNull(second.userProfileDao().getProfileSync())
        // The second install logs in instead of reusing the token, so login must give access to
        // the same account's data.
        AccountManager.save(context, "anna@example.com", CloudApi.login("anna@example.com", "pw").getOrThrow().token)
        assertTrue(SyncManager.syncAll(context).isSuccess)

        val profile = second.userProfileDao().getProfileSync()
        assertNotNull(profile)
        assertEquals("安娜", profile!!.displayName)
        assertEquals(172.0, profile.heightCm, 0.0)
        assertEquals("女", profile.gender)
        assertEquals(28, profile.age)
        val goal = second.weightGoalDao().getGoalSync()!!
        assertEquals(60.0, goal.targetWeightKg, 0.0)
        assertEquals(68.5, goal.startWeightKg, 0.0)
        // Sorted by date, because the order in which records come back is not part of the check.
        val records = second.weightRecordDao().getAllRecordsOnce().sortedBy { it.date }
        assertEquals(listOf(68.5, 67.2), records.map { it.weightKg })
        assertEquals(listOf("07:30", "19:05"), records.map { it.recordTime })
        assertEquals("早晨", records[0].tags)
        assertEquals("跑步后", records[1].note)

        // Syncing again, from either side, duplicates nothing.
        assertTrue(SyncManager.syncAll(context).isSuccess)
        // The second sync sends both records back. The server matches them by date, time and
        // weight, and the local side must not insert them again either, so two remain.
        assertEquals(2, second.weightRecordDao().getAllRecordsOnce().size)
    }

    @Test
    fun theNewerProfileWinsOnEitherSide() = runBlocking {
        // One token serves all three installs below; the server keeps it valid for as long as it
        // runs.
        val token = CloudApi.register("ben@example.com", "pw").getOrThrow().token
        AccountManager.save(context, "ben@example.com", token)
        val db = AppDatabase.getDatabase(context)
        db.userProfileDao().saveProfile(UserProfile(displayName = "旧名字", updatedAt = 1_000L))
        assertTrue(SyncManager.syncAll(context).isSuccess)

        // Another install renames later; this one still holds the old name and syncs.
        freshInstall()
        AccountManager.save(context, "ben@example.com", token)
        // A later install saves updatedAt 2000 and syncs. The server keeps it over its stored
        // 1000, because only a later updated_at replaces the stored profile.
        AppDatabase.getDatabase(context).userProfileDao().saveProfile(UserProfile(displayName = "新名字", updatedAt = 2_000L))
        assertTrue(SyncManager.syncAll(context).isSuccess)
        freshInstall()
        AccountManager.save(context, "ben@example.com", token)
        val old = AppDatabase.getDatabase(context)
        // An install still holding the old name with 1500 syncs last. The server keeps 2000 and
        // sends it back, and the local profile must be replaced by it.
        old.userProfileDao().saveProfile(UserProfile(displayName = "旧名字", updatedAt = 1_500L))
        assertTrue(SyncManager.syncAll(context).isSuccess)

        assertEquals("新名字", old.userProfileDao().getProfileSync()!!.displayName)
    }

    @Test
    fun updateCheckComparesVersionCodesAndFailsWhenTheServerIsDown() = runBlocking {
        // Version code 4 is below the server's 5, so the answer carries the new version name, its
        // changelog and force_update.
        val newer = UpdateChecker.checkUpdate(4).getOrThrow()
        assertTrue(newer.has_update)
        assertEquals("2.0.0", newer.version_name)
        assertEquals("新增云同步", newer.changelog)
        assertTrue(newer.force_update)
        assertTrue(newer.download_url.startsWith("http"))

        // Equal and higher codes get no update, because the server compares with a strict
        // less-than.
        assertFalse(UpdateChecker.checkUpdate(5).getOrThrow().has_update)
        assertFalse(UpdateChecker.checkUpdate(6).getOrThrow().has_update)

        // With the server stopped, both calls return a failed Result instead of throwing.
        stub.stop()
        assertTrue(UpdateChecker.checkUpdate(4).isFailure)
        assertTrue(UpdateChecker.getAppConfig().isFailure)
    }

    @Test
    fun appConfigIsTheServersAboutTexts() = runBlocking {
        assertEquals(aboutConfig, UpdateChecker.getAppConfig().getOrThrow())
    }
}
