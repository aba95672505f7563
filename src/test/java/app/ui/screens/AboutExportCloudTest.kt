/*
 * Runs MainActivity under Robolectric against a local StubServer. It covers the About page's
 * server texts and update checks, the CSV export with its share intent, and the cloud account and
 * sync page. Each test starts with a new view-model factory, no database instance and onboarding
 * marked done, so the app opens on its tabs. startServer must run before launch, because the
 * start-up update check and every cloud call go to ServerConfig.baseUrl.
 */
package app.ui.screens

import com.sollalix.app.resetViewModelFactory
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.sollalix.app.MainActivity
import com.sollalix.app.data.AppDatabase
import com.sollalix.app.data.entity.WeightRecord
import com.sollalix.app.network.AccountManager
import com.sollalix.app.network.CloudApi
import com.sollalix.app.network.ServerConfig
import com.sollalix.app.network.SyncManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale

/** The About page with its update check, the data export and the cloud page, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class AboutExportCloudTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Read when the test instance is built, before any startServer, so tearDown can put back the
     * URL the app had.
     */
    private val defaultBaseUrl = ServerConfig.baseUrl
    private var server: StubServer? = null
    private var scenario: ActivityScenario<MainActivity>? = null

    @Before
    fun freshInstall() {
        resetViewModelFactory()
        AppDatabase.INSTANCE = null
        // commit writes synchronously, so the flag is stored before MainActivity reads it at
        // launch.
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putBoolean("onboarding_done", true).commit()
    }

    @After
    fun tearDown() {
        scenario?.close()
        server?.stop()
        // ServerConfig.baseUrl is shared state that outlives the test; if it were not restored, a
        // later test would call a stopped server.
        ServerConfig.baseUrl = defaultBaseUrl
        AppDatabase.INSTANCE = null
    }

    private fun startServer(latestVersionCode: Int = 1, forceUpdate: Boolean = false, config: Map<String, String> = emptyMap()) {
        // Port 0 lets start() bind a free port and return it. The stub offers version 2.0.0 with
        // the given code, changelog and force flag: in these tests a code of 1 means no update and
        // 2 means a new one. config carries the texts the About page reads by key.
        val stub = StubServer(0, latestVersionCode, "2.0.0", "修复了同步问题", forceUpdate, config)
        server = stub
        ServerConfig.baseUrl = "http://localhost:${stub.start()}"
    }

    private fun launch() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForIdle()
    }

    private fun openSettingsPage(row: String) {
        launch()
        compose.onNodeWithText("设置").performClick()
        // Scrolls first, because the row may lie below the visible part of the settings list.
        compose.onNodeWithText(row).performScrollTo().performClick()
        compose.waitForIdle()
    }

    private fun waitForText(text: String) {
        // Polls for up to 10 s, because server calls and database reads finish asynchronously;
        // fetching all matches returns an empty list rather than failing while the text is absent.
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Text fields in semantics order: on the register form 0 is the email and 1 and 2 the two
     * password entries; on the login form they are 0 and 1.
     */
    private fun field(index: Int): SemanticsNodeInteraction = compose.onAllNodes(hasSetTextAction())[index]

    @Test
    fun aboutShowsTheServersTextsWithDefaultsAndTheVersion() {
        // The blank about_subtitle must count as unset, while about_app_name and about_text
        // replace the page's own texts.
        startServer(config = mapOf("about_app_name" to "云端体重簿", "about_text" to "服务器写的介绍", "about_subtitle" to " "))
        openSettingsPage("关于")
        // A text only the server supplies proves the config has been applied before the other
        // checks run.
        waitForText("服务器写的介绍")
        compose.onNodeWithText("云端体重簿").assertExists()
        // A blank or missing key keeps the page's own text.
        compose.onNodeWithText("记录你的每一次变化").assertExists()
        compose.onNodeWithText("Weight Diary").assertExists()
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        // The version line is v followed by the installed versionName from the package manager.
        compose.onNodeWithText("v$versionName").assertExists()
    }

    @Test
    fun checkUpdateShowsTheNewVersionAndItsChangelog() {
        startServer(latestVersionCode = 2)
        // Code 2 is newer than the installed build, so an update is on offer.
        openSettingsPage("关于")
        // The silent check at start already found it: "later" dismisses, "check update" finds it again.
        waitForText("v2.0.0")
        compose.onNodeWithText("稍后").performClick()
        compose.onNodeWithText("v2.0.0").assertDoesNotExist()
        compose.onNodeWithText("检查更新").performClick()
        waitForText("v2.0.0")
        // The manual check shows the stub's changelog under the new-version heading.
        compose.onNodeWithText("修复了同步问题").assertExists()
        compose.onNodeWithText("📦 发现新版本").assertExists()
    }

    @Test
    fun aForcedUpdateHasNoDismissAndUpdateNowOpensTheDownloadLink() {
        startServer(latestVersionCode = 2, forceUpdate = true)
        // Launch only: the start-up check alone must raise the forced dialog, without the settings
        // page being opened.
        launch()
        waitForText("⚠️ 此版本为强制更新，请立即升级")
        compose.onNodeWithText("稍后").assertDoesNotExist()
        compose.onNodeWithText("立即更新").performClick()
        // nextStartedActivity removes and returns the next intent the app started, here the view
        // of the download link.
        val intent = shadowOf(context as android.app.Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString!!.endsWith("/download/app-2.0.0.apk"))
    }

    @Test
    fun checkUpdateWithNoneSaysAlreadyLatest() {
        // Code 1 is not newer than the installed build, so a manual check reports the app as
        // current and shows no update dialog.
        startServer(latestVersionCode = 1)
        openSettingsPage("关于")
        compose.onNodeWithText("检查更新").performClick()
        waitForText("✅ 当前已是最新版本")
        compose.onNodeWithText("📦 发现新版本").assertDoesNotExist()
    }

    @Test
    fun exportWritesTheCsvInDateOrderAndStartsTheShareChooser() {
        // Seeds three records out of date order before launch, inside runBlocking because the DAO
        // calls suspend; the first has two tags and a note containing a comma and quotes.
        runBlocking {
            val dao = AppDatabase.getDatabase(context).weightRecordDao()
            dao.insert(WeightRecord(date = LocalDate.of(2024, 3, 2), weightKg = 71.5, tags = "早餐后,空腹", note = "跑步, \"5 km\""))
            dao.insert(WeightRecord(date = LocalDate.of(2024, 1, 15), weightKg = 73.0))
            dao.insert(WeightRecord(date = LocalDate.of(2024, 2, 20), weightKg = 72.25, tags = "晨起"))
        }
        startServer()
        openSettingsPage("数据导出")
        // A count of 3 shows the page has loaded the records before the export starts.
        waitForText("记录数：3 条")
        compose.onNodeWithText("导出 CSV").performClick()
        val application = shadowOf(context as android.app.Application)
        var chooser: Intent? = null
        // nextStartedActivity removes what it returns, so the first intent found is kept and later
        // polls cannot lose it.
        compose.waitUntil(10_000) { chooser = chooser ?: application.nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The chooser wraps an ACTION_SEND of type text/csv whose stream is a content URI from the
        // app's FileProvider.
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/csv", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("${context.packageName}.fileprovider", uri.authority)
        // The file has a header, then one line per record, oldest first. Stored commas in tags
        // become 、. The note holds a comma and quotes, so it is wrapped in quotes and its own
        // quotes are doubled. Missing tags or notes leave empty columns, and 73.0 keeps its
        // decimal.
        val lines = File(context.cacheDir, "weight_diary_export.csv").readLines()
        assertEquals(
            listOf("日期,体重(kg),标签,备注", "2024-01-15,73.0,,", "2024-02-20,72.25,晨起,", "2024-03-02,71.5,早餐后、空腹,\"跑步, \"\"5 km\"\"\""),
            lines
        )
    }

    @Test
    fun cloudPageRegistersLogsOutLogsInAndSyncs() {
        startServer()
        openSettingsPage("云同步")
        // The first 注册 node switches to the register form, and the second, below the fields,
        // submits it; 登录 works the same way further down.
        compose.onAllNodesWithText("注册")[0].performScrollTo().performClick()
        field(0).performTextReplacement("me@example.com")
        field(1).performTextReplacement("secret1")
        field(2).performTextReplacement("secret1")
        compose.onAllNodesWithText("注册")[1].performScrollTo().performClick()
        waitForText("退出登录")
        waitForText("同步完成") // the register's own sync: one still running after the logout would store its time
        compose.onNodeWithText("me@example.com").assertExists()
        // Registering also logs in and stores the account.
        assertTrue(AccountManager.isLoggedIn(context))

        compose.onNodeWithText("退出登录").performScrollTo().performClick()
        compose.onNodeWithText("退出登录").assertDoesNotExist()
        assertTrue(!AccountManager.isLoggedIn(context))

        // A wrong password shows the server's error and stays logged out.
        compose.onAllNodesWithText("登录")[0].performScrollTo().performClick()
        field(0).performTextReplacement("me@example.com")
        field(1).performTextReplacement("wrong")
        compose.onAllNodesWithText("登录")[1].performScrollTo().performClick()
        waitForText("邮箱或密码错误")
        // Retrying on the same form with the right password logs in.
        field(1).performTextReplacement("secret1")
        compose.onAllNodesWithText("登录")[1].performScrollTo().performClick()
        waitForText("退出登录")
        compose.waitUntil(10_000) { AccountManager.getLastSyncTime(context) > 0L } // the login's own sync

        // Login turns sync on; the switch turns it off and on again (which syncs).
        val switch = compose.onNode(isToggleable())
        switch.assertIsOn().performClick().assertIsOff()
        assertTrue(!AccountManager.isSyncEnabled(context))
        // Baseline for the wait below: turning the switch back on must store a newer sync time.
        val loginSync = AccountManager.getLastSyncTime(context)
        switch.performClick().assertIsOn()
        assertTrue(AccountManager.isSyncEnabled(context))
        compose.waitUntil(10_000) { AccountManager.getLastSyncTime(context) > loginSync }

        // The page follows the stored time, and "sync now" sets and shows a new one.
        AccountManager.setLastSyncTime(context, 0L)
        // A stored time of 0 brings back the never-synced text, showing the page follows the
        // stored value while it is open.
        waitForText("尚未同步")
        compose.onNodeWithText("立即同步").performScrollTo().performClick()
        compose.waitUntil(10_000) { AccountManager.getLastSyncTime(context) > 0L }
        // The page must show the stored time in yyyy-MM-dd HH:mm in the default locale.
        waitForText(SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(AccountManager.getLastSyncTime(context))))
    }

    @Test
    fun recordsPulledByTheCloudPagesLoginShowOnHistoryAndHomeWithoutARestart() {
        // Builds an account that holds one record from another install, then a fresh local
        // database with a different record, and logs in through the cloud page.
        startServer()
        runBlocking {
            // Another install puts a record into the account, then this install starts with its own.
            AppDatabase.getDatabase(context).weightRecordDao().insert(WeightRecord(date = LocalDate.now(), weightKg = 68.4))
            // Registers straight through CloudApi and stores the token, so that syncAll uploads
            // today's 68.4 kg record; getOrThrow fails the test on any error.
            AccountManager.save(context, "me@example.com", CloudApi.register("me@example.com", "secret1").getOrThrow().token)
            SyncManager.syncAll(context).getOrThrow()
            AccountManager.logout(context)
            // The open instance is closed and forgotten before its file is deleted, so the insert
            // below goes into a new database holding only the 71.0 kg record from three days ago.
            AppDatabase.INSTANCE!!.close()
            AppDatabase.INSTANCE = null
            context.deleteDatabase("weight_tracker_db")
            AppDatabase.getDatabase(context).weightRecordDao().insert(WeightRecord(date = LocalDate.now().minusDays(3), weightKg = 71.0))
        }
        openSettingsPage("云同步")
        compose.onAllNodesWithText("登录")[0].performScrollTo().performClick()
        field(0).performTextReplacement("me@example.com")
        field(1).performTextReplacement("secret1")
        compose.onAllNodesWithText("登录")[1].performScrollTo().performClick()
        waitForText("同步完成")
        // Straight from the bottom bar, with the cloud page still open under 设置.
        compose.onNodeWithText("历史").performClick()
        // Both records being listed shows History reads the merged data without the activity
        // restarting.
        waitForText("68.4 kg")
        compose.onNodeWithText("71.0 kg").assertExists()
        compose.onNodeWithText("首页").performClick()
        // Home shows 68.4 because today's pulled record is newer than the local one.
        waitForText("68.4")
    }
}
