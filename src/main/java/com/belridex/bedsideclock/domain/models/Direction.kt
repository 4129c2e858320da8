/*
 * Maps an angle in degrees to one of four directions; each range includes its lower bound and
 * excludes its upper, so 45 gives UP, 135 gives LEFT, and negative or 360-plus angles also give
 * LEFT.
 */
package com.belridex.bedsideclock.domain.models

enum class Direction {
    UP, DOWN, LEFT, RIGHT;

    companion object {
        fun fromAngle(angle: Double): Direction {
            return when {
                inRange(angle, 45f, 135f) -> UP
                inRange(angle, 0f, 45f) || inRange(angle, 315f, 360f) -> RIGHT
                inRange(angle, 225f, 315f) -> DOWN
                else -> LEFT
            }
        }

        private fun inRange(angle: Double, init: Float, end: Float): Boolean = angle >= init && angle < end
    }
}
