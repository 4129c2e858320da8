/*
 * Lists the three units a temperature can be shown in.
 */
package com.belridex.bedsideclock.domain.models

enum class TempUnit {
    FAHRENHEIT, CELSIUS, KELVIN
}
