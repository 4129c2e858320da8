/*
 * Computes the sunrise and sunset for a latitude and longitude, using the date and time zone from
 * CalendarProvider. It formats both in 12- or 24-hour style per AppPreferences and publishes them,
 * with a visibility flag, through LiveData.
 */
package app.clock

import androidx.lifecycle.MutableLiveData
import app.calendar.CalendarProvider
import app.prefs.AppPreferences
import app.format.TimeFormatter
import org.koin.core.component.KoinComponent
import solar.SunriseCalculator
import java.util.TimeZone

class SunTimeViewModel : KoinComponent {
    private val calendarLazy: Lazy<CalendarProvider> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get(CalendarProvider::class, null, null)
    }
    private val settingsLazy: Lazy<AppPreferences> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get(AppPreferences::class, null, null)
    }

    private val settings get() = settingsLazy.value
    private val calendar get() = calendarLazy.value

    val sunrise = MutableLiveData<String>()
    val sunset = MutableLiveData<String>()
    val sunTimesVisible = MutableLiveData<Boolean>()

    fun updateSunTimes(lat: Double, lng: Double, hasLocation: Boolean) {
        // NaN coordinates leave all three LiveData values unchanged.
        if (lat.isNaN() || lng.isNaN()) return
        val calendarXml = calendar.get()
        val calendarTimeZone = TimeZone.getTimeZone(calendarXml.timeZone.id)
        // Offset in whole hours
        val offset = calendarTimeZone.getOffset(calendarXml.timeInMillis) / 1000 / 60 / 60
        val sunriseCalculator = SunriseCalculator(lat, lng, calendarXml.time, offset.toDouble())
        val sunriseTime = sunriseCalculator.sunrise
        val sunsetTime = sunriseCalculator.sunset
        // If either time is null, the previous values and visibility stay as they were.
        if (sunriseTime != null && sunsetTime != null) {
            sunrise.value = TimeFormatter.formatTime(sunriseTime, settings.isAmPm())
            sunset.value = TimeFormatter.formatTime(sunsetTime, settings.isAmPm())
            sunTimesVisible.value = hasLocation && settings.isShowSunriseSunset()
        }
    }
}
