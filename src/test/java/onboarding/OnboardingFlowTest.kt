/*
 * Drives MainActivity's first-run flow through its UI. It covers local use without an account
 * (profile step, goal step, module switches), login to an account that holds a profile, login to
 * one that does not, and registration. Each test starts with the database singleton cleared and
 * ends by closing it and stopping any StubServer it started. Tests that talk to the server call
 * startServer first, which points ServerConfig.baseUrl at it. After the UI steps, results are read
 * straight from the database, the account store and the shared preferences.
 */
package onboarding

import com.sollalix.app.resetViewModelFactory
import android.content.Context
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ui.screens.SettingsCategory
import com.sollalix.app.MainActivity
import com.sollalix.app.data.AppDatabase
import com.sollalix.app.data.entity.UserProfile
import com.sollalix.app.network.AccountManager
import com.sollalix.app.network.CloudApi
import com.sollalix.app.network.ServerConfig
import com.sollalix.app.network.SyncManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class OnboardingFlowTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each use asks for the current application context rather than one captured when
     * the class was built.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Null unless a test called startServer; stop only stops a server that exists.
     */
    private var server: StubServer? = null

    @Before
    fun freshDatabase() {
        resetViewModelFactory()
        AppDatabase.INSTANCE = null
    }

    @After
    fun stop() {
        server?.stop()
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    private fun startServer() {
        // The tests here do not use the update and about data, so the server gets minimal values.
        val stub = StubServer(0, 1, "1.0", "", false, emptyMap())
        server = stub
        ServerConfig.baseUrl = "http://localhost:${stub.start()}"
    }

    /**
     * Finds an editable field by any text it shows, whether label or error, and scrolls to it.
     * After a refused step, a field is found by its error text, as with the age and confirmation
     * fields below.
     */
    private fun field(label: String): SemanticsNodeInteraction =
        compose.onNode(hasSetTextAction() and hasText(label)).performScrollTo()

    private fun click(text: String) {
        // When several clickable nodes carry the text, the last one in the tree is clicked. The
        // wait after the click lets the next check see the new screen.
        compose.onAllNodes(hasText(text) and hasClickAction()).onLast().performScrollTo().performClick()
        compose.waitForIdle()
    }

    /**
     * Counts matching nodes instead of asserting, so it works inside assertFalse and as the
     * condition of waitUntil.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Waits up to 15 seconds for work that finishes off the UI thread, such as server calls and
     * database writes.
     */
    private fun waitFor(text: String) = compose.waitUntil(15_000) { shows(text) }

    private fun db() = AppDatabase.getDatabase(context)

    @Test
    fun firstRunSavesProfileGoalAndModulesAndARestartOpensTheMainScreen() {
        ActivityScenario.launch(MainActivity::class.java).use {
            click("跳过，先本地使用")
            // A blank nickname and an age of 0 are refused and the step stays.
            field("年龄").performTextInput("0")
            field("身高 (cm)").performTextInput("172.5")
            click("下一步")
            assertTrue(shows("填写昵称、年龄、性别和身高"))
            // The second step's weight field is absent, so the step did not advance.
            assertFalse(shows("当前体重 (kg)"))

            // The errors stand under the fields until the field changes.
            field("请输入昵称").performTextInput("小林")
            // The age field now shows its error text, so it is found by that text; replacement
            // clears the 0 first.
            field("请输入有效年龄 (1-120)").performTextReplacement("34")
            click("女性")
            click("下一步")
            field("当前体重 (kg)").performTextInput("81.4")
            field("目标体重 (kg)").performTextInput("72")
            click("下一步")

            // Step 3: switch the first module off and the fourth on.
            val switches = compose.onAllNodes(isToggleable())
            // The switches are taken by position. The check below assumes they follow
            // SettingsCategory.entries order, so indices 0 and 3 flip those modules' defaults.
            switches[0].performScrollTo().performClick()
            switches[3].performScrollTo().performClick()
            click("开始使用")
            waitFor("历史")
        }

        val profile = runBlocking { db().userProfileDao().getProfileSync() }!!
        assertEquals("小林", profile.displayName)
        assertEquals(172.5, profile.heightCm, 0.0)
        assertEquals(34, profile.age)
        // The gender chosen in the UI is stored as female, not as its on-screen label.
        assertEquals("female", profile.gender)
        val goal = runBlocking { db().weightGoalDao().getGoalSync() }!!
        assertEquals(81.4, goal.startWeightKg, 0.0)
        assertEquals(72.0, goal.targetWeightKg, 0.0)
        val modules = context.getSharedPreferences("home_module_config", Context.MODE_PRIVATE)
        SettingsCategory.entries.forEachIndexed { index, module ->
            val expected = if (index == 0 || index == 3) !module.defaultEnabled else module.defaultEnabled
            // The fallback is the opposite of the expected value, so a key that was never written
            // fails instead of passing by default.
            assertEquals(module.id, expected, modules.getBoolean(module.id, !expected))
        }

        // A second launch must open the main screen directly, because finishing onboarding was
        // saved.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            assertTrue(shows("首页"))
            assertFalse(shows("欢迎使用体重日记"))
        }
    }

    @Test
    fun loginWithAnAccountThatHoldsAProfileOpensTheMainScreenWithThatProfile() {
        startServer()
        // Puts a profile on the server under a new account, through the same sync path the app
        // uses.
        runBlocking {
            val token = CloudApi.register("lin@example.com", "pw123456").getOrThrow().token
            AccountManager.save(context, "lin@example.com", token)
            db().userProfileDao().saveProfile(UserProfile(heightCm = 168.0, displayName = "小林", gender = "female", age = 29))
            SyncManager.syncAll(context).getOrThrow()
        }
        // A fresh install: no database, no account.
        db().close()
        AppDatabase.INSTANCE = null
        context.deleteDatabase("weight_tracker_db")
        AccountManager.logout(context)

        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            field("账号").performTextInput("lin@example.com")
            field("密码").performTextInput("pw123456")
            click("登录")
            waitFor("历史")
            // An account that already holds a profile skips the first onboarding step.
            assertFalse(shows("填写昵称、年龄、性别和身高"))
        }
        val profile = runBlocking { db().userProfileDao().getProfileSync() }!!
        assertEquals("小林", profile.displayName)
        assertEquals(168.0, profile.heightCm, 0.0)
        assertTrue(AccountManager.isLoggedIn(context))
        // Logging in with a stored profile also marks onboarding as done.
        assertTrue(context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getBoolean("onboarding_done", false))
    }

    @Test
    fun loginRefusesBlankAndWrongInputAndAnAccountWithoutProfileGoesToStepOne() {
        startServer()
        runBlocking { CloudApi.register("new@example.com", "pw123456").getOrThrow() }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            // Both fields blank, then only the account filled in: each time the same prompt
            // appears and no account is saved.
            click("登录")
            assertTrue(shows("请输入账号和密码"))
            field("账号").performTextInput("new@example.com")
            click("登录")
            assertTrue(shows("请输入账号和密码"))
            assertFalse(AccountManager.isLoggedIn(context))

            field("密码").performTextInput("wrong")
            click("登录")
            // The wrong password shows the server's error text in the UI, and still no account is
            // saved.
            waitFor("邮箱或密码错误")
            assertFalse(AccountManager.isLoggedIn(context))

            // Replacement, because the field still holds the wrong password.
            field("密码").performTextReplacement("pw123456")
            click("登录")
            // A correct login to an account with no profile opens the first step, and the account
            // is saved.
            waitFor("填写昵称、年龄、性别和身高")
            assertTrue(AccountManager.isLoggedIn(context))
        }
        assertNull(runBlocking { db().userProfileDao().getProfileSync() })
        // Neither a profile nor onboarding_done is stored, because the first step was never
        // finished.
        assertFalse(context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getBoolean("onboarding_done", false))
    }

    @Test
    fun registerChecksTheConfirmationThenGoesToStepOne() {
        startServer()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            click("注册")
            field("账号").performTextInput("fresh@example.com")
            field("密码").performTextInput("pw123456")
            // The confirmation lacks the last character, so register must refuse and save no
            // account.
            field("确认密码").performTextInput("pw12345")
            click("注册")
            assertFalse(AccountManager.isLoggedIn(context))

            // The confirmation field is now found by its mismatch error text.
            field("两次密码不一致").performTextReplacement("pw123456")
            click("注册")
            waitFor("填写昵称、年龄、性别和身高")
            // A successful register saves the typed email as the logged-in account and opens the
            // first step.
            assertEquals("fresh@example.com", AccountManager.getEmail(context))
        }
    }
}
