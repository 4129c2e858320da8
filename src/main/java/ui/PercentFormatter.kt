package ui

import kotlin.math.roundToInt

object PercentFormatter {

    /**
     * A level from 0 to 1 as a whole percent, e.g. 0.45 gives "45%".
     */
    fun format(level: Float): String = "${(level * 100).roundToInt()}%"
}
