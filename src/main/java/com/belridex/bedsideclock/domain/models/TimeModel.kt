/*
 * Holds one moment along with its hours, minutes, seconds and AM/PM parts as text.
 */
package com.belridex.bedsideclock.domain.models

import java.util.Date

class TimeModel {
    var now: Date = Date()
    var hours: String = ""
    var minutes: String = ""
    var seconds: String = ""
    var amPm: String = ""
}
