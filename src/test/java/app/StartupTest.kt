/*
 * Checks that the Koin container, already running when the test body starts since the test never
 * starts it, builds each listed dependency as the expected class. Types are resolved from the root
 * scope through one helper, one definition that takes an activity parameter is resolved apart, and
 * one is resolved twice to check reuse.
 */
package app

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import androidx.test.espresso.idling.CountingIdlingResource
import app.analytics.AnalyticsProvider
import app.analytics.FirebaseAnalyticsProvider
import app.analytics.WeatherSettingsTracker
import app.calendar.CalendarProvider
import app.clock.ClockViewModel
import app.clock.SunTimeViewModel
import app.prefs.AppPreferences
import app.service.TimeUpdatesService
import app.startup.NotificationHelper
import app.startup.PermissionHelper
import app.startup.RemoteConfigManager
import app.weather.WeatherRepositoryImpl
import com.belridex.bedsideclock.data.openweathermap.WeatherApi
import domain.WeatherRepository
import location.LocationHelper
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class StartupTest {

    /**
     * Stops the global container so the next test's application can start one again, as a second
     * start while one runs would fail.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun applicationStartsKoinWithEveryDefinition() {
        val scope = GlobalContext.get().scopeRegistry.rootScope
        // The cast fits the bound of the generic get; qualifier and parameters are null, so only
        // unqualified definitions without parameters match.
        @Suppress("UNCHECKED_CAST")
        fun resolve(type: KClass<*>) = scope.get(type as KClass<Any>, null, null)
        // Built but never moved through its lifecycle; it only serves as the parameter
        // PermissionHelper needs.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        // Keys are the types asked for and values the class each result must be; most map to
        // themselves, while AnalyticsProvider and WeatherRepository check which implementation is
        // bound.
        val expected = mapOf(
            SharedPreferences::class to SharedPreferences::class,
            AppPreferences::class to AppPreferences::class,
            AnalyticsProvider::class to FirebaseAnalyticsProvider::class,
            WeatherSettingsTracker::class to WeatherSettingsTracker::class,
            RemoteConfigManager::class to RemoteConfigManager::class,
            NotificationHelper::class to NotificationHelper::class,
            LocationHelper::class to LocationHelper::class,
            CalendarProvider::class to CalendarProvider::class,
            TimeUpdatesService::class to TimeUpdatesService::class,
            ClockViewModel::class to ClockViewModel::class,
            SunTimeViewModel::class to SunTimeViewModel::class,
            Retrofit::class to Retrofit::class,
            OkHttpClient::class to OkHttpClient::class,
            WeatherApi::class to WeatherApi::class,
            WeatherRepository::class to WeatherRepositoryImpl::class
        )
        // The message is the requested type, so a failing check names it.
        expected.forEach { (type, implementation) ->
            assertTrue("$type", implementation.isInstance(resolve(type)))
        }
        // Passes as long as resolving with the activity does not throw; the result is not checked.
        scope.get(PermissionHelper::class, null) { parametersOf(activity) }
        // Singles are made once.
        assertEquals(resolve(AppPreferences::class), resolve(AppPreferences::class))
    }
}
