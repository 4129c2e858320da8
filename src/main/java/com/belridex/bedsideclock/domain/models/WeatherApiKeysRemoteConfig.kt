/*
 * Holds lists of weather API keys and an API on/off flag; both lists must be assigned before being
 * read.
 */
package com.belridex.bedsideclock.domain.models

class WeatherApiKeysRemoteConfig {
    lateinit var keys: ArrayList<String>
    lateinit var blocked: ArrayList<String>
    var apiEnabled: Boolean = true
}
