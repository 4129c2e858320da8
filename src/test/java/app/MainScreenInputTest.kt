/*
 * Drives MainActivity's touch, sensor and battery input under Robolectric and checks what the
 * views and saved preferences show. Each helper sends one input and then idles the main looper, so
 * asserts see the state after all posted work has run. Timed work runs on a TestScheduler
 * installed as RxJava's computation scheduler, and advance moves it by hand. Sensors are added to
 * the sensor manager shadow before launch, so the activity finds them when it starts. Koin is
 * stopped after each test so the next one builds a new graph.
 */
package app

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.BatteryManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.prefs.AppPreferences
import com.belridex.bedsideclock.R
import com.belridex.bedsideclock.presentation.main.MainActivity
import com.belridex.bedsideclock.presentation.main.viewmodels.MainViewModel
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainScreenInputTest {

    /**
     * Virtual clock for the percent hint, battery blinking and the periodic refresh.
     */
    private val scheduler = TestScheduler()
    /**
     * Read once, when JUnit creates the instance for each test.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())
    /**
     * A getter, so each access goes to the graph of the running test.
     */
    private val prefs get() = GlobalContext.get().get<AppPreferences>()
    private val sensors get() = shadowOf(app.getSystemService(SensorManager::class.java))

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        stopKoin()
    }

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { looper.idle() }

    private fun MainActivity.view(id: Int) = findViewById<TextView>(id)

    /**
     * Sends three events starting at (160, 240): a down, a move to half the offset, and an up at
     * the full offset 40 ms later. An offset of (-150, 0) is a left swipe.
     */
    private fun MainActivity.swipe(dx: Float, dy: Float) {
        val t = SystemClock.uptimeMillis()
        onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160f, 240f, 0))
        onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 160f + dx / 2, 240f + dy / 2, 0))
        onTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 160f + dx, 240f + dy, 0))
        looper.idle()
    }

    private fun battery(level: Int, plugged: Int) {
        // The scale is 100, so the level is the percent shown. A plugged value of 0 means on
        // battery.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, plugged))
        looper.idle()
    }

    private fun advance(ms: Long) {
        scheduler.advanceTimeBy(ms, TimeUnit.MILLISECONDS)
        looper.idle()
    }

    private fun sense(sensor: Sensor, value: Float) {
        // Sends a single-value event to every listener registered for this sensor, such as a lux
        // reading or a proximity distance.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(value)).build(), sensor)
        looper.idle()
    }

    /**
     * Called before launch, so the activity sees the sensor when it registers.
     */
    private fun sensor(type: Int) = ShadowSensor.newInstance(type).also { sensors.addSensor(it) }

    @Test
    fun horizontalSwipesStepBrightnessAndShowThePercentBriefly() {
        val activity = launch()
        val percent = activity.view(R.id.brightnessText)
        // Two left swipes give 98% and one right swipe gives 99%, so each swipe steps the level by
        // one percent and left lowers it. 0.99 is also saved.
        activity.swipe(-150f, 0f)
        activity.swipe(-150f, 0f)
        assertEquals("98%", percent.text.toString())
        activity.swipe(150f, 0f)
        assertEquals("99%", percent.text.toString())
        assertEquals(0.99f, prefs.getBrightness(), 1e-4f)
        assertEquals(View.VISIBLE, percent.visibility)
        // The hint hides after 500 ms of scheduler time.
        advance(500)
        assertEquals(View.GONE, percent.visibility)
    }

    @Test
    fun verticalSwipesCycleColoursAndKeepTheChoice() {
        val activity = launch()
        val hours = activity.view(R.id.hoursView)
        // A down swipe moves to index 1, green. Two up swipes then pass index 0 and wrap to index
        // 6: black digits on the LCD background.
        activity.swipe(0f, 150f)
        assertEquals(app.getColor(R.color.green), hours.currentTextColor)
        assertEquals(1, prefs.getColorIndex())
        activity.swipe(0f, -150f)
        activity.swipe(0f, -150f)
        assertEquals(app.getColor(R.color.black), hours.currentTextColor)
        val background = activity.findViewById<View>(R.id.clockContainer).background as ColorDrawable
        assertEquals(app.getColor(R.color.background_lcd), background.color)
        assertEquals(6, prefs.getColorIndex())
    }

    @Test
    fun lightSensorChangesBrightnessOnlyWhenEnabled() {
        val light = sensor(Sensor.TYPE_LIGHT)
        val percent = launch().view(R.id.brightnessText)
        // Readings of 10 and then 5 settle at 50%. Turning the setting off while the screen runs
        // makes later readings leave the level alone.
        sense(light, 10f)
        sense(light, 5f)
        assertEquals("50%", percent.text.toString())
        prefs.setUseLightSensor(false)
        sense(light, 10f)
        assertEquals("50%", percent.text.toString())
    }

    @Test
    fun coveringProximitySensorTogglesTheScreen() {
        val proximity = sensor(Sensor.TYPE_PROXIMITY)
        val activity = launch()
        val date = activity.view(R.id.dateView)
        // A first reading of 0 leaves the screen active. Moving away to 5 and back to 0 makes it
        // inactive and hides the date.
        sense(proximity, 0f)
        assertTrue(activity.getViewModel<MainViewModel>().getActive())
        assertEquals(View.VISIBLE, date.visibility)
        sense(proximity, 5f)
        sense(proximity, 0f)
        assertFalse(activity.getViewModel<MainViewModel>().getActive())
        assertEquals(View.INVISIBLE, date.visibility)
    }

    @Test
    fun batteryShowsLevelBlinksWhenLowAndChargingKeepsScreenOn() {
        // Sent before launch so the sticky intent is read at start. 20% on battery is low.
        battery(20, 0)
        val activity = launch()
        val level = activity.view(R.id.batteryLevelView)
        // True when the keep-screen-on bit is set in the window flags.
        fun screenKeptOn() = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0
        assertEquals("20%", level.text.toString())
        assertFalse(screenKeptOn())
        // When low and unplugged, the level blinks with a 500 ms phase and starts hidden.
        assertEquals(View.INVISIBLE, level.visibility)
        advance(500)
        assertEquals(View.VISIBLE, level.visibility)
        advance(500)
        assertEquals(View.INVISIBLE, level.visibility)
        // At 45% on AC power the level stops blinking and the window is kept on.
        battery(45, BatteryManager.BATTERY_PLUGGED_AC)
        assertEquals("45%", level.text.toString())
        assertTrue(screenKeptOn())
        val steady = level.visibility
        advance(500)
        assertEquals(steady, level.visibility)
    }

    @Test
    fun periodicRefreshReReadsTheBattery() {
        battery(80, BatteryManager.BATTERY_PLUGGED_AC)
        val level = launch().view(R.id.batteryLevelView)
        // With the receiver gone only the refresh can see the new sticky intent.
        shadowOf(app).clearRegisteredReceivers()
        battery(30, 0)
        assertEquals("80%", level.text.toString())
        // Only after 5000 ms of scheduler time does the refresh read the sticky 30%.
        advance(5_000)
        assertEquals("30%", level.text.toString())
    }

    @Test
    fun brightnessStaysWithinBoundsAndColoursWrap() {
        // A bare store yields a MainViewModel outside any activity, so the bounds can be checked
        // without views.
        val store = ViewModelStore()
        val model = ViewModelStoreOwner { store }.getViewModel<MainViewModel>()
        val level = model.getBrightnessLevel()
        model.increaseBrightnessStep()
        // The top level is 1, and a step up from the start stays there.
        assertEquals(1f, level.value)
        // Readings of 100 and 0 map to 1 and 0.25. A step down from 0.25 stays at 0.25, so 0.25 is
        // the floor.
        model.onSensorChanged(100f)
        assertEquals(1f, level.value)
        model.onSensorChanged(0f)
        assertEquals(0.25f, level.value)
        model.decreaseBrightnessStep()
        assertEquals(0.25f, level.value)

        val colour = model.getColorIndex()
        // The live value holds colour resource ids. Previous from the start gives black and next
        // from black gives white, so the list wraps both ways.
        model.previousColor()
        assertEquals(R.color.black, colour.value)
        model.nextColor()
        assertEquals(R.color.white, colour.value)
        // -1 is no listed colour, and the next step is expected to fall back to white.
        colour.value = -1
        model.nextColor()
        assertEquals(R.color.white, colour.value)
    }
}
