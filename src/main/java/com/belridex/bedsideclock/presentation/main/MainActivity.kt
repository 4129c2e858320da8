/*
 * Shows a clock screen whose views are bound to MainViewModel, and feeds it touches, clicks, light
 * and proximity readings, battery broadcasts and location fixes. The views are redrawn when the
 * view model's LiveData changes. onCreate must bind the layout, register observers, fill the view
 * lists and build the battery receiver and sensors before onResume registers them. onPause
 * unregisters the same sensors, receiver and location listener, so both methods must stay paired.
 * Several clicks only emit view model events, and the observers in observeViewModel turn those
 * events into a dialog, the alarm app or the settings screen.
 */
package com.belridex.bedsideclock.presentation.main

import android.Manifest
import android.app.AlarmManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.AlarmClock
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import about.AboutDialog
import app.analytics.WeatherSettingsTracker
import app.binding.ActivityMainBinding
import gesture.GestureHandler
import location.LocationHelper
import log.Log
import app.prefs.AppPreferences
import app.startup.NotificationHelper
import app.startup.PermissionHelper
import app.startup.RemoteConfigManager
import ui.DialogHelper
import ui.PercentFormatter
import app.format.TimeFormatter
import com.belridex.bedsideclock.R
import com.belridex.bedsideclock.presentation.main.viewmodels.MainViewModel
import com.belridex.bedsideclock.presentation.settings.SettingsActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Calendar
import java.util.Locale

class MainActivity : AppCompatActivity(), LocationHelper.Listener, SensorEventListener {

    private val viewModel: MainViewModel by viewModel()

    private val locationHelper: LocationHelper by inject()

    private val logger: WeatherSettingsTracker by inject()

    private val preferences: AppPreferences by inject()

    private val settingsStore: AppPreferences by inject()

    private val remoteConfigManager: RemoteConfigManager by inject()

    private val notificationHelper: NotificationHelper by inject()

    private val permissionHelper: PermissionHelper by inject { parametersOf(this) }

    private lateinit var binding: ActivityMainBinding

    private lateinit var devicePluggedInReceiver: BroadcastReceiver

    private lateinit var sensorManager: SensorManager

    /**
     * Width of clockContainer from the latest layout pass; updated on every pass by
     * updateViewSizes.
     */
    private var measuredWidth = 0

    /**
     * Largest clockContainer height seen so far; updateViewSizes only ever raises it, so a shorter
     * later layout does not lower it.
     */
    private var measuredHeight = 0

    /**
     * Stays null unless the proximity preference was on when initSensors ran, or the device has no
     * such sensor; onResume and onPause skip registration while it is null.
     */
    private var proximitySensor: Sensor? = null

    private var lightSensor: Sensor? = null

    private lateinit var displayMetrics: DisplayMetrics

    /**
     * Compares the latest width with the largest height seen; for example, width 1080 and height
     * 1920 give true, while equal sizes give false, so a square container counts as landscape.
     */
    private val isPortrait: Boolean
        get() = measuredHeight > measuredWidth

    private val isLandscapeMode: Boolean
        get() = !isPortrait

    private lateinit var gestureDetector: GestureDetectorCompat

    /**
     * The four view lists are filled once in setupViews and read by applyWeatherAlpha and
     * applyBrightness to restyle whole groups at once.
     */
    private var timeViews : List<View> = listOf()

    private var timeShadowViews : List<View> = listOf()

    private var statusViews : List<View> = listOf()

    private var batteryViews : List<View> = listOf()

