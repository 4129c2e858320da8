package com.belridex.bedsideclock.data.openweathermap

import com.belridex.bedsideclock.domain.models.TempUnit
import com.belridex.bedsideclock.domain.models.WeatherModel
import com.google.gson.annotations.SerializedName as c_2
import app.units.convert

/**
 * The nested objects have no defaults and must always be supplied. The weather list may be null or
 * contain null entries.
 */
data class WeatherResponse(
    @field:c_2("dt")
    val dt: Int = 0,
    @field:c_2("rain")
    val rain: Rain,
    @field:c_2("coord")
    val coord: Coord,
    @field:c_2("weather")
    val weather: List<WeatherItem?>?,
    @field:c_2("name")
    val name: String = "",
    @field:c_2("cod")
    val cod: Int = 0,
    @field:c_2("main")
    val main: Main,
    @field:c_2("clouds")
    val clouds: Clouds,
    @field:c_2("id")
    val id: Int = 0,
    @field:c_2("sys")
    val sys: Sys,
    @field:c_2("wind")
    val wind: Wind
) {
    /**
     * Only main.temp is read here, so a change to any other field does not reach WeatherModel. The
     * raw value is kept alongside the converted string, so the unit can change without the
     * response being read again.
     */
    fun mapToWeatherModel(tempUnit: TempUnit, cached: Boolean): WeatherModel {
        val weatherModel = WeatherModel()

        weatherModel.temperatureInKelvin = main.temp
        weatherModel.temperature = convert(main.temp, tempUnit).toString()
        // The cached flag is copied through unchanged; nothing in this response decides it.
        weatherModel.cached = cached

        return weatherModel
    }

    data class Rain(
        // Rain volume for the last 3 hours
        @field:c_2("3h")
        val H: Int = 0
    )

    data class Coord(
        @field:c_2("lon")
        val lon: Double = 0.0,
        @field:c_2("lat")
        val lat: Double = 0.0
    )

    data class WeatherItem(
        @field:c_2("icon")
        val icon: String = "",
        @field:c_2("description")
        val description: String = "",
        @field:c_2("main")
        val main: String = "",
        @field:c_2("id")
        val id: Int = 0
    )

    data class Main(
        @field:c_2("temp")
        val temp: Double = 0.0,
        @field:c_2("temp_min")
        val tempMin: Double = 0.0,
        @field:c_2("humidity")
        val humidity: Int = 0,
        @field:c_2("pressure")
        val pressure: Int = 0,
        @field:c_2("temp_max")
        val tempMax: Double = 0.0
    )

    data class Clouds(
        @field:c_2("all")
        val all: Int = 0
    )

    data class Sys(
        @field:c_2("country")
        val country: String = "",
        @field:c_2("sunrise")
        val sunrise: Int = 0,
        @field:c_2("sunset")
        val sunset: Int = 0
    )

    data class Wind(
        @field:c_2("deg")
        val deg: Double = 0.0,
        @field:c_2("speed")
        val speed: Double = 0.0
    )
}
