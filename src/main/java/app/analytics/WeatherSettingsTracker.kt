/*
 * Forwards app usage and weather events to an AnalyticsProvider. Some events are sent at once,
 * while settings changes are held back. Each settings change starts a two-second RxJava timer kept
 * in the CompositeDisposable for that setting. A newer change clears that container first, which
 * cancels the pending timer, so only the last value in a burst is logged. Paired choices share one
 * container, so Celsius and Fahrenheit, AM/PM on and off, and seconds shown and hidden cancel each
 * other.
 */
package app.analytics

import android.os.Bundle

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class WeatherSettingsTracker(analyticsProvider: AnalyticsProvider) {
    private val analytics = analyticsProvider
    /**
     * One container per setting group: clear() disposes every pending timer in it, and add() keeps
     * the new one so that the next change can cancel it.
     */
    private var dateFormatDisposables: CompositeDisposable? = CompositeDisposable()
    private var secondsDisposables: CompositeDisposable? = CompositeDisposable()
    private var amPmDisposables: CompositeDisposable? = CompositeDisposable()
    private var colorDisposables: CompositeDisposable? = CompositeDisposable()
    private var brightnessDisposables: CompositeDisposable? = CompositeDisposable()
    private var temperatureUnitDisposables: CompositeDisposable? = CompositeDisposable()

    private fun trackEvent(key: String) {
        trackEventWithData(key, null)
    }

    private fun trackEventWithData(key: String, bundle: Bundle?) {
        analytics.logEvent(key, bundle)
    }

    // Runs the callback after the tracking delay; errors are reported as exceptions
    private fun scheduleDelayedTrack(callback: () -> Unit): Disposable {
        // By default Observable.timer fires once on RxJava's computation scheduler, so the
        // callback runs off the caller's thread. Disposing the returned Disposable within two
        // seconds stops it.
        return Observable
            .timer(EVENT_TRACKING_DELAY, TimeUnit.SECONDS)
            .subscribe(
                { callback() },
                { logException(it) }
            )
    }

    /**
     * Sent at once, with no delay or cancelling, so each call logs its own event.
     */
    fun trackWeatherApiError(errorCode: Int) {
        val bundle = Bundle()
        bundle.putInt("ERROR_CODE", errorCode)
        trackEventWithData("WEATHER_API_ERROR", bundle)
    }

    fun trackWeatherRequest(weatherApiKey: String) {
        val bundle = Bundle()
        bundle.putString("WEATHER_API_KEY", weatherApiKey)
        trackEventWithData("WEATHER_REQUEST", bundle)
    }

    fun logEvent(event: String) = analytics.logMessage(event)

    fun logException(t: Throwable) = analytics.logException(t)

    fun trackAboutDialogShown() = trackEvent("ABOUT_DIALOG_SHOWN")

    /**
     * Both branches share amPmDisposables, so toggling on and then off within two seconds logs
     * only AM_PM_UNSELECTED.
     */
    fun onAmPmToggled(isAmPm: Boolean) {
        if (isAmPm) {
            trackAmPmSelected()
        } else {
            trackAmPmUnselected()
        }
    }

    private fun trackAmPmSelected() {
        amPmDisposables?.clear()
        val disposable = scheduleDelayedTrack {
            trackEvent("AM_PM_SELECTED")
        }
        amPmDisposables?.add(disposable)
    }

    private fun trackAmPmUnselected() {
        amPmDisposables?.clear()
        val disposable = scheduleDelayedTrack {
            trackEvent("AM_PM_UNSELECTED")
        }
        amPmDisposables?.add(disposable)
    }

    /**
     * Example: brightness is set to 0.3 and then to 0.5 one second later. The first timer is
     * disposed, and BRIGHTNESS_CHANGED is sent once with 0.5, two seconds after the second call.
     */
    fun trackBrightness(percent: Float) {
        brightnessDisposables?.clear()
        val disposable = scheduleDelayedTrack {
            val bundle = Bundle()
            bundle.putFloat("BRIGHTNESS_VALUE", percent)
            trackEventWithData("BRIGHTNESS_CHANGED", bundle)
        }
        brightnessDisposables?.add(disposable)
    }

    /**
     * Shares temperatureUnitDisposables with trackFahrenheitSelected, so switching units within
     * two seconds replaces the pending event.
     */
    fun trackCelsiusSelected() {
        temperatureUnitDisposables?.clear()
        val disposable = scheduleDelayedTrack {
            trackEvent("CELSIUS_SELECTED")
        }
        temperatureUnitDisposables?.add(disposable)
    }

    /**
     * The bundle is built inside the timer callback from the index and name captured at call time.
     */
    fun trackColorSelected(index: Int, colorName: String) {
        colorDisposables?.clear()
        val disposable = scheduleDelayedTrack {
            val bundle = Bundle()
            bundle.putInt("COLOR_INDEX", index)
            bundle.putString("COLOR_NAME", colorName)
            trackEventWithData("COLOR_SELECTED", bundle)
        }
        colorDisposables?.add(disposable)
    }

    fun trackDateFormatSelected(index: Int, dateFormatName: String) {
        dateFormatDisposables?.clear()
        val disposable = scheduleDelayedTrack {
            val bundle = Bundle()
            bundle.putInt("DATE_FORMAT_INDEX", index)
            bundle.putString("DATE_FORMAT_NAME", dateFormatName)
            trackEventWithData("DATE_FORMAT_CHANGED", bundle)
        }
        dateFormatDisposables?.add(disposable)
    }

    fun trackFahrenheitSelected() {
        temperatureUnitDisposables?.clear()
        val disposable = scheduleDelayedTrack {
            trackEvent("FAHRENHEIT_SELECTED")
        }
        temperatureUnitDisposables?.add(disposable)
    }

    fun trackLocationPermissionDenied() = trackEvent("LOCATION_PERMISSION_DENIED")

    fun trackNetworkError() = trackEvent("NETWORK_ERROR")

    fun trackSecondsHidden() {
        secondsDisposables?.clear()
        val disposable = scheduleDelayedTrack {
            trackEvent("SECONDS_HIDDEN")
        }
        secondsDisposables?.add(disposable)
    }

    fun trackSecondsShown() {
        secondsDisposables?.clear()
        val disposable = scheduleDelayedTrack {
            trackEvent("SECONDS_SHOWN")
        }
        secondsDisposables?.add(disposable)
    }

    fun trackSetAlarmClicked() = trackEvent("SET_ALARM_CLICKED")

    fun trackWeatherTemperature(temperature: Int) {
        val bundle = Bundle()
        bundle.putInt("WEATHER_TEMPERATURE", temperature)
        trackEventWithData("WEATHER", bundle)
    }

    companion object {
        /**
         * In seconds, paired with TimeUnit.SECONDS. It sets both the wait before a settings event
         * is sent and the window in which a newer change replaces it.
         */
        private const val EVENT_TRACKING_DELAY = 2L
    }
}
