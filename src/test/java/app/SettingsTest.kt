/*
 * Checks SettingsActivity's five switches, its result code and the path back to the main screen,
 * plus AppPreferences defaults and toggles. switches and saved line up by index, so the i-th
 * switch is checked against the i-th preference getter, and reordering one list means reordering
 * the other. Settings are built directly, or from the intent the main screen recorded, because
 * Robolectric only records started activities. tearDown resets RxJava and stops Koin, so each test
 * starts a new graph.
 */
package app

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import app.prefs.AppPreferences
import com.belridex.bedsideclock.R
import com.belridex.bedsideclock.domain.models.TempUnit
import com.belridex.bedsideclock.presentation.main.MainActivity
import com.belridex.bedsideclock.presentation.settings.SettingsActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val prefs get() = GlobalContext.get().get<AppPreferences>()

    /**
     * Same order as the getters in saved.
     */
    private val switches = listOf(R.id.firstSwitch, R.id.secondSwitch, R.id.thirdSwitch, R.id.fourthSwitch, R.id.fifthSwitch)

    /**
     * A getter, so the bound references point at the current AppPreferences on each access.
     */
    private val saved: List<() -> Boolean>
        get() = prefs.run {
            listOf(::isShowBlinkingTimeSeparator, ::isUseLightSensor, ::isUseProximitySensor, ::isShowSunriseSunset, ::isShowWeather)
        }

    @Before
    fun setUp() {
        // The main screen's refresh timer would otherwise deactivate it in real time.
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A null intent makes Robolectric use its default launch intent.
     */
    private fun openSettings(intent: Intent? = null) =
        Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get().also { idle() }

    private fun switch(activity: SettingsActivity, id: Int) = activity.findViewById<CompoundButton>(id)

    /**
     * Clicks the main screen's settings button, checks the recorded intent, then builds
     * SettingsActivity with that intent.
     */
    private fun openSettingsFrom(main: MainActivity): SettingsActivity {
        main.findViewById<View>(R.id.settingsButton).performClick()
        idle()
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(SettingsActivity::class.java.name, started.intent.component?.className)
        return openSettings(started.intent)
    }

    @Test
    fun settingsOpenFromTheMainScreenShowingTheSavedValues() {
        prefs.setShowBlinkingTimeSeparator(false)
        prefs.setUseProximitySensor(false)
        prefs.setShowWeather(false)
        val settings = openSettingsFrom(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        // Light sensor and sun times keep their default of on. The three preferences set to false
        // show as unchecked.
        assertEquals(listOf(false, true, false, true, false), switches.map { switch(settings, it).isChecked })
    }

    @Test
    fun flippingEachSwitchSavesItAndSetsResult100() {
        // The API is enabled so the fifth switch can be used. Each round opens a new screen,
        // expects the preference on, flips it off and expects THEME_CHANGED as the result.
        prefs.setWeatherApiEnabled(true)
        switches.forEachIndexed { i, id ->
            val settings = openSettings()
            assertTrue(saved[i]())
            switch(settings, id).performClick()
            idle()
            assertFalse(saved[i]())
            assertEquals(SettingsActivity.THEME_CHANGED, shadowOf(settings).resultCode)
        }
    }

    @Test
    fun weatherSwitchIsDisabledWhileTheWeatherApiIsOff() {
        // With the API off by default, the fifth switch is disabled.
        assertFalse(switch(openSettings(), R.id.fifthSwitch).isEnabled)
        prefs.setWeatherApiEnabled(true)
        assertTrue(switch(openSettings(), R.id.fifthSwitch).isEnabled)
    }

    @Test
    fun upButtonClosesSettingsAndTheRestartedMainScreenHidesSunTimes() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5; longitude = -0.13; time = System.currentTimeMillis() }
        )
        // The fix and then this tap wake the screen, so the sun times become visible.
        val t = SystemClock.uptimeMillis()
        main.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        main.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100f, 100f, 0))
        idle()
        val sunTimes = main.findViewById<View>(R.id.sunriseSunsetLayout)
        assertEquals(View.VISIBLE, sunTimes.visibility)

        val settings = openSettingsFrom(main)
        // The fourth switch turns sun times off before the up button closes settings.
        switch(settings, R.id.fourthSwitch).performClick()
        shadowOf(settings).clickMenuItem(android.R.id.home)
        assertTrue(settings.isFinishing)
        // Feeds the main screen the result code that settings set after the switch.
        shadowOf(main).receiveResult(Intent(main, SettingsActivity::class.java), shadowOf(settings).resultCode, null)
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)

        controller.newIntent(restart) // singleTop: the running main screen gets the restart intent
        idle()
        assertTrue(sunTimes.visibility != View.VISIBLE)
    }

    @Test
    fun preferencesDefaultsAndToggles() {
        // Raw values are written under the keys AppPreferences reads. "kelvin" is expected to load
        // as KELVIN.
        GlobalContext.get().get<SharedPreferences>().edit()
            .putFloat("current_brightness", 0.3f).putString("temp_unit", "kelvin").apply()
        prefs.run {
            assertTrue(isFirstAppLaunch())
            setFirstAppLaunch(false)
            assertFalse(isFirstAppLaunch())
            assertFalse(isWeatherApiEnabled())
            assertEquals("NOT SET", getWeatherApiKey())

            // The cache gives 1.0 before getBrightness reads the stored 0.3 and 0.3 after, so
            // getBrightness fills the cache.
            assertEquals(1.0f, getCachedBrightness())
            assertEquals(0.3f, getBrightness())
            assertEquals(0.3f, getCachedBrightness())

            assertEquals(TempUnit.KELVIN, getTempUnit())
            // Toggling goes from KELVIN to CELSIUS to FAHRENHEIT, and loadTempUnit reads the saved
            // unit back.
            toggleTempUnit()
            assertEquals(TempUnit.CELSIUS, getTempUnit())
            toggleTempUnit()
            assertEquals(TempUnit.FAHRENHEIT, loadTempUnit())
        }
    }
}
