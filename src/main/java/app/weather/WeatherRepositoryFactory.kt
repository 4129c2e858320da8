/*
 * Implements WeatherRepositoryProvider around a weather API, preferences and a settings tracker,
 * and declares no members beyond an empty companion.
 */
package app.weather

import app.analytics.WeatherSettingsTracker
import com.belridex.bedsideclock.data.openweathermap.WeatherApi
import domain.WeatherRepositoryProvider
import app.prefs.AppPreferences

open class WeatherRepositoryFactory(
    private val weatherApi: WeatherApi,
    private val appSettings: AppPreferences,
    private val analyticsManager: WeatherSettingsTracker
) : WeatherRepositoryProvider {

    companion object
}
