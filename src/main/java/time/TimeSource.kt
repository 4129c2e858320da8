package time

/**
 * A source of time marks.
 */
interface TimeSource {
    /**
     * Captures a timestamp measured by this [TimeSource] and returns a mark for it.
     */
    fun markNow(): TimeMark

    /** Time source that delegates to [MonotonicTimeSource]. */
    object Monotonic : TimeSource by MonotonicTimeSource {
        /**
         * Interface delegation does not forward toString, so it is overridden to print the same
         * text.
         */
        override fun toString(): String = MonotonicTimeSource.toString()
    }
}
