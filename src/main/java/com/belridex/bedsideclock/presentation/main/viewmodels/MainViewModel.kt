/*
 * Drives a bedside clock screen: it holds the display state (date text, temperature, brightness,
 * text color, dim and night flags) in LiveData and one-shot ViewEvents for the UI to observe, and
 * persists user choices through AppPreferences. Collaborators come lazily from Koin, and the clock
 * and sun-time logic is handed to ClockViewModel and SunTimeViewModel. Each user action calls
 * activate(), which marks the screen active, refreshes the date, weather and sun times, and arms a
 * 10-second timer that calls deactivate(). RxJava timers drive the blinking, the touch highlight
 * and the periodic weather ticks, each in its own CompositeDisposable so it can be restarted
 * alone.
 */
package com.belridex.bedsideclock.presentation.main.viewmodels

import app.analytics.WeatherSettingsTracker
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belridex.bedsideclock.R
import com.belridex.bedsideclock.domain.models.TempUnit
import com.belridex.bedsideclock.domain.models.WeatherModel
import com.belridex.bedsideclock.domain.models.WeatherRequestError
import app.clock.ClockViewModel
import app.clock.SunTimeViewModel
import events.ViewEvent
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import app.prefs.AppPreferences
import ui.PercentFormatter
import app.units.convert
import app.units.kelvinToCelsius
import domain.WeatherRepository
import domain.WeatherRepositoryProvider

