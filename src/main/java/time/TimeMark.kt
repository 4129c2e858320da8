package time

/**
 * Represents a time point notched on a particular [TimeSource].
 */
abstract class TimeMark
