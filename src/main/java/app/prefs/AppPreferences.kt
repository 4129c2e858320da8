package app.prefs

import android.content.SharedPreferences
import com.belridex.bedsideclock.domain.models.TempUnit
import java.util.Locale

/**
 * Provides access to [SharedPreferences].
 */
class AppPreferences(private val preferences: SharedPreferences) {

    /**
     * Cached value for the brightness.
     */
    private var brightness: Float = 1.0f

    /**
     * Cached value for the temperature unit.
     */
    private var tempUnit: TempUnit = loadTempUnit()

    /**
     * Checks if it is the first launch of the application.
     */
    fun isFirstAppLaunch(): Boolean {
        // This is true until setFirstAppLaunch has stored a value.
        return preferences.getBoolean(LAUNCH_FIRST_TIME, true)
    }

    /**
     * Set whether it is the first launch of the application.
     */
    fun setFirstAppLaunch(isFirstTime: Boolean) {
        saveBoolean(LAUNCH_FIRST_TIME, isFirstTime)
    }

    /**
     * Returns cached current brightness value
     */
    fun getCachedBrightness(): Float {
        // This returns 1.0f until getBrightness or setBrightness has run, and it never reads
        // storage.
        return brightness
    }

    /**
     * Returns saved current brightness value and caches it
     */
    fun getBrightness(): Float {
        // If nothing was saved, this falls back to full brightness, 1.0f, and caches that value.
        this.brightness = preferences.getFloat(CURRENT_BRIGHTNESS, 1.0f)
        return this.brightness
    }

    /**
     * Set current brightness value
     */
    fun setBrightness(brightness: Float) {
        saveFloat(CURRENT_BRIGHTNESS, brightness)
        this.brightness = brightness
    }

    /**
     * Returns index of current main color
     */
    fun getColorIndex(): Int {
        return preferences.getInt(CURRENT_COLOR_INDEX, 0)
    }

    /**
     * Saves current main color index
     */
    fun setColorIndex(colorIndex: Int) {
        saveInt(CURRENT_COLOR_INDEX, colorIndex)
    }

    /**
     * Returns index of current date format
     */
    fun getDateFormat(): Int {
        return preferences.getInt(CURRENT_DATE_FORMAT, 0)
    }

    /**
     * Saves current date format index
     */
    fun setDateFormat(dateFormat: Int) {
        saveInt(CURRENT_DATE_FORMAT, dateFormat)
    }

    /**
     * Returns setting for displaying seconds
     */
    fun isSecondsVisible(): Boolean {
        return preferences.getBoolean(SECONDS_VISIBILITY, true)
    }

    /**
     * Changes setting for displaying seconds
     */
    fun setSecondsVisible(isVisible: Boolean) {
        saveBoolean(SECONDS_VISIBILITY, isVisible)
    }

    /**
     * Returns setting for Am Pm Time
     */
    fun isAmPm(): Boolean {
        return preferences.getBoolean(AM_PM, true)
    }

    /**
     * Changes setting for Am Pm Time
     */
    fun setAmPm(isAmPm: Boolean) {
        saveBoolean(AM_PM, isAmPm)
    }

    /**
     * Returns setting for blinking separator in the time
     */
    fun isShowBlinkingTimeSeparator(): Boolean {
        return preferences.getBoolean(SHOW_BLINKING_TIME_SEPARATOR, true)
    }

    /**
     * Changes setting for blinking separator in the time
     */
    fun setShowBlinkingTimeSeparator(isShow: Boolean) {
        saveBoolean(SHOW_BLINKING_TIME_SEPARATOR, isShow)
    }

    /**
     * Checks if we show weather information
     */
    fun isShowWeather(): Boolean {
        return preferences.getBoolean(SHOW_WEATHER, true)
    }

    /**
     * Sets if we show weather information
     */
    fun setShowWeather(isShow: Boolean) {
        saveBoolean(SHOW_WEATHER, isShow)
    }

    /**
     * Checks if we show sunrise and sunset times
     */
    fun isShowSunriseSunset(): Boolean {
        return preferences.getBoolean(SHOW_SUNRISE_SUNSET, true)
    }

    /**
     * Sets if we show sunrise and sunset times
     */
    fun setShowSunriseSunset(isShow: Boolean) {
        saveBoolean(SHOW_SUNRISE_SUNSET, isShow)
    }

    /**
     * Returns whether weather or sunrise/sunset toggles are enabled
     */
    fun isWeatherOrSunriseShown(): Boolean {
        return isShowWeather() || isShowSunriseSunset()
    }

