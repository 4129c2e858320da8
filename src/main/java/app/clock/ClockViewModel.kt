/*
 * Feeds a clock display: time models from TimeUpdatesService are cached and copied into LiveData
 * fields, and user toggles update AppPreferences, the live state and WeatherSettingsTracker. While
 * seconds are hidden and the blinking-separator preference is on, an RxJava interval flips
 * isColonVisible every 500 ms on the main thread. startTimer, stopTimer and refreshTimer share one
 * CompositeDisposable, so at most one interval runs.
 */
package app.clock

import androidx.lifecycle.MutableLiveData
import app.analytics.WeatherSettingsTracker
import log.Log
import app.prefs.AppPreferences
import app.service.TimeUpdatesService
import app.format.TimeFormatter
import com.belridex.bedsideclock.domain.models.TimeModel
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.koin.core.component.KoinComponent
import java.util.concurrent.TimeUnit

class ClockViewModel: KoinComponent {

    private val settingsLazy: Lazy<AppPreferences> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get(AppPreferences::class, null, null)
    }
    private val trackerLazy: Lazy<WeatherSettingsTracker> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get(WeatherSettingsTracker::class, null, null)
    }
    private val formatterLazy: Lazy<TimeUpdatesService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get(TimeUpdatesService::class, null, null)
    }

    private val settings get() = settingsLazy.value
    private val tracker get() = trackerLazy.value
    val formatter get() = formatterLazy.value

    /**
     * Last model received from observeTime; toggleFormat rewrites its hours and AM/PM fields in
     * place so the display changes at once instead of waiting for the next update. Null until the
     * first update arrives.
     */
    private var timeModel: TimeModel? = null

    val hours = MutableLiveData<String>()
    val minutes = MutableLiveData<String>()
    val seconds = MutableLiveData<String>()
    val amPm = MutableLiveData<String>()
    val isSecondsVisible = MutableLiveData<Boolean>()
    val isAmPm = MutableLiveData<Boolean>()
    val isColonVisible = MutableLiveData<Boolean>()

    private var timerSubscription: CompositeDisposable? = CompositeDisposable()

    /**
     * The colon starts visible; blinking starts here only under the same condition refreshTimer
     * checks, seconds hidden and the blinking preference on.
     */
    init {
        isColonVisible.value = true
        isSecondsVisible.value = settings.isSecondsVisible()
        isAmPm.value = settings.isAmPm()

        if (isSecondsVisible.value == false && settings.isShowBlinkingTimeSeparator()) {
            startTimer()
        }
    }

    fun observeTime(scope: CoroutineScope): Job {
        return formatter.getTimeUpdates(
            scope = scope
        ) {
            timeModel = it
            updateDisplay(it)
        }
    }

    fun toggleFormat() {
        // A null value counts as false, so the first toggle turns 12-hour mode on.
        isAmPm.value = isAmPm.value != true
        settings.setAmPm(isAmPm.value ?: true)
        timeModel?.let {
            // Reads back the preference just written, so hours follow the new mode; in 24-hour
            // mode amPm becomes an empty string.
            it.hours = if (settings.isAmPm()) TimeFormatter.formatHours12(it.now) else TimeFormatter.formatHours24(it.now)
            it.amPm = if (settings.isAmPm()) TimeFormatter.formatAmPm(it.now) else ""
            updateDisplay(it)
        }
        tracker.onAmPmToggled(isAmPm.value ?: true)
    }

    fun toggleSeconds() {
        isSecondsVisible.value = isSecondsVisible.value != true
        // Visible seconds ask the service for fast updates; refreshTimer afterwards starts
        // blinking when seconds were just hidden and stops it when they are shown.
        formatter.setFastUpdates(isSecondsVisible.value ?: true)
        settings.setSecondsVisible(isSecondsVisible.value ?: true)
        if (settings.isSecondsVisible()) {
            tracker.trackSecondsShown()
        } else {
            tracker.trackSecondsHidden()
        }
        refreshTimer()
    }

    fun refreshTimer() {
        if (isSecondsVisible.value == false && settings.isShowBlinkingTimeSeparator()) {
            startTimer()
        } else {
            stopTimer()
        }
    }

    private fun updateDisplay(model: TimeModel) {
        hours.value = model.hours
        minutes.value = model.minutes
        seconds.value = model.seconds
        amPm.value = model.amPm
    }

    private fun startTimer() {
        // Clearing first keeps a repeated start from running two intervals that toggle the same
        // colon.
        timerSubscription?.clear()
        // The first tick comes after 500 ms; ticks that arrive while the main thread is busy are
        // dropped rather than queued.
        val disposable = Flowable.interval(500, TimeUnit.MILLISECONDS)
            .onBackpressureDrop()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Log.d(">>> timer: $it")
                    isColonVisible.value = isColonVisible.value != true
                },
                {
                    // ignore error
                }
            )
        timerSubscription?.add(disposable)
    }

    fun stopTimer() {
        timerSubscription?.clear()
        isColonVisible.value = true
    }
}
