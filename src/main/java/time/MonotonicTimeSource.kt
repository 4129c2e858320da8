package time

/**
 * A monotonic source of time based on [System.nanoTime].
 */
internal object MonotonicTimeSource : AbstractTimeSource(DurationUnit.NANOSECONDS) {
    /**
     * System.nanoTime has no fixed origin, so only differences between readings are meaningful.
     */
    override fun read(): Long = System.nanoTime()

    override fun toString(): String = "TimeSource(System.nanoTime())"
}
