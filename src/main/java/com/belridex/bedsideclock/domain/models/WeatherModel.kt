/*
 * Holds one temperature reading; empty() keeps Kelvin at 0.0 but blanks the default zero-Celsius
 * display text.
 */
package com.belridex.bedsideclock.domain.models

class WeatherModel {
    var temperatureInKelvin: Double = 0.0
    var temperature: String = "0\u00b0C"
    var cached = false

    companion object {
        fun empty(): WeatherModel {
            return WeatherModel().apply { temperature = "" }
        }
    }
}
