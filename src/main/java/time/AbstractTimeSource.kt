package time

/**
 * An abstract base class for a time source whose marks are based on the readings of [read].
 *
 * @param unit the unit of time of this source
 */
abstract class AbstractTimeSource(private val unit: DurationUnit) : TimeSource {

    protected abstract fun read(): Long

    /**
     * Each mark holds one reading taken at the call and starts with a zero offset.
     */
    override fun markNow(): TimeMark = ElapsedMark(read(), this, Duration.ZERO)

    private class ElapsedMark internal constructor(
        private val reading: Long,
        private val source: AbstractTimeSource,
        private val offset: Duration
    ) : TimeMark()

}
