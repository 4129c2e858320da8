package app.format

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats the clock's parts. Hours are not zero-padded.
 */
object TimeFormatter {
    private fun format(pattern: String, date: Date): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    fun formatHours12(date: Date): String = format("h", date)

    fun formatHours24(date: Date): String = format("H", date)

    fun formatMinutes(date: Date): String = format("mm", date)

    fun formatSeconds(date: Date): String = format("ss", date)

    fun formatAmPm(date: Date): String = format("a", date)

    /**
     * Hours and minutes, with AM/PM in 12-hour mode.
     */
    fun formatTime(date: Date, isAmPm: Boolean): String =
        if (isAmPm) format("h:mm a", date) else format("H:mm", date)
}
