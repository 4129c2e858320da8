package util

import kotlin.math.pow
import kotlin.math.roundToLong

/**
 * Rounds to the given number of decimals, e.g. 52.5200066.roundTo(6) gives 52.520007.
 */
fun Double.roundTo(decimals: Int): Double {
    val factor = 10.0.pow(decimals)
    return (this * factor).roundToLong() / factor
}
