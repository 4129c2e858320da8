/*
 * Suspending contract that returns a WeatherModel for given coordinates.
 */
package domain

import com.belridex.bedsideclock.domain.models.WeatherModel

interface WeatherRepository {
    suspend fun getWeather(lat: Double, lon: Double): WeatherModel
}
