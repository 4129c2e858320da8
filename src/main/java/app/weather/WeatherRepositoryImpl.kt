/*
 * Returns current weather for a coordinate and reuses the last successful API response for up to
 * an hour. A cached result is re-mapped with the currently stored unit and flagged true; a fresh
 * one is flagged false.
 */
package app.weather

import com.belridex.bedsideclock.data.openweathermap.WeatherApi
import com.belridex.bedsideclock.data.openweathermap.WeatherResponse
import com.belridex.bedsideclock.domain.models.WeatherModel
import com.belridex.bedsideclock.domain.models.WeatherRequestError
import domain.WeatherRepository
import app.prefs.AppPreferences
import util.roundTo

open class WeatherRepositoryImpl(
    private val weatherApi: WeatherApi,
    private val appSettings: AppPreferences
) : WeatherRepository {

    companion object {
        /**
         * 60 * 60 * 1000 = 3,600,000 ms, which is one hour.
         */
        private const val CACHE_TIMEOUT_MS = 60 * 60 * 1000
    }

    private var lastFetchTime: Long = 0
    private var cachedResponse: WeatherResponse? = null

    override suspend fun getWeather(
        lat: Double,
        lon: Double
    ): WeatherModel {
        // The cache check ignores lat and lon, so any location requested within the hour gets the
        // cached response.
        val timePassed = System.currentTimeMillis() - lastFetchTime

        cachedResponse?.let {
            if (timePassed <= CACHE_TIMEOUT_MS) {
                return it.mapToWeatherModel(appSettings.loadTempUnit(), true)
            }
        }

        return weatherApi.getCurrentWeatherSuspended(
            apiKey = appSettings.getWeatherApiKey(),
            lat = lat.roundTo(6),
            lon = lon.roundTo(6)
        ).run {
            if (this.isSuccessful) {
                // The cache and timestamp change only after a non-null body maps; failures throw
                // and leave any older cache in place.
                this.body()?.mapToWeatherModel(appSettings.loadTempUnit(), false)?.also {
                    cachedResponse = this.body()
                    lastFetchTime = System.currentTimeMillis()
                } ?: throw WeatherRequestError(404, "Empty response body")
            } else {
                throw WeatherRequestError(this.code(), this.message())
            }
        }
    }
}
