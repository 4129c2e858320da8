package log

/**
 * The app's one logger, on android.util.Log under a single tag.
 */
object Log {
    private const val TAG = "Clock"

    fun d(msg: String) {
        android.util.Log.d(TAG, msg)
    }

    fun e(t: Throwable?, msg: String) {
        android.util.Log.e(TAG, msg, t)
    }
}
