package app.calendar

import java.util.Calendar

class CalendarProvider {

    /**
     * A new Calendar set to the current time on each call.
     */
    fun get(): Calendar = Calendar.getInstance()
}
