package time

public fun durationOf(value: Long, unitTag: Int): Duration =
    rawDuration(value, unitTag)


public fun durationOfNanos(amount: Long): Duration = rawNanoDuration(amount)

/** Converts milliseconds to nanoseconds. */
public fun durationOfMillis(amount: Long): Long = millisToNanos(amount)

// The value is shifted left by one bit; the lowest bit holds the unit tag.
private fun rawDuration(value: Long, unitTag: Int): Duration =
    Duration((value shl 1) + unitTag)

/**
 * Same layout as rawDuration with unitTag 1. Shifting drops the top bit of nanos.
 */
private fun rawNanoDuration(nanos: Long): Duration = Duration((nanos shl 1) + 1L)

/**
 * Plain Long multiplication wraps silently past Long.MAX_VALUE. For example, 3 ms gives 3_000_000
 * ns.
 */
private fun millisToNanos(millis: Long): Long = millis * 1_000_000
