package time

/**
 * A length of time held as one raw Long: the value shifted left by one bit, the lowest bit holding
 * the unit tag.
 */
@JvmInline
value class Duration internal constructor(private val rawValue: Long) {

    companion object {
        /** The duration equal to exactly 0 seconds. */
        val ZERO: Duration = Duration(0L)
    }
}
