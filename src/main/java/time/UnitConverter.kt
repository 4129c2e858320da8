/*
 * Converts value between units by delegating to targetUnit.timeUnit.convert.
 */
package time

internal fun convertDurationUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
    targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)