    /**
     * Reads the saved temperature unit; unknown values map to Kelvin
     */
    fun loadTempUnit(): TempUnit {
        // A missing key reads as "celsius", so a fresh install starts in Celsius. Any other
        // unmatched string, including "kelvin", yields Kelvin.
        val tempUnitName = preferences.getString(
            TEMP_UNIT,
            TempUnit.CELSIUS.name.lowercase(Locale.ROOT),
        )
        return when {
            tempUnitName == TempUnit.CELSIUS.name.lowercase(Locale.ROOT) -> {
                TempUnit.CELSIUS
            }

            tempUnitName == TempUnit.FAHRENHEIT.name.lowercase(Locale.ROOT) -> {
                TempUnit.FAHRENHEIT
            }

            else -> {
                TempUnit.KELVIN
            }
        }
    }

    /**
     * Returns current temperature unit
     */
    fun getTempUnit(): TempUnit {
        // This is served from the field loaded at construction and kept current by setTempUnit; it
        // does not re-read storage.
        return tempUnit
    }

    /**
     * Sets temperature unit
     */
    private fun setTempUnit(tempUnit: TempUnit) {
        // The field is updated before the write, so getTempUnit reflects the change at once.
        this.tempUnit = tempUnit
        saveString(TEMP_UNIT, tempUnit.name.lowercase(Locale.ROOT))
    }

    /**
     * Switches to Fahrenheit when the unit is Celsius, otherwise to Celsius
     */
    fun toggleTempUnit() {
        // This never produces Kelvin: from Kelvin the toggle goes to Celsius.
        val newUnit = if (tempUnit == TempUnit.CELSIUS) {
            TempUnit.FAHRENHEIT
        } else {
            TempUnit.CELSIUS
        }
        setTempUnit(newUnit)
    }

    fun isUseLightSensor(): Boolean = preferences.getBoolean(USE_LIGHT_SENSOR, true)

    fun setUseLightSensor(value: Boolean) {
        saveBoolean(USE_LIGHT_SENSOR, value)
    }

    fun isUseProximitySensor(): Boolean = preferences.getBoolean(USE_PROXIMITY_SENSOR, true)

    fun setUseProximitySensor(value: Boolean) {
        saveBoolean(USE_PROXIMITY_SENSOR, value)
    }

    /**
     * Unlike the other toggles, this one defaults to off.
     */
    fun isWeatherApiEnabled(): Boolean = preferences.getBoolean(WEATHER_API_ENABLED, false)

    fun setWeatherApiEnabled(value: Boolean) {
        saveBoolean(WEATHER_API_ENABLED, value)
    }

    /**
     * If nothing was saved, this returns the literal "NOT SET".
     */
    fun getWeatherApiKey(): String = preferences.getString(
        WEATHER_API_KEY,
        "NOT SET"
    ) as String

    fun setWeatherApiKey(weatherApiKey: String) {
        saveString(WEATHER_API_KEY, weatherApiKey)
    }

    private fun saveString(preferenceKey: String, preferenceValue: String) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        preferences.edit().putString(preferenceKey, preferenceValue).apply()
    }

    private fun saveBoolean(preferenceKey: String, preferenceValue: Boolean) {
        preferences.edit().putBoolean(preferenceKey, preferenceValue).apply()
    }

    private fun saveFloat(preferenceKey: String, preferenceValue: Float) {
        preferences.edit().putFloat(preferenceKey, preferenceValue).apply()
    }

    private fun saveInt(preferenceKey: String, preferenceValue: Int) {
        preferences.edit().putInt(preferenceKey, preferenceValue).apply()
    }

    companion object {
        /**
         * These strings are the stored keys, so renaming one loses the values already saved under
         * it.
         */
        private const val LAUNCH_FIRST_TIME: String = "first_app_launch"
        private const val CURRENT_BRIGHTNESS: String = "current_brightness"
        private const val CURRENT_COLOR_INDEX: String = "current_color_index"
        private const val CURRENT_DATE_FORMAT: String = "current_date_format"
        private const val SECONDS_VISIBILITY: String = "seconds_visibility"
        private const val AM_PM: String = "am_pm"
        private const val USE_PROXIMITY_SENSOR = "use_proximity_sensor"
        private const val USE_LIGHT_SENSOR: String = "use_light_sensor"
        private const val SHOW_BLINKING_TIME_SEPARATOR =
            "show_blinking_time_separator"
        private const val SHOW_WEATHER = "show_weather"
        private const val SHOW_SUNRISE_SUNSET = "show_sunrise_sunset"
        private const val TEMP_UNIT = "temp_unit"
        private const val WEATHER_API_ENABLED = "weather_api_enabled"
        private const val WEATHER_API_KEY = "weather_api_key"
    }
}
