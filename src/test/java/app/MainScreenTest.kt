/*
 * Checks the main screen's clock, taps, alarm label, dialogs, settings link and wake timer under
 * Robolectric. Each test installs a TestScheduler as RxJava's computation scheduler, so blinking
 * and the wake timeout move only when advanced, while clock text moves with the looper's idleFor.
 * tearDown restores the default time zone, closes the weather server, clears both system
 * properties and stops Koin. launch stores the activity in a field that the view, text, click and
 * tap helpers read, so they work only after it has run.
 */
package app

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.provider.AlarmClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import about.AboutDialog
import app.binding.ActivityMainBindingAltImpl
import app.binding.ActivityMainBindingImpl
import app.clock.ClockViewModel
import app.prefs.AppPreferences
import com.belridex.bedsideclock.R
import com.belridex.bedsideclock.presentation.main.MainActivity
import com.belridex.bedsideclock.presentation.settings.SettingsActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import weatherserver.WeatherServer
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private val scheduler = TestScheduler()
    private val looper get() = shadowOf(Looper.getMainLooper())
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = GlobalContext.get().get<AppPreferences>()
    /**
     * Saved when the instance is created, so tearDown can undo setHour.
     */
    private val zone = TimeZone.getDefault()
    /**
     * Set only by the wake test, and closed in tearDown if present.
     */
    private var server: WeatherServer? = null
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
    }

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
        TimeZone.setDefault(zone)
        server?.close()
        System.clearProperty("weather.api.url")
        System.clearProperty("firebase.remoteconfig.file")
    }

    private fun launch(): MainActivity {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        looper.idle()
        return activity
    }

    private fun view(id: Int) = activity.findViewById<View>(id)
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    /**
     * Idles after the click so that work the listener posted has run before the asserts.
     */
    private fun click(id: Int) = view(id).performClick().also { looper.idle() }

    private fun tap() {
        val t = SystemClock.uptimeMillis()
        activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        activity.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100f, 100f, 0))
        looper.idle()
    }

    /** Moves the default time zone so that the local hour is [hour]. */
    private fun setHour(hour: Int) {
        // The offset is the wanted hour minus the UTC hour, folded into -12..11. For hour 16 at 10
        // UTC it is floorMod(18, 24) - 12 = 6, giving "GMT+06:00". For hour 3 at 20 UTC it is
        // floorMod(-5, 24) - 12 = 7. %+03d always prints a sign and two digits.
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%+03d:00".format(Math.floorMod(hour - utc + 12, 24) - 12)))
    }

    @Test
    fun mainLayoutIsBoundInBothOrientationsAndShowsTheClock() {
        launch()
        // Finds the binding attached to the container to tell which layout was inflated.
        assertTrue(DataBindingUtil.getBinding<ViewDataBinding>(view(R.id.clockContainer)) is ActivityMainBindingImpl)
        // The texts must match the ClockViewModel taken from the same Koin graph.
        val clock = GlobalContext.get().get<ClockViewModel>()
        assertEquals(
            listOf(clock.hours.value, clock.minutes.value, clock.seconds.value, clock.amPm.value),
            listOf(R.id.hoursView, R.id.minutesView, R.id.secondsView, R.id.amPmView).map(::text)
        )
        // The hidden brightness hint gives up its space in portrait and keeps it in landscape.
        assertEquals(View.GONE, view(R.id.brightnessText).visibility)
        // Switches Robolectric's qualifiers, so the next launch inflates the landscape resources.
        RuntimeEnvironment.setQualifiers("+land")
        launch()
        assertTrue(DataBindingUtil.getBinding<ViewDataBinding>(view(R.id.clockContainer)) is ActivityMainBindingAltImpl)
        assertEquals(View.INVISIBLE, view(R.id.brightnessText).visibility)
    }

    @Test
    fun timeTicks() {
        fun assertShowsNow() {
            // The shown time is read after one second of idling. It may match the time before or
            // after, which covers crossing a second boundary. Hours are trimmed because the view
            // pads them.
            val format = SimpleDateFormat("h:mm:ss a")
            val before = format.format(Date())
            looper.idleFor(Duration.ofSeconds(1))
            val shown = "${text(R.id.hoursView).trim()}:${text(R.id.minutesView)}:${text(R.id.secondsView)} ${text(R.id.amPmView)}"
            assertTrue(shown, shown == before || shown == format.format(Date()))
        }
        // 3 and 16 give a morning and an afternoon hour. The second change happens while the
        // screen runs, so the clock must follow the new default zone.
        setHour(3)
        launch()
        assertShowsNow()
        setHour(16)
        assertShowsNow()
    }

    @Test
    fun colonBlinksOnlyWhileSecondsHiddenAndSettingOn() {
        prefs.setSecondsVisible(false)
        val clock = GlobalContext.get().get<ClockViewModel>()
        // Seconds are hidden before this screen is created and destroyed.
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().destroy()
        // A discarded screen leaves no blinking behind, and the next screen starts it again.
        assertEquals(listOf(true, true), (1..2).map { scheduler.advanceTimeBy(500, TimeUnit.MILLISECONDS); looper.idle(); clock.isColonVisible.value })
        launch()
        val colon = view(R.id.timeSeparatorView)
        // Each call takes two 500 ms steps. A blinking colon is hidden after the first step and
        // shown after the second.
        fun blink() = (1..2).map { scheduler.advanceTimeBy(500, TimeUnit.MILLISECONDS); looper.idle(); colon.visibility }
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), blink())
        // Tapping AM/PM toggles whether seconds are shown.
        click(R.id.amPmView) // seconds shown
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), blink())
        prefs.setShowBlinkingTimeSeparator(false)
        click(R.id.amPmView) // seconds hidden
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), blink())
    }

    @Test
    fun dateTapCyclesStylesAndKeepsThem() {
        launch()
        // From the default, each tap moves to the next style in this order and saves it. Each
        // result is compared with today's date formatted in the default locale.
        listOf(DateFormat.LONG, DateFormat.MEDIUM, DateFormat.SHORT, DateFormat.FULL).forEach { style ->
            click(R.id.dateView)
            assertEquals(DateFormat.getDateInstance(style).format(Date()), text(R.id.dateView))
            assertEquals(style, prefs.getDateFormat())
        }
    }

    @Test
    fun secondsTapSwitches12And24HoursAndKeepsIt() {
        setHour(16)
        launch()
        // The first tap switches to 24-hour ("H") and the second back to 12-hour ("h"). Hours are
        // padded to two characters, so 4 o'clock shows as " 4". At hour 16 the two forms differ.
        listOf(false to "H", true to "h").forEach { (amPm, pattern) ->
            click(R.id.secondsView)
            assertEquals(amPm, prefs.isAmPm())
            looper.idleFor(Duration.ofSeconds(1))
            assertEquals(SimpleDateFormat(pattern).format(Date()).padStart(2), text(R.id.hoursView))
            assertEquals(if (amPm) View.VISIBLE else View.GONE, view(R.id.amPmView).visibility)
        }
    }

    @Test
    fun amPmTapTogglesSecondsAndShowsNextAlarm() {
        launch()
        // With no alarm set, the label reads "Set alarm".
        assertEquals("Set alarm", text(R.id.alarmView))
        // 86,400,000 ms is one day ahead.
        val trigger = System.currentTimeMillis() + 86_400_000
        val intent = PendingIntent.getActivity(app, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        // Set after launch. The label is expected to show it once the next AM/PM click has run.
        app.getSystemService(AlarmManager::class.java).setAlarmClock(AlarmManager.AlarmClockInfo(trigger, intent), intent)
        click(R.id.amPmView)
        assertEquals(View.GONE, view(R.id.secondsView).visibility)
        assertEquals(false, prefs.isSecondsVisible())
        assertEquals(SimpleDateFormat("h:mm a").format(Date(trigger)), text(R.id.alarmView))
        click(R.id.amPmView)
        assertEquals(View.VISIBLE, view(R.id.secondsView).visibility)
        assertEquals(true, prefs.isSecondsVisible())
    }

    @Test
    fun colonTapOpensAlarmAppOrLogsWhenNone() {
        launch()
        click(R.id.timeSeparatorView)
        assertEquals(AlarmClock.ACTION_SET_ALARM, shadowOf(activity).nextStartedActivity.action)
        // With this on, Robolectric throws ActivityNotFoundException for intents no activity
        // matches. The app is expected to catch it and log it under the crash tag.
        shadowOf(app).checkActivities(true)
        click(R.id.timeSeparatorView)
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").any { it.throwable is ActivityNotFoundException })
    }

    @Test
    fun alarmButtonOpensAboutDialogWithVersion() {
        launch()
        click(R.id.alarmButton)
        // Found by tag, and expected to show version "1.0".
        val dialog = activity.supportFragmentManager.findFragmentByTag("ABOUT_DIALOG") as AboutDialog
        assertEquals("1.0", dialog.requireView().findViewById<TextView>(R.id.version).text.toString())
    }

    @Test
    fun settingsButtonOpensSettingsAndResult100RestartsMainScreen() {
        launch()
        click(R.id.settingsButton)
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(SettingsActivity::class.java.name, settings.component?.className)
        // Cleared so the null check below sees only what the results caused. A result of 0 starts
        // nothing, and 100 starts MainActivity again.
        shadowOf(activity).clearNextStartedActivities()
        shadowOf(activity).receiveResult(settings, 0, null)
        assertNull(shadowOf(activity).nextStartedActivity)
        shadowOf(activity).receiveResult(settings, 100, null)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun tapWakesTheScreenForTenSeconds() {
        // Served on loopback and named before launch, together with the stub config and location
        // permission, so the weather can load.
        server = WeatherServer.start().also { System.setProperty("weather.api.url", it.baseUrl()) }
        System.setProperty("firebase.remoteconfig.file", "stubs/remote_config.json")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        launch()
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5; longitude = -0.13; time = System.currentTimeMillis() }
        )
        looper.idle()
        tap()
        // The weather arrives on another thread, so this waits up to 10 s of wall time for the
        // view, idling as it goes.
        val deadline = System.currentTimeMillis() + 10_000
        while (view(R.id.weatherView).visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            looper.idle()
        }
        val woken = listOf(R.id.dateView, R.id.alarmButton, R.id.settingsButton, R.id.weatherView, R.id.sunriseSunsetLayout)
        fun shown() = woken.map { view(it).visibility == View.VISIBLE }
        assertEquals(List(5) { true }, shown())
        // The wait above used wall time, so scheduler time still starts at the tap. At 9900 ms all
        // five views show, and at 10,000 ms all five are hidden.
        scheduler.advanceTimeBy(9_900, TimeUnit.MILLISECONDS)
        looper.idle()
        assertEquals(List(5) { true }, shown())
        scheduler.advanceTimeBy(100, TimeUnit.MILLISECONDS)
        looper.idle()
        assertEquals(List(5) { false }, shown())
    }
}
