/*
 * Koin module wiring the app's helpers and view models: most entries are singles built once,
 * several from the Android context, while PermissionHelper is a factory taking the activity as a
 * parameter and MainViewModel is a Koin view model.
 */
package data

import androidx.appcompat.app.AppCompatActivity
import androidx.test.espresso.idling.CountingIdlingResource
import app.analytics.AnalyticsProvider
import app.analytics.FirebaseAnalyticsProvider
import app.analytics.WeatherSettingsTracker
import app.calendar.CalendarProvider
import app.clock.ClockViewModel
import app.clock.SunTimeViewModel
import app.service.TimeUpdatesService
import app.startup.NotificationHelper
import app.startup.PermissionHelper
import app.startup.RemoteConfigManager
import com.belridex.bedsideclock.R
import com.belridex.bedsideclock.presentation.main.viewmodels.MainViewModel
import location.LocationHelper
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object DataModule {
    fun getModule() = module {
        single<AnalyticsProvider> { FirebaseAnalyticsProvider(androidContext()) }
        single { WeatherSettingsTracker(get()) }
        single { RemoteConfigManager() }
        single { NotificationHelper(androidContext()) }
        // A new instance per request; the activity comes from the caller's parameters.
        factory { (activity: AppCompatActivity) -> PermissionHelper(activity) }
        single { LocationHelper(androidContext()) }
        single { CalendarProvider() }
        single { TimeUpdatesService(CountingIdlingResource("TimeUpdatesService")) }
        // Declared as singles, so these view models are shared app-wide rather than tied to one
        // owner's store.
        single { ClockViewModel() }
        single { SunTimeViewModel() }
        viewModel {
            // The two temperature format strings are read from resources each time a MainViewModel
            // is created.
            MainViewModel(
                androidContext().getString(R.string.temperature_celsius_format),
                androidContext().getString(R.string.temperature_fahrenheit_format)
            )
        }
    }
}
