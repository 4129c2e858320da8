/*
 * Holds a Gson-mapped weather JSON response: each nested data class mirrors one JSON object, and
 * each @SerializedName key ties a property to its JSON field. After parsing, mapToWeatherModel
 * turns the response into the app's WeatherModel for a chosen TempUnit. Of all the parsed data it
 * reads only main.temp.
 */
package com.belridex.bedsideclock.data.openweathermap

import com.belridex.bedsideclock.domain.models.TempUnit
import com.belridex.bedsideclock.domain.models.WeatherModel
import com.google.gson.annotations.SerializedName
import app.units.convert

data class WeatherResponse(
    @field:SerializedName("dt")
    val dt: Int = 0,
    @field:SerializedName("rain")
    val rain: Rain,
    @field:SerializedName("coord")
    val coord: Coord,
    @field:SerializedName("weather")
    val weather: List<WeatherItem?>?,
    @field:SerializedName("name")
    val name: String = "",
    @field:SerializedName("cod")
    val cod: Int = 0,
    @field:SerializedName("main")
    val main: Main,
    @field:SerializedName("clouds")
    val clouds: Clouds,
    @field:SerializedName("id")
    val id: Int = 0,
    @field:SerializedName("sys")
    val sys: Sys,
    @field:SerializedName("wind")
    val wind: Wind
) {
    /**
     * The raw main.temp goes into temperatureInKelvin unchanged, and its conversion for tempUnit
     * is stored separately as text. cached is copied straight through, so the caller decides
     * whether the data counts as cached. Changes to the other fields never affect the result.
     */
    fun mapToWeatherModel(tempUnit: TempUnit, cached: Boolean): WeatherModel {
        val weatherModel = WeatherModel()

        weatherModel.temperatureInKelvin = main.temp
        // The converted value is stored through toString, so the shown text follows the format of
        // whatever type convert returns.
        weatherModel.temperature = convert(main.temp, tempUnit).toString()
        weatherModel.cached = cached

        return weatherModel
    }

    /**
     * Maps the JSON key "3h" onto the property H.
     */
    data class Rain(
        // Rain volume for the last 3 hours
        @field:SerializedName("3h")
        val H: Int = 0
    )

    data class Coord(
        @field:SerializedName("lon")
        val lon: Double = 0.0,
        @field:SerializedName("lat")
        val lat: Double = 0.0
    )

    data class WeatherItem(
        @field:SerializedName("icon")
        val icon: String = "",
        @field:SerializedName("description")
        val description: String = "",
        @field:SerializedName("main")
        val main: String = "",
        @field:SerializedName("id")
        val id: Int = 0
    )

    /**
     * Holds the temperature block; temp is the only field used in mapping.
     */
    data class Main(
        @field:SerializedName("temp")
        val temp: Double = 0.0,
        @field:SerializedName("temp_min")
        val tempMin: Double = 0.0,
        @field:SerializedName("humidity")
        val humidity: Int = 0,
        @field:SerializedName("pressure")
        val pressure: Int = 0,
        @field:SerializedName("temp_max")
        val tempMax: Double = 0.0
    )

    data class Clouds(
        @field:SerializedName("all")
        val all: Int = 0
    )

    data class Sys(
        @field:SerializedName("country")
        val country: String = "",
        @field:SerializedName("sunrise")
        val sunrise: Int = 0,
        @field:SerializedName("sunset")
        val sunset: Int = 0
    )

    data class Wind(
        @field:SerializedName("deg")
        val deg: Double = 0.0,
        @field:SerializedName("speed")
        val speed: Double = 0.0
    )
}
