/*
 * Runs MainActivity under Robolectric against a local WeatherServer: each test grants or denies
 * location, launches the activity, feeds a GPS fix and taps the screen, then reads the views, the
 * saved preferences and the analytics events logged under the FirebaseAnalytics tag. The server
 * URL and the remote config file reach the app through system properties set before any launch.
 */
package app

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.format.TimeFormatter
import app.prefs.AppPreferences
import com.belridex.bedsideclock.R
import com.belridex.bedsideclock.domain.models.TempUnit
import com.belridex.bedsideclock.presentation.main.MainActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import solar.SunriseCalculator
import weatherserver.WeatherServer
import java.time.Duration
import java.util.Calendar

/** The weather and location jobs of the main screen, through MainActivity and the weather stand-in. */
@RunWith(RobolectricTestRunner::class)
// The repository then reads Robolectric's clock, so a test can let the cache hour pass.
@Config(instrumentedPackages = ["app.weather"])
class WeatherTest {

    private val server = WeatherServer.start()
    private val looper get() = shadowOf(Looper.getMainLooper())
    private val prefs get() = GlobalContext.get().get<AppPreferences>()
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // Rx timers (screen sleep, debounced tracking) wait on a scheduler that never moves.
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
        // Sends the app's weather requests to the local server, whose base URL ends in /data/2.5/.
        System.setProperty("weather.api.url", server.baseUrl())
        // Names the same file WeatherServer reads its accepted keys from.
        System.setProperty("firebase.remoteconfig.file", "stubs/remote_config.json")
    }

    @After
    fun tearDown() {
        stopKoin()
        // Restores the default Rx schedulers; the properties are cleared below so they don't reach
        // later test classes in the same JVM.
        RxJavaPlugins.reset()
        server.close()
        System.clearProperty("weather.api.url")
        System.clearProperty("firebase.remoteconfig.file")
    }

    private fun launch(lat: Double = TOKYO.first, lon: Double = TOKYO.second) {
        // Granted before the activity is built, so startup does not take the rationale path of the
        // denied test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        looper.idle()
        // The shadow LocationManager hands this fix to the registered listeners; the idle after it
        // runs what they posted.
        shadowOf(activity.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon })
        looper.idle()
    }

    private fun tap() {
        val t = SystemClock.uptimeMillis()
        // Sent straight to the activity's onTouchEvent, a down then an up 50 ms later at the same
        // point, so no child view receives it.
        activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        activity.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100f, 100f, 0))
        settle()
    }

    /** Waits (bounded) for the weather request on the loopback socket, then runs what it posted. */
    private fun settle() {
        // The client from Koin; its dispatcher counts calls in progress, both asynchronous and
        // synchronous.
        val calls = GlobalContext.get().get<OkHttpClient>().dispatcher()
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 20 ms and gives up after five seconds, so a request that never finishes ends
        // in a failed assertion, not a hung test.
        while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        looper.idle()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Messages under the tag that begin with the name and a space, so WEATHER_REQUEST does not
     * also match a longer name that starts with it.
     */
    private fun events(name: String) =
        ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { it.startsWith("$name ") }

    @Test
    fun tapShowsTemperatureOfThePlaceInTheSavedUnit() {
        // Toggled before launch, so the activity starts with Fahrenheit; the default is Celsius,
        // as the next test shows.
        prefs.toggleTempUnit() // saved unit: Fahrenheit
        launch()
        tap()
        // 295.37 K is 22.22 °C and 71.996 °F, shown as 22°C and 72°F.
        assertEquals("72°F", text(R.id.weatherView)) // Tokyo station, 295.37 K
    }

    @Test
    fun tapOnTemperatureSwitchesTheUnitAndKeepsIt() {
        launch()
        tap()
        assertEquals("22°C", text(R.id.weatherView))
        activity.findViewById<View>(R.id.weatherView).performClick()
        settle()
        assertEquals("72°F", text(R.id.weatherView))
        assertEquals(TempUnit.FAHRENHEIT, prefs.loadTempUnit())
    }

    @Test
    fun secondFetchWithinTheHourUsesTheCache() {
        launch()
        tap()
        tap() // the screen sleeps
        tap() // and wakes: a second fetch
        assertEquals("22°C", text(R.id.weatherView))
        // WEATHER_REQUEST is expected once although the screen fetched twice.
        assertEquals(1, events("WEATHER_REQUEST").size)
    }

    @Test
    fun serverErrorClearsTheTemperatureAndIsTracked() {
        launch()
        tap()
        assertEquals("22°C", text(R.id.weatherView))
        server.failing = true
        // Past the one-hour cache, so the wake below asks the failing server, which answers 500.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(61))
        tap()
        // Sleep then wake; the error empties the view and logs the code in the event's Bundle.
        tap()
        assertEquals("", text(R.id.weatherView))
        assertEquals(listOf("WEATHER_API_ERROR Bundle[{ERROR_CODE=500}]"), events("WEATHER_API_ERROR"))
    }

    @Test
    fun sunTimesOfThePlaceShowWhileTheSettingIsOn() {
        launch(LONDON.first, LONDON.second)
        val now = Calendar.getInstance()
        tap()
        val sun = SunriseCalculator(LONDON.first, LONDON.second, now.time,
            (now.timeZone.getOffset(now.timeInMillis) / 3_600_000).toDouble())
        assertEquals(TimeFormatter.formatTime(sun.sunrise, true), text(R.id.primaryTextView))
        assertEquals(TimeFormatter.formatTime(sun.sunset, true), text(R.id.secondaryTextView))
        val row = activity.findViewById<View>(R.id.sunriseSunsetLayout)
        assertEquals(View.VISIBLE, row.visibility)
        prefs.setShowSunriseSunset(false)
        tap()
        tap()
        assertEquals(View.GONE, row.visibility)
    }

    @Test
    fun withoutPermissionTheRationaleThenTheReminderShowAndDenialIsTracked() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(ACCESS_FINE_LOCATION)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        looper.idle()
        fun message() = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertEquals(activity.getString(R.string.location_access_rationale), message())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        looper.idle()
        assertEquals(100, shadowOf(activity).lastRequestedPermission.requestCode)
        // The result is delivered by hand, as the test plays the user's denial.
        activity.onRequestPermissionsResult(100, arrayOf(ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        looper.idle()
        assertEquals(activity.getString(R.string.location_access_rationale_reminder), message())
        assertEquals(1, events("LOCATION_PERMISSION_DENIED").size)
    }

    private companion object {
        /**
         * Both places sit exactly at a server station, so the nearest-station lookup picks that
         * station.
         */
        val TOKYO = 35.6895 to 139.6917
        val LONDON = 51.5085 to -0.1257
    }
}
