package gesture

import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import com.belridex.bedsideclock.domain.models.Direction

/**
 * Turns taps, long presses and flings into Listener calls. A fling counts as a swipe once it
 * covers a tenth of the screen's short side, which is the height in landscape.
 */
class GestureHandler(
    private val displayMetrics: DisplayMetrics,
    private val isLandscape: () -> Boolean,
    private val listener: Listener
) : GestureDetector.SimpleOnGestureListener() {

    interface Listener {
        fun onTap()
        fun onLongPress()
        fun onSwipeLeft()
        fun onSwipeRight()
        fun onSwipeUp()
        fun onSwipeDown()
    }

    // The detector drops the rest of the gesture unless onDown returns true.
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        listener.onTap()
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        listener.onLongPress()
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (e1 == null) {
            return false
        }
        val dx = (e2.x - e1.x).toDouble()
        // Screen y points down, so it is flipped to make up 90 degrees.
        val dy = (e1.y - e2.y).toDouble()
        val shortSide = if (isLandscape()) displayMetrics.heightPixels else displayMetrics.widthPixels
        if (Math.hypot(dx, dy) < shortSide / 10.0) {
            return false
        }
        val angle = (Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360
        when (Direction.fromAngle(angle)) {
            Direction.UP -> listener.onSwipeUp()
            Direction.DOWN -> listener.onSwipeDown()
            Direction.LEFT -> listener.onSwipeLeft()
            Direction.RIGHT -> listener.onSwipeRight()
        }
        return true
    }
}
