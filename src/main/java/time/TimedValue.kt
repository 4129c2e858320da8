package time

/**
 * A value paired with a duration.
 *
 * @param value the value
 * @param duration the duration paired with the value
 */
public data class TimedValue<out T>(val value: T, val duration: Duration)
