/*
 * Runs the whole app in one test method, so the order of steps matters. System properties, the
 * location permission and the battery broadcast are set before MainActivity is built, so they are
 * in place while it starts up. The location fix is sent only after setup. The tap comes after the
 * fix, so the woken screen has something to show. Results are read straight from the activity's
 * text views. The server is closed as the last step.
 */
package start

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.belridex.bedsideclock.R
import com.belridex.bedsideclock.presentation.App
import com.belridex.bedsideclock.presentation.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import weatherserver.WeatherServer
import java.io.File

/**
 * The start: runs the app under Robolectric, which stands in for Android here. It serves the
 * weather stand-in on loopback, points the app at it and at stubs/remote_config.json, launches
 * MainActivity, gives one location fix (-Dlat, -Dlon), wakes the screen with a tap, then prints
 * the main screen and saves target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        val server = WeatherServer.start()
        // Set before the activity is built, so the weather URL is in place when the app starts up.
        System.setProperty("weather.api.url", server.baseUrl())
        System.setProperty("firebase.remoteconfig.file", "stubs/remote_config.json")
        val app = RuntimeEnvironment.getApplication() as App
        // Granted ahead of launch so that the location fix simulated later can reach the app.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // A sticky broadcast is kept after sending, so the activity can read it when it starts
        // even though it was sent first. Level 80 of scale 100 on AC power is what the battery
        // view should show.
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
        )

        // setup() moves the activity through create, start and resume. idle() then runs whatever
        // it posted to the main looper.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()

        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = System.getProperty("lat", "51.5074").toDouble()
            longitude = System.getProperty("lon", "-0.1278").toDouble()
            time = System.currentTimeMillis()
        }
        // Sent only after setup, once the activity has had the chance to register for location
        // updates.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        looper.idle()

        val now = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, make a single tap.
        activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        activity.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100f, 100f, 0))
        val weather = activity.requireViewById<TextView>(R.id.weatherView)
        // The weather reply arrives on another thread, so the loop sleeps and drains the looper
        // until text appears or 5000 ms of wall time pass. The body runs at least once. On timeout
        // the run goes on and prints an empty temperature.
        val deadline = System.currentTimeMillis() + 5000
        do {
            Thread.sleep(50)
            looper.idle()
        } while (weather.text.isEmpty() && System.currentTimeMillis() < deadline)

        // requireViewById throws if the id is missing from the inflated layout, so a missing view
        // stops the run instead of printing null.
        fun text(id: Int) = activity.requireViewById<TextView>(id).text
        println("time:        ${text(R.id.hoursView)}:${text(R.id.minutesView)}:${text(R.id.secondsView)} ${text(R.id.amPmView)}")
        println("date:        ${text(R.id.dateView)}")
        println("temperature: ${weather.text}")
        println("sunrise:     ${text(R.id.primaryTextView)}")
        println("sunset:      ${text(R.id.secondaryTextView)}")
        println("battery:     ${text(R.id.batteryLevelView)}")
        println("next alarm:  ${text(R.id.alarmView)}")

        val screen = activity.window.decorView
        // The bitmap is sized to the decor view as it is laid out. The class's native graphics
        // mode is what lets draw() fill it with real pixels.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The quality of 100 has no effect on lossless PNG. The target directory must already
        // exist, or opening the stream throws.
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot:  target/main-screen.png")
        server.close()
    }
}
