/*
 * Converts a Kelvin reading to whole degrees in the chosen unit, rounding to the nearest integer;
 * for example, 300 K gives 27 °C or 80 °F.
 */
package app.units

import com.belridex.bedsideclock.domain.models.TempUnit
import kotlin.math.roundToInt

fun kelvinToCelsius(kelvin: Double): Int {
    val celsius = kelvin - 273.15
    return celsius.roundToInt()
}

fun kelvinToFahrenheit(kelvin: Double): Int {
    val fahrenheit = (kelvin - 273.15) * 9 / 5 + 32
    return fahrenheit.roundToInt()
}

fun convert(kelvin: Double, tempUnit: TempUnit): Int {
    return if (tempUnit == TempUnit.CELSIUS) {
        kelvinToCelsius(kelvin)
    } else {
        kelvinToFahrenheit(kelvin)
    }
}
