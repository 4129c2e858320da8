/*
 * Checks the app's remote config, push messaging and analytics under Robolectric, reading results
 * back through AppPreferences, the shadow log and the notification manager shadow. Every test
 * swaps RxJava's computation scheduler for one TestScheduler, so debounced analytics fire only
 * when a test advances its virtual clock. Remote config is fed by writing JSON to a temporary file
 * and naming that file in a system property before loadRemoteConfig runs. tearDown clears that
 * property, resets RxJava and stops Koin, so each test starts from a fresh graph.
 */
package app

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.provider.Settings
import android.view.View
import app.analytics.WeatherSettingsTracker
import app.prefs.AppPreferences
import app.startup.AppMessagingService
import app.startup.RemoteConfigManager
import com.belridex.bedsideclock.R
import com.belridex.bedsideclock.domain.models.WeatherApiKeysRemoteConfig
import com.belridex.bedsideclock.presentation.main.MainActivity
import com.belridex.bedsideclock.presentation.settings.SettingsActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FirebaseTest {

    /**
     * Gives each test a fresh folder, deleted afterwards, for the config files that fetch writes.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Handed to RxJava in setUp. Its time moves only when a test calls advanceTimeBy.
     */
    private val scheduler = TestScheduler()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each access reads the Koin graph of the running test, which is rebuilt after
     * stopKoin.
     */
    private val prefs get() = GlobalContext.get().get<AppPreferences>()

    @Before
    fun setUp() {
        // Installed before any test code runs, so every computation scheduler the app asks for is
        // this one.
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
    }

    @After
    fun tearDown() {
        System.clearProperty(CONFIG_FILE)
        RxJavaPlugins.reset()
        // Without this, the next test's application could not start its own Koin graph.
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun launchMain() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * Returns only the messages for the tag, in the order they were logged.
     */
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    /**
     * Each entry is the event name followed by its bundle, or by null when there is none, as the
     * assertions below compare.
     */
    private fun events() = logs("FirebaseAnalytics")

    private fun fetch(json: String) {
        // The given JSON string becomes the value of KEYS in an outer object, so the file holds it
        // as a string rather than nested JSON. Each call uses a new file.
        System.setProperty(CONFIG_FILE, tmp.newFile().apply { writeText(JSONObject().put(KEYS, json).toString()) }.path)
        // Loads at once, then idles so callbacks posted to the main looper have run before the
        // asserts.
        GlobalContext.get().get<RemoteConfigManager>().loadRemoteConfig()
        idle()
    }

    @Test
    fun startUpSetsTheInAppDefaults() {
        // With no config file named, the in-app default is expected: one unset key, nothing
        // blocked, and the API off.
        assertEquals(
            """{"keys":["NOT SET"],"blocked":[],"apiEnabled":false}""",
            FirebaseRemoteConfig.getInstance().getString(KEYS)
        )
    }

    @Test
    fun mainScreenFetchTurnsTheWeatherApiOnAndReplacesAMissingKey() {
        // Named before launch so MainActivity's own fetch reads the stub file.
        System.setProperty(CONFIG_FILE, "stubs/remote_config.json")
        val served = JSONObject(File("stubs/remote_config.json").readText()).getString(KEYS)
        launchMain()
        assertTrue(prefs.isWeatherApiEnabled())
        // The chosen key must be one of the served keys, parsed with the same model class the app
        // uses.
        assertTrue(prefs.getWeatherApiKey() in Gson().fromJson(served, WeatherApiKeysRemoteConfig::class.java).keys)
    }

    @Test
    fun keyChoiceKeepsAListedKeyAndReplacesABlockedOne() {
        // The stored key "b" is listed and not blocked, so the first fetch keeps it but still
        // takes apiEnabled false from the config.
        prefs.setWeatherApiEnabled(true)
        prefs.setWeatherApiKey("b")
        val config = """{"keys":["a","b"],"blocked":["a"],"apiEnabled":false}"""
        fetch(config)
        assertEquals("b", prefs.getWeatherApiKey())
        assertFalse(prefs.isWeatherApiEnabled())

        // Now the stored key "a" is blocked, so the second fetch must pick another key. A single
        // "new weather api key selected" log line proves exactly one replacement was made.
        prefs.setWeatherApiKey("a")
        fetch(config)
        assertEquals(1, logs("Clock").count { it.contains("new weather api key selected") })
        assertTrue(prefs.getWeatherApiKey() in listOf("a", "b"))
    }

    @Test
    fun failedFetchChangesNothing() {
        prefs.setWeatherApiEnabled(true)
        prefs.setWeatherApiKey("stale")
        // No CONFIG_FILE is named here, so the load is expected to fail and leave the stored flag
        // and key as they were.
        GlobalContext.get().get<RemoteConfigManager>().loadRemoteConfig()
        idle()
        assertTrue(prefs.isWeatherApiEnabled())
        assertEquals("stale", prefs.getWeatherApiKey())
    }

    @Test
    fun fcmTokenIsFetchedAndStoredOnceThenReadBack() {
        launchMain()
        // Read from the raw shared preferences under "FCM_TOKEN", not through AppPreferences.
        val token = GlobalContext.get().get<SharedPreferences>().getString("FCM_TOKEN", null)
        assertNotNull(token)
        // A second launch must reuse the stored token. There must be one "New FCM token" line in
        // total and an "Existing" line with the same value.
        launchMain()
        assertEquals(1, logs("Clock").count { it.startsWith(">>> New FCM token") })
        assertTrue(">>> Existing FCM token: $token" in logs("Clock"))
    }

    @Test
    fun mainScreenCreatesTheNotificationChannel() {
        launchMain()
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel("DEFAULT_CHANNEL_ID")
        // The channel must exist after one launch and carry the name from resources.
        assertEquals(app.getString(R.string.notification_channel_name), channel.name)
    }

    @Test
    fun pushedMessageWithTitleAndMessageShowsANotificationOpeningSettings() {
        // Builds a new service for each push, passing the pairs as string extras of its start
        // intent. It then runs onCreate and onStartCommand with flags 0 and start id 1.
        fun push(vararg data: Pair<String, String>) {
            val intent = Intent().apply { data.forEach { putExtra(it.first, it.second) } }
            Robolectric.buildService(AppMessagingService::class.java, intent).create().startCommand(0, 1)
        }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        push("title" to "Hello")
        push("message" to "World")
        // A title alone or a message alone must not show a notification.
        assertTrue(notifications.allNotifications.isEmpty())

        push("title" to "Hello", "message" to "World")
        val shown = notifications.allNotifications.single()
        assertEquals("Hello", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("World", shown.extras.getString(Notification.EXTRA_TEXT))
        // The shadowed pending intent records the intent it wraps, and that intent's target must
        // be SettingsActivity.
        assertEquals(
            SettingsActivity::class.java.name,
            shadowOf(shown.contentIntent).savedIntents.last().component?.className
        )
    }

    @Test
    fun analyticsEventsReachFirebaseAtOnceOrDebouncedAfterTwoSeconds() {
        val main = launchMain()
        val weather = main.findViewById<View>(R.id.weatherView)
        weather.performClick() // Fahrenheit
        weather.performClick() // back to Celsius, same group
        main.findViewById<View>(R.id.timeSeparatorView).performClick() // set alarm, not debounced
        idle()
        // At 1999 ms only the alarm event, which is not debounced, has been sent. One more
        // millisecond reaches 2000 ms and releases a single Celsius event, so the two unit clicks
        // collapse into their last value.
        scheduler.advanceTimeBy(1999, TimeUnit.MILLISECONDS)
        assertEquals(listOf("SET_ALARM_CLICKED null"), events())
        scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        assertEquals(listOf("SET_ALARM_CLICKED null", "CELSIUS_SELECTED null"), events())
    }

    @Test
    fun debouncingKeepsTheLastValuePerGroupAndGroupsApart() {
        val tracker = GlobalContext.get().get<WeatherSettingsTracker>()
        // Brightness 10 and then 40 share a group, while seconds-shown has its own. After 2 s
        // exactly two events come out, with brightness carrying 40.0. The events are compared as a
        // set because the two groups may arrive in either order.
        tracker.trackBrightness(10f)
        tracker.trackSecondsShown()
        tracker.trackBrightness(40f)
        scheduler.advanceTimeBy(2, TimeUnit.SECONDS)
        assertEquals(setOf("SECONDS_SHOWN null", "BRIGHTNESS_CHANGED Bundle[{BRIGHTNESS_VALUE=40.0}]"), events().toSet())
        assertEquals(2, events().size)
    }

    @Test
    fun noAnalyticsEventsUnderTestLabButCrashReportsStay() {
        // Robolectric lets the test write this system setting. A value of "true" is expected to
        // silence analytics.
        Settings.System.putString(app.contentResolver, "firebase.test.lab", "true")
        val tracker = GlobalContext.get().get<WeatherSettingsTracker>()
        tracker.trackSetAlarmClicked()
        tracker.trackBrightness(0.5f)
        // Expected to still reach the log under the "FirebaseCrashlytics" tag while analytics is
        // silent.
        tracker.logEvent("still recorded")
        scheduler.advanceTimeBy(2, TimeUnit.SECONDS)
        assertTrue(events().isEmpty())
        assertTrue("still recorded" in logs("FirebaseCrashlytics"))
    }

    private companion object {
        /**
         * The property name and remote config key shared by fetch and the tests above.
         */
        const val CONFIG_FILE = "firebase.remoteconfig.file"
        const val KEYS = "weather_api_release_keys"
    }
}
