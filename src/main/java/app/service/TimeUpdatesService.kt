/*
 * Produces a repeating stream of clock readings for a caller-supplied coroutine scope. Each tick
 * builds a TimeModel from one calendar reading and hands it to the callback on the main
 * dispatcher. The seconds-visibility preference sets the wait between ticks at construction, and
 * setFastUpdates can change it later.
 */
package app.service

import androidx.test.espresso.idling.CountingIdlingResource
import app.calendar.CalendarProvider
import app.format.TimeFormatter
import app.prefs.AppPreferences
import com.belridex.bedsideclock.domain.models.TimeModel
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class TimeUpdatesService(
    private val idlingResource: CountingIdlingResource,
) : KoinComponent {
    private val calendarProvider by lazy<CalendarProvider>(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }
    private val settings by lazy<AppPreferences>(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }

    private var updateIntervalMs: Long = 200

    init {
        // Touching settings here resolves AppPreferences from Koin during construction, so it must
        // already be registered.
        setFastUpdates(settings.isSecondsVisible())
    }

    private fun buildTimeModel(): TimeModel {
        val timeModel = TimeModel()

        val calendar = calendarProvider.get()
        // Every field is derived from this single instant, so hours, minutes and seconds always
        // agree.
        timeModel.now = calendar.time

        timeModel.hours = if (settings.isAmPm()) {
            TimeFormatter.formatHours12(timeModel.now)
        } else {
            TimeFormatter.formatHours24(timeModel.now)
        }

        // pad single-digit hours with a leading space
        if (timeModel.hours.length < 2) {
            // For example "7" becomes " 7", keeping a width of two.
            timeModel.hours = " " + timeModel.hours
        }

        timeModel.minutes = TimeFormatter.formatMinutes(timeModel.now)
        timeModel.seconds = TimeFormatter.formatSeconds(timeModel.now)
        timeModel.amPm = if (settings.isAmPm()) {
            TimeFormatter.formatAmPm(timeModel.now)
        } else {
            ""
        }

        return timeModel
    }

    fun getTimeUpdates(
        scope: CoroutineScope,
        callback: (TimeModel) -> Unit,
    ): Job {
        return scope.launch {
            // Runs until the returned Job or its scope is cancelled; withContext and delay are
            // where cancellation is observed.
            while (true) {
                val model = buildTimeModel()

                withContext(Dispatchers.Main) {
                    callback(model)
                }

                // The interval is read on each pass, so a setFastUpdates call takes effect at the
                // next wait; the wait starts after the callback finishes.
                delay(updateIntervalMs)
            }
        }
    }

    fun setFastUpdates(value: Boolean) {
        // true gives 200 ms between ticks, false gives 1000 ms.
        updateIntervalMs = if (value) {
            200L
        } else {
            1000L
        }
    }

    companion object
}