class MainViewModel(
        private val celsiusFormat: String,
        private val fahrenheitFormat: String
) : ViewModel(), KoinComponent, LifecycleObserver {

    private val dataSource by lazy {
        getKoin().get<WeatherRepositoryProvider>()
    }

    private val weatherService by lazy {
        getKoin().get<WeatherRepository>()
    }

    private val keyValueStore by lazy {
        getKoin().get<AppPreferences>()
    }

    private val tracker by lazy {
        getKoin().get<WeatherSettingsTracker>()
    }

    private val settings by lazy {
        getKoin().get<AppPreferences>()
    }

    /**
     * Renames the JVM getter of this delegated property so it does not clash with the public
     * getClockTimer() function further down.
     */
    @get:JvmName("clockTimerLazy")
    private val clockTimer by lazy {
        getKoin().get<ClockViewModel>()
    }

    /**
     * Renames the JVM getter for the same reason, to avoid a clash with getSunCalculator().
     */
    @get:JvmName("sunCalculatorLazy")
    private val sunCalculator by lazy {
        getKoin().get<SunTimeViewModel>()
    }

    // 0 - white, 1 - green, 2 - yellow, 3 - orange, 4 - red, 5 - blue, 6 - black
    private val colorIds = intArrayOf(R.color.white, R.color.green, R.color.yellow, R.color.orange,
            R.color.red, R.color.blue, R.color.black)

    /**
     * The order follows the java.text.DateFormat constants FULL=0, LONG=1, MEDIUM=2, SHORT=3, so a
     * position in this array equals the style value stored in preferences.
     */
    private val dateStyles = intArrayOf(DateFormat.FULL, DateFormat.LONG, DateFormat.MEDIUM, DateFormat.SHORT)

    /**
     * The last light-sensor reading, kept even while the sensor is ignored so that the first
     * reading after it is turned on compares against a recent value.
     */
    private var lastSensorValue = 0f
    private var brightness = 1f
    /**
     * The highest reading seen so far, plus a tiny margin, so the change ratio in onSensorChanged
     * stays below 1.
     */
    private var maxSensorValue = 1f
    /**
     * NaN means no location yet; fetchWeatherIfReady makes no request until setLocation supplies
     * both coordinates.
     */
    private var latitude = Double.NaN
    private var longitude = Double.NaN
    private var active = false
    /**
     * The stored style value is used directly as an index into dateStyles, which works because the
     * DateFormat constants are 0 to 3.
     */
    private var dateStyleIndex = settings.getDateFormat()

    private val dateText = MutableLiveData<String>()
    private val temperatureText = MutableLiveData<String>()
    private val brightnessIcon = MutableLiveData<String>()
    private val loading = MutableLiveData<Boolean>()
    private val dimmed = MutableLiveData<Boolean>()
    private val running = MutableLiveData<Boolean>()
    private val nightMode = MutableLiveData<Boolean>()
    private val brightnessLevel = MutableLiveData<Float>()
    /**
     * Despite its name, this holds a color resource id from colorIds, not a position; nextColor
     * and previousColor turn it back into a position with indexOf.
     */
    private val colorIndex = MutableLiveData<Int>()
    private val touched = MutableLiveData<Boolean>()

    private val weatherUpdatedEvent = ViewEvent<Unit>()
    private val snoozeEvent = ViewEvent<Unit>()
    private val startEvent = ViewEvent<Unit>()
    private val stopEvent = ViewEvent<Unit>()
    private val resetEvent = ViewEvent<Unit>()

    private val updateDisposable = CompositeDisposable()
    private val tickDisposable = CompositeDisposable()
    private val refreshDisposable = CompositeDisposable()
    private val touchDisposable = CompositeDisposable()
    private val periodicDisposable = CompositeDisposable()
    private val blinkDisposable = CompositeDisposable()

    /**
     * The last fetched weather, kept so refreshDisplay can show its Kelvin temperature again in
     * the other unit without a new request.
     */
    private var weather: WeatherModel? = null

    private var nightModeFlag = false

    init {
        brightnessLevel.value = settings.getBrightness()
        colorIndex.value = colorIds[settings.getColorIndex()]
        running.value = false
        dimmed.value = false
        sunCalculator.sunTimesVisible.value = false
        loading.value = false
        touched.value = false
        // The clock is shared by every screen, so each new screen starts its blinking again.
        clockTimer.refreshTimer()
    }

    fun toggleFormat() {
        clockTimer.toggleFormat()
    }

    fun advanceDateStyle() {
        // Wraps after the last style: SHORT at index 3 becomes 4, which is past the end, so it
        // goes back to 0 (FULL).
        dateStyleIndex++
        if (dateStyleIndex > dateStyles.size - 1) dateStyleIndex = 0
        settings.setDateFormat(dateStyles[dateStyleIndex])
        // The index is passed as a style, which gives the right label only because the index and
        // the DateFormat constant are the same number.
        tracker.trackDateFormatSelected(dateStyleIndex, dateStyleName(dateStyleIndex))
    }

    fun startTimerScope() {
        clockTimer.observeTime(viewModelScope)
    }

    fun toggleActive() {
        if (active) {
            deactivate()
        } else {
            activate()
        }
    }

    fun nextDateStyle() {
        advanceDateStyle()
        // Activating right after the change redraws the date text in the new style.
        activate()
    }

    fun restartClock() {
        toggleFormat()
        activate()
    }

    /**
     * Turns a DateFormat style constant into the label sent to analytics.
     */
    private fun dateStyleName(style: Int) = when (style) {
        DateFormat.FULL -> {
            "FULL"
        }
        DateFormat.LONG -> {
            "LONG"
        }
        DateFormat.MEDIUM -> {
            "MEDIUM"
        }
        DateFormat.SHORT -> {
            "SHORT"
        }
        else -> {
            "not defined"
        }
    }

    fun stopTimer() {
        clockTimer.refreshTimer()
    }

    fun nextColor() {
        // If the current value is not in colorIds, indexOf returns -1, so the next color becomes
        // the first one, white.
        var newIndex = colorIds.indexOf(colorIndex.value ?: 0) + 1
        if (newIndex > colorIds.size - 1) {
            newIndex = 0
        }
        colorIndex.value = colorIds[newIndex]
        // The position, not the resource id, is saved; init maps it back through colorIds.
        settings.setColorIndex(newIndex)
        tracker.trackColorSelected(newIndex, colorName(newIndex))
    }

    fun previousColor() {
        var newIndex = colorIds.indexOf(colorIndex.value ?: 0) - 1
        if (newIndex == -1) {
            newIndex = colorIds.size - 1
        }
        colorIndex.value = colorIds[newIndex]
        settings.setColorIndex(newIndex)
        tracker.trackColorSelected(newIndex, colorName(newIndex))
    }

    fun cycleMode() {
        refreshDisplay()
        activate()
    }

    /**
     * Toggles between Celsius and Fahrenheit, and if weather is already loaded, redraws it at once
     * from its Kelvin value in the new unit.
     */
    fun refreshDisplay() {
        settings.toggleTempUnit()

        weather?.let {
            updateTemperatureString(it.temperatureInKelvin)
        }

        if (settings.getTempUnit() == TempUnit.CELSIUS) {
            tracker.trackCelsiusSelected()
        } else {
            tracker.trackFahrenheitSelected()
        }
    }

    /**
     * Activate logic, start timers if needed
     */
    fun activate() {
        active = true

        // Restarts the 10-second timer, so each new interaction keeps the screen active for
        // another 10 seconds.
        scheduleRefresh()
        updateDateText()
        fetchWeatherIfReady()

        sunCalculator.updateSunTimes(latitude, longitude, active)

        running.value = true

        // Unlike updateBrightnessUi, this formula does not check active, because active has just
        // been set to true.
        dimmed.value = brightness < 1f || !nightModeFlag
    }

    /**
     * Clear active state,
     * cancel everything except system data subscription
     */
    fun deactivate() {
        active = false

        // Only the auto-deactivate timer is cancelled; blinking, touch and periodic timers keep
        // running.
        refreshDisposable.clear()

        running.value = false
        dimmed.value = false
        loading.value = false
        sunCalculator.sunTimesVisible.value = false
    }

    fun setLocation(lat: Double, lon: Double) {
        latitude = lat
        longitude = lon

        // Weather and sun times are only refreshed here while active; when inactive, the new
        // coordinates wait for the next activate().
        if (active) {
            fetchWeatherIfReady()
            sunCalculator.updateSunTimes(latitude, longitude, active)
        }
    }

    private fun fetchWeatherIfReady() {
        // A request needs the weather API enabled, weather shown, and both coordinates known.
        if (settings.isWeatherApiEnabled() && settings.isShowWeather()) {
            if (!latitude.isNaN() && !longitude.isNaN()) {
                fetchWeather()
            }
        }
    }

    private fun fetchWeather() {
        // viewModelScope runs on the main dispatcher, so the loading.value writes below happen on
        // the main thread.
        viewModelScope.launch {
            try {
                val currentWeather = weatherService.getWeather(latitude, longitude)

                // Analytics only count requests that actually went to the network, not cached
                // answers.
                if (!currentWeather.cached) {
                    tracker.trackWeatherRequest(settings.getWeatherApiKey())
                    tracker.trackWeatherTemperature(kelvinToCelsius(currentWeather.temperatureInKelvin))
                }
                weather = currentWeather
                // An empty temperature string is shown as empty text instead of being put into the
                // unit format.
                temperatureText.postValue(if (currentWeather.temperature.isEmpty()) "" else formatTemperatureString(currentWeather.temperature))

                // If the screen went inactive while the request was running, loading ends up
                // false.
                loading.value = active
            } catch (ex: WeatherRequestError) {
                tracker.trackWeatherApiError(ex.errorCode)
                tracker.logException(ex)

                temperatureText.postValue("")
                loading.value = false
            } catch (ex: Exception) {
                tracker.trackNetworkError()
                tracker.logException(ex)

                temperatureText.postValue("")
                loading.value = false
            }
        }
    }

    /**
     * Converts Kelvin into the current unit; the temporary WeatherModel only holds the values
     * while they are formatted.
     */
    private fun updateTemperatureString(temperatureInKelvin: Double) {
        val currentWeather = WeatherModel()
        currentWeather.temperatureInKelvin = temperatureInKelvin
        currentWeather.temperature = convert(temperatureInKelvin, settings.getTempUnit()).toString()
        temperatureText.value = formatTemperatureString(currentWeather.temperature)
    }

    private fun formatTemperatureString(temp: String): String {
        // The unit is read again here, so a unit change between the request and its display is
        // still formatted with the right pattern.
        return String.format(if (settings.getTempUnit() == TempUnit.CELSIUS) celsiusFormat else fahrenheitFormat, temp)
    }

    fun increaseBrightnessStep() {
        increaseBrightness(0.01f, true)
    }

    fun decreaseBrightnessStep() {
        decreaseBrightness(0.01f, true)
    }

    fun emitSnooze() {
        snoozeEvent.emit(Unit)
    }

    fun emitStopEvent() {
        stopEvent.emit(Unit)
    }

    fun emitReset() {
        resetEvent.emit(Unit)
    }


    /**
     * Moves the brightness by the relative change in light, scaled by the current level.
     */
    fun onSensorChanged(value: Float) {
        if (!settings.isUseLightSensor()) {
            lastSensorValue = value
            return
        }

        if (value > maxSensorValue) {
            // Example: a reading of 100 above a maximum of 80 makes the maximum 100.000001, so the
            // ratio below stays just under 1.
            maxSensorValue = value + 1e-6f
        }

        // Example: level 0.8, maximum 100, last reading 40, new reading 60 gives 20/100*0.8 =
        // 0.16, which raises the level to 0.96.
        val change = (Math.abs(lastSensorValue - value) / maxSensorValue) * (brightnessLevel.value ?: 1.0f)
        if (value > lastSensorValue) {
            increaseBrightness(change, false)
        } else {
            decreaseBrightness(change, false)
        }

        lastSensorValue = value
    }

    fun toggleSeconds() {
        clockTimer.toggleSeconds()
        activate()
        // Sun times are updated again after activate(), then observers are told that the clock
        // started.
        sunCalculator.updateSunTimes(latitude, longitude, active)
        startEvent.emit(Unit)
    }

    private fun reapplyBrightness() {
        // Stops any blinking before the stored brightness is applied again.
        blinkDisposable.clear()
        setBrightness(brightness)
    }

    fun setNightMode(enabled: Boolean) {
        nightModeFlag = enabled

        // Blinking only starts with night mode off and brightness at 0.5 or below.
        if (enabled || brightness > 0.5f) {
            reapplyBrightness()
        } else {
            startBlink()
        }

        if (nightModeFlag) {
            nightMode.value = true
        } else {
            // With night mode off, the night-mode look is still kept as long as brightness is
            // above 0.25.
            nightMode.value = brightness > 0.25
        }

    }

    /**
     * Start blink only when night mode is disabled
     */
    private fun startBlink() {
        blinkDisposable.clear()
        // Toggles dimmed every 500 ms; if the main thread falls behind, ticks are dropped instead
        // of piling up.
        val disposable = Flowable.interval(500L, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { dimmed.value = !(dimmed.value ?: false) }

        blinkDisposable.add(disposable)
    }

    fun scheduleRefresh() {
        // The clear comes before the active check, so calling this while inactive still cancels a
        // pending deactivate.
        refreshDisposable.clear()

        if (!active) {
            return
        }

        // A single tick after 10 seconds, which calls deactivate through onRefreshTick; errors are
        // swallowed.
        val disposable = Flowable
                .timer(10L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onRefreshTick(it) }, { ignoreRefreshError(it) })

        refreshDisposable.add(disposable)
    }

    fun startPeriodicRefresh() {
        periodicDisposable.clear()
        // The first tick comes after 5 seconds, then one every 60 seconds; each one only fires
        // weatherUpdatedEvent for observers.
        val disposable = Observable.interval(5L, 60L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { emitWeatherUpdate(it) }

        periodicDisposable.add(disposable)
    }

    private fun showTouch() {
        touched.value = true
        scheduleTouchClear()
    }

    /**
     * Clear touched state 500 ms after latest press
     */
    private fun scheduleTouchClear() {
        // Each press cancels the previous timer, so the 500 ms are counted from the latest press.
        touchDisposable.clear()
        if (touched.value == false) {
            return
        }
        val disposable = Flowable.timer(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ clearTouch() }, { ignoreError(it) })

        touchDisposable.add(disposable)
    }

    private fun clearTouch() {
        touched.value = false
    }


    /**
     * The tick value is not used; any tick ends the active state.
     */
    private fun onRefreshTick(tick: Long) {
        deactivate()
    }

    /**
     * Shows today's date in the selected date style
     */
    private fun updateDateText() {
        // Reads the style from preferences, so a change made by advanceDateStyle shows on the next
        // call.
        val dateFormat = DateFormat.getDateInstance(settings.getDateFormat())
        dateText.value = dateFormat.format(Date())
    }

    /**
     * Notifies observers on each periodic refresh tick
     */
    private fun emitWeatherUpdate(tick: Long) {
        weatherUpdatedEvent.emit(Unit)
    }

    private fun increaseBrightness(change: Float, manual: Boolean) {
        if (manual) showTouch()

        // Capped at 1.0; the saved value is only written when it differs from the cached one.
        var value = (brightnessLevel.value ?: 1.0f) + change
        if (value >= 1) {
            value = 1.0f
        }
        brightnessLevel.value = value

        if (settings.getCachedBrightness() != value) {
            settings.setBrightness(value)
        }

        if (manual) tracker.trackBrightness(value)
    }

    private fun decreaseBrightness(change: Float, manual: Boolean) {
        if (manual) showTouch()

        // Floored at 0.25; for example 0.26 minus 0.02 gives 0.24, which is raised to 0.25.
        var value = (brightnessLevel.value ?: 1.0f) - change
        if (value <= 0.25f) {
            value = 0.25f
        }
        brightnessLevel.value = value

        if (settings.getCachedBrightness() != value) {
            settings.setBrightness(value)
        }

        if (manual) tracker.trackBrightness(value)
    }

    /**
     * Maps a position in colorIds to its analytics label, in the same order as the color comment
     * above.
     */
    private fun colorName(index: Int) = when (index) {
        0 -> {
            "white"
        }
        1 -> {
            "green"
        }
        2 -> {
            "yellow"
        }
        3 -> {
            "orange"
        }
        4 -> {
            "red"
        }
        5 -> {
            "blue"
        }
        6 -> {
            "black"
        }
        else -> {
            "not defined"
        }
    }

    private fun ignoreError(e: Throwable) {
        // ignore
    }

    private fun ignoreRefreshError(e: Throwable) {
        // ignore
    }

    /**
     * Stores the brightness used by the night-mode and blink decisions; this is separate from
     * brightnessLevel, which the sensor and step methods change.
     */
    fun setBrightness(value: Float) {
        brightness = value
        updateBrightnessUi(value)
    }

    private fun updateBrightnessUi(value: Float) {
        brightnessIcon.value = PercentFormatter.format(value)
        // While inactive, the screen is never shown dimmed, whatever the brightness.
        dimmed.value = (value < 1.0f || !nightModeFlag) && active
    }

    fun getSnoozeEvent(): ViewEvent<Unit> {
        return snoozeEvent
    }

    fun getStopEvent(): ViewEvent<Unit> {
        return stopEvent
    }

    fun getStartEvent(): ViewEvent<Unit> {
        return startEvent
    }

    fun getResetEvent(): ViewEvent<Unit> {
        return resetEvent
    }

    fun getWeatherUpdatedEvent(): ViewEvent<Unit> {
        return weatherUpdatedEvent
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    fun getDimmed(): MutableLiveData<Boolean> {
        return dimmed
    }

    fun getTouched(): MutableLiveData<Boolean> {
        return touched
    }

    fun getDateText(): MutableLiveData<String> {
        return dateText
    }

    fun getTemperatureText(): MutableLiveData<String> {
        return temperatureText
    }

    fun getBrightnessIcon(): MutableLiveData<String> {
        return brightnessIcon
    }

    fun getBrightnessLevel(): MutableLiveData<Float> {
        return brightnessLevel
    }

    fun getColorIndex(): MutableLiveData<Int> {
        return colorIndex
    }

    fun getRunning(): MutableLiveData<Boolean> {
        return running
    }

    fun getActive(): Boolean {
        return active
    }

    fun getNightMode(): MutableLiveData<Boolean> {
        return nightMode
    }


    fun getClockTimer(): ClockViewModel {
        return clockTimer
    }

    fun getSunCalculator(): SunTimeViewModel {
        return sunCalculator
    }

    /**
     * Runs when the observed lifecycle pauses. clear() keeps each CompositeDisposable usable for
     * later timers, but active stays true with no pending deactivate until scheduleRefresh or
     * activate runs again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun clearDisposables() {
        refreshDisposable.clear()
        touchDisposable.clear()
        tickDisposable.clear()
        updateDisposable.clear()
        periodicDisposable.clear()
        blinkDisposable.clear()
    }

    override fun onCleared() {
        // Stops the shared clock timer when this view model is destroyed.
        clockTimer.stopTimer()
    }

    companion object
}