    private fun hideSystemUi() {

        // The immersive flag below is only available from KitKat on, so older devices keep their
        // system bars.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return
        }

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE
    }

    private fun setupViews() {
        statusViews = listOf(
            binding.dateView,
            binding.alarmView,
            binding.alarmIcon,
            binding.alarmButton,
            binding.sunriseSunsetLayout.secondaryTextView,
            binding.sunriseSunsetLayout.sunIcon,
            binding.sunriseSunsetLayout.primaryTextView,
            binding.settingsButton
        )
        
        batteryViews = listOf(
            binding.batteryLevelView,
            binding.batteryIcon
        )

        timeViews = listOf(
            binding.timeLayout.hoursView,
            binding.timeLayout.timeSeparatorView,
            binding.timeLayout.minutesView,
            binding.timeLayout.secondsView,
            binding.timeLayout.amPmView
        )

        timeShadowViews = listOf(
            binding.timeLayout.hoursShadowView,
            binding.timeLayout.minutesShadowView,
            binding.timeLayout.secondsShadowView,
            binding.timeLayout.amPmShadowView
        )

        // Runs on every layout pass of the container, so the orientation used by the gesture
        // handler follows the latest measured size.
        binding.clockContainer.viewTreeObserver.addOnGlobalLayoutListener {
            updateViewSizes()
        }

        // Most of these clicks only call the view model; separator, alarm and settings clicks emit
        // events that observeViewModel turns into opening the alarm app, the about dialog and the
        // settings screen.
        binding.dateView.setOnClickListener { onDateClick() }

        binding.timeLayout.amPmView.setOnClickListener { onAmPmClick() }

        binding.timeLayout.amPmShadowView.setOnClickListener { onAmPmShadowClick() }

        binding.timeLayout.secondsView.setOnClickListener { onSecondsClick() }

        binding.timeLayout.secondsShadowView.setOnClickListener { onSecondsShadowClick() }

        binding.timeLayout.timeSeparatorView.setOnClickListener { onTimeSeparatorClick() }

        binding.weatherView.setOnClickListener { onWeatherClick() }

        binding.alarmButton.setOnClickListener { onAlarmClick() }

        binding.settingsButton.setOnClickListener { onSettingsClick() }

    }

    private fun updateViewSizes() {
        measuredWidth = binding.clockContainer.measuredWidth
        // Height only grows, so isPortrait compares the current width with the tallest layout
        // seen.
        if (measuredHeight <= binding.clockContainer.measuredHeight) {
            measuredHeight = binding.clockContainer.measuredHeight
        }
    }

    private fun onDateClick() = viewModel.nextDateStyle()

    private fun onAmPmClick() = viewModel.toggleSeconds()

    private fun onAmPmShadowClick() = viewModel.toggleSeconds()

    private fun onSecondsClick() = viewModel.toggleFormat()

    private fun onSecondsShadowClick() = viewModel.toggleFormat()

    private fun onTimeSeparatorClick() = viewModel.emitStopEvent()

    private fun onWeatherClick() = viewModel.cycleMode()

    private fun onAlarmClick() = viewModel.emitSnooze()

    private fun onSettingsClick() = viewModel.emitReset()

    /**
     * Maps gestures to view model calls: horizontal swipes step brightness, vertical swipes change
     * color and then activate, and a tap toggles the active state.
     */
    private fun createGestureHandler(): GestureHandler {
        val listener = object : GestureHandler.Listener {
            override fun onSwipeLeft() {
                viewModel.decreaseBrightnessStep()
            }

            override fun onTap() {
                viewModel.toggleActive()
                // Read after toggling, so the system bars are hidden only when the tap has just
                // made the clock inactive.
                if (!viewModel.getActive()) {
                    hideSystemUi()
                }
            }

            override fun onLongPress() {
                // not used
            }

            override fun onSwipeRight() {
                viewModel.increaseBrightnessStep()
            }

            override fun onSwipeUp() {
                viewModel.previousColor()
                viewModel.activate()
            }

            override fun onSwipeDown() {
                viewModel.nextColor()
                viewModel.activate()
            }
        }

        // Orientation is passed as a lambda, so the handler reads isLandscapeMode when a gesture
        // happens rather than the value at creation time.
        return GestureHandler(displayMetrics, { isLandscapeMode }, listener)
    }

    private fun initGestureDetector() {
        // displayMetrics must already be assigned, which onCreate does before calling this.
        gestureDetector = GestureDetectorCompat(this, createGestureHandler())
    }

    private fun observeViewModel() {
        // LiveData delivers only once the activity is started, so the view lists filled later in
        // onCreate by setupViews are ready when these observers first run.
        viewModel.getBrightnessLevel().observe(this, Observer { it?.let { level -> applyWeatherAlpha(level) } })
        viewModel.getColorIndex().observe(this, Observer { it?.let { colorRes -> applyBrightness(colorRes) } })
        viewModel.getWeatherUpdatedEvent().observe(this, Observer { checkBatteryStatus() })
        viewModel.getStartEvent().observe(this, Observer { updateNextAlarm() })
        viewModel.getSnoozeEvent().observe(this, Observer { showAboutDialog() })
        viewModel.getStopEvent().observe(this, Observer { openAlarmApp() })
        viewModel.getResetEvent().observe(this, Observer { openSettings() })
        // Night mode follows the charger state set in onBatteryChanged: plugged in keeps the
        // screen on, unplugged lets it time out.
        viewModel.getNightMode().observe(this, Observer {
            if (it) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)  // keep screen on in night mode
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)  // allow to turn off screen after timeout
            }
        })
    }

    private fun initBatteryReceiver() {
        devicePluggedInReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A null intent is ignored; otherwise the broadcast is handled like the sticky
                // status read in checkBatteryStatus.
                if (intent != null) {
                    onBatteryChanged(intent)
                }
            }
        }
    }

    private fun initSensors() {
        // Only the sensors are looked up here; listeners are attached in onResume and removed in
        // onPause.
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager

        // proximity sensor only if enabled in preferences
        if (preferences.isUseProximitySensor()) {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        }

        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT)
    }

    /**
     * Separate from the activity's own listener, which only handles proximity; every light
     * reading's first value is passed to the view model.
     */
    private val lightSensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            viewModel.onSensorChanged(event.values[0])
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
            // not used
        }
    }

    private fun onBatteryChanged(intent: Intent) {
        // Level is divided by scale to give a fraction; for example, level 45 and scale 100 pass
        // 0.45 to setBrightness.
        intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1).let { level ->
            intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1).let { scale ->
                viewModel.setBrightness(level.toFloat() / scale.toFloat())
            }
        }

        // Any non-zero plug type (AC, USB or wireless) counts as plugged in and turns night mode
        // on.
        intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0).let { plugged ->
            viewModel.setNightMode(plugged > 0)
        }
    }

    private fun checkBatteryStatus() {
        // With a null receiver this only returns the last sticky battery broadcast without
        // registering anything, so nothing needs unregistering.
        val intent = registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

        if (intent != null) {
            onBatteryChanged(intent)
        }
    }

    private fun requestLocationPermission() {

        // request for fine location access permission only if weather or sunrise/sunset are required
        if (!preferences.isWeatherOrSunriseShown()) {
            return
        }

        // Depending on the current permission state, the helper either runs the rationale lambda
        // or, once access is granted, starts location updates.
        permissionHelper.checkPermission(
            permission = Manifest.permission.ACCESS_FINE_LOCATION,
            rationale = { showLocationRationaleDialog() },
            permissionGranted = { startLocationUpdates() }
        )
    }

    private fun openAlarmApp() {
        logger.trackSetAlarmClicked()
        val openAlarmApp = Intent(AlarmClock.ACTION_SET_ALARM)
        // Starts the alarm app in its own task; if no app handles ACTION_SET_ALARM, the exception
        // is logged and nothing else happens.
        openAlarmApp.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            startActivity(openAlarmApp)
        } catch (e: ActivityNotFoundException) {
            logger.logException(e)
        }
    }

    /**
     * Receives the brightness level observed from the view model and sets it as the alpha of every
     * grouped view except LinearLayout containers, including the shadow digits.
     */
    private fun applyWeatherAlpha(alpha: Float) {
        (statusViews + batteryViews + timeViews + timeShadowViews - binding.weatherView).forEach { textView ->
            // skip layout containers
            if (textView !is LinearLayout) {
                textView.alpha = alpha
            }
        }
        // The percent label is restyled at a fixed half alpha, so it stays readable whatever level
        // the other views get.
        binding.brightnessText.text = PercentFormatter.format(alpha)
        binding.brightnessText.alpha = 0.5f
    }

    /**
     * colorRes is a color resource id; TextViews take it as text color and ImageViews as a tint,
     * while other view types are left unchanged.
     */
    private fun applyBrightness(colorRes: Int) {
        (timeViews + statusViews + batteryViews - binding.weatherView - binding.brightnessText).forEach { view ->
            when (view) {
                is TextView -> {
                    view.setTextColor(ContextCompat.getColor(this, colorRes))
                }
                is ImageView -> {
                    view.setColorFilter(ContextCompat.getColor(this, colorRes))
                }
            }
        }

        val inactiveColor: Int
        // Black text switches the container to the LCD background and the shadow digits to the LCD
        // inactive color; any other color uses the standard pair.
        if (colorRes == R.color.black) {
            binding.clockContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.background_lcd))
            inactiveColor = R.color.inactive_lcd
        } else {
            binding.clockContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.background))
            inactiveColor = R.color.inactive
        }
        (timeShadowViews).forEach { textView ->
            if (textView is TextView) {
                textView.setTextColor(ContextCompat.getColor(this, inactiveColor))
            }
        }
    }

    private fun setUpNotifications() {
        notificationHelper.createNotificationChannel()
        notificationHelper.fetchTokenIfMissing()
    }

    private fun updateNextAlarm() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // A missing service or no scheduled alarm leaves the time at 0, which selects the
            // set_alarm text below.
            val alarm = getSystemService(ALARM_SERVICE) as AlarmManager?
            val calendar = Calendar.getInstance(Locale.ENGLISH)
            calendar.timeInMillis = alarm?.nextAlarmClock?.triggerTime ?: 0

            if (calendar.timeInMillis != 0L) {
                binding.alarmView.text = TimeFormatter.formatTime(calendar.time, preferences.isAmPm())
            } else {
                binding.alarmView.text = getString(R.string.set_alarm)
            }
        } else {
            // Before Lollipop the next alarm is read as the text already formatted by the system,
            // then upper-cased with the root locale so the result does not depend on the device
            // language.
            val nextAlarm = Settings.System.getString(contentResolver, Settings.System.NEXT_ALARM_FORMATTED)
            if (!nextAlarm.isNullOrEmpty()) {
                binding.alarmView.text = nextAlarm.uppercase(Locale.ROOT)
            } else {
                binding.alarmView.text = getString(R.string.set_alarm)
            }
        }
    }

    private fun showLocationRationaleDialog() {
        // The lambda handed to DialogHelper is what actually requests the permission, so the
        // system prompt appears only through this dialog path.
        DialogHelper.showRationale(this, R.string.location_access_rationale) {
            permissionHelper.requestLocationPermission()
        }
    }

    /**
     * Open the settings screen of the app
     */
    private fun openSettings() {
        // The result comes back in onActivityResult, which checks only the result code, not this
        // request code.
        startActivityForResult(Intent(this, SettingsActivity::class.java), 1)
    }

    private fun startLocationUpdates() {

        if (!preferences.isShowWeather() && !preferences.isShowSunriseSunset()) {
            return
        }

        // The activity is the listener, so fixes arrive in onLocationReceived or onLocationUpdated
        // below.
        locationHelper.requestUpdates(this)
    }

    private fun showAboutDialog() {
        AboutDialog().show(supportFragmentManager, "ABOUT_DIALOG")
        logger.trackAboutDialogShown()
    }

    // LocationHelper.Listener [

    override fun onLocationReceived(location: Location) {
        viewModel.setLocation(location.latitude, location.longitude)
        // After the first fix the listener is removed, so only this single location reaches the
        // view model through this callback.
        locationHelper.removeListener(this)
    }

    override fun onLocationUpdated(location: Location) {
        viewModel.setLocation(location.latitude, location.longitude)
    }

    override fun onLocationUnavailable() {
    }

    // LocationHelper.Listener ]

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result with this code starts a fresh MainActivity so the screen is rebuilt with the
        // new settings.
        if (resultCode == SettingsActivity.THEME_CHANGED) {
            // restart the main screen when settings return code 100
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        logger.logEvent("MainActivity onCreate")

        // Must be set before initGestureDetector, which hands these metrics to the gesture
        // handler.
        displayMetrics = resources.displayMetrics

        // The view model is added as a lifecycle observer, so it receives the activity's lifecycle
        // callbacks.
        lifecycle.addObserver(viewModel)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Keeps the screen on from the start; the night mode observer may later clear this flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        remoteConfigManager.loadRemoteConfig()

        // Order matters: the gesture detector needs displayMetrics, and the receiver and sensors
        // must exist before onResume registers them.
        initGestureDetector()
        observeViewModel()
        setupViews()

        initBatteryReceiver()
        initSensors()
        requestLocationPermission()
        setUpNotifications()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.d(">>> onNewIntent")
        // A new intent stops the view model timer and asks for location again; onResume then
        // restarts the timer scope.
        viewModel.stopTimer()
        requestLocationPermission()
    }

    override fun onPause() {
        logger.logEvent("MainActivity onPause")
        // Everything registered in onResume is unregistered here; unregisterReceiver throws if the
        // receiver was never registered, so these calls rely on onResume having run.
        locationHelper.removeListener(this)
        if (proximitySensor != null) {
            sensorManager.unregisterListener(this, proximitySensor)
        }
        if (lightSensor != null) {
            sensorManager.unregisterListener(lightSensorListener, lightSensor)
        }
        unregisterReceiver(devicePluggedInReceiver)
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Granting access starts location updates; denial shows a reminder and records the denial.
        permissionHelper.onRequestPermissionsResult(
            requestCode = requestCode,
            permissions = permissions,
            grantResults = grantResults,
            permissionGranted = { startLocationUpdates() },
            permissionDenied = {
                DialogHelper.showReminder(this, R.string.location_access_rationale_reminder)
                logger.trackLocationPermissionDenied()
            }
        )
    }

    override fun onResume() {
        super.onResume()
        if (proximitySensor != null) {
            sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
        updateNextAlarm()
        if (lightSensor != null) {
            sensorManager.registerListener(lightSensorListener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
        // Registering for this sticky broadcast also delivers the current battery state at once,
        // so brightness and night mode are set without waiting for a change.
        registerReceiver(devicePluggedInReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        viewModel.startTimerScope()
        viewModel.startPeriodicRefresh()
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_PROXIMITY) {
            // A reading of exactly 0 toggles the active state (active leads to deactivate,
            // inactive to activate); any other reading only schedules a refresh.
            if (event.values[0] == 0f) {
                if (viewModel.getActive()) {
                    viewModel.deactivate()
                } else {
                    viewModel.activate()
                }
            } else {
                viewModel.scheduleRefresh()
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // not used
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Be sure to call the superclass implementation
        gestureDetector.onTouchEvent(event)
        // The detector's own return value is ignored; only the superclass result is returned.
        return super.onTouchEvent(event)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // hide system bars 250ms after gaining focus
        if (hasFocus) {
            // A new Handler is created on each focus gain, so each one queues a separate delayed
            // hide.
            Handler().postDelayed({ hideSystemUi() }, 250)
        }
    }

    companion object
}
