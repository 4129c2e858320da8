/*
 * Retrofit API for current weather: a suspending GET with key and coordinates as query parameters,
 * returning the raw Response.
 */
package com.belridex.bedsideclock.data.openweathermap

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherApi {
    /**
     * Current weather at the given place.
     */
    @GET("weather")
    suspend fun getCurrentWeatherSuspended(
        @Query("appid") apiKey: String,
        @Query("lat") lat: Double,
        @Query("lon") lon: Double
    ): Response<WeatherResponse>
}
