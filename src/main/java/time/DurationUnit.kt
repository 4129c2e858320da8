package time

import java.util.concurrent.TimeUnit

/**
 * The units in which a [Duration] can be expressed, each backed by its [TimeUnit].
 */
enum class DurationUnit(internal val timeUnit: TimeUnit) {
    /** Time unit representing one nanosecond, which is 1/1000 of a microsecond. */
    NANOSECONDS(TimeUnit.NANOSECONDS),
}
