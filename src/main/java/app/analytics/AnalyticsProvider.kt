/*
 * Common interface for sending named events, exceptions and log messages to an analytics backend.
 */
package app.analytics

import android.os.Bundle

interface AnalyticsProvider {
    fun logEvent(event: String, bundle: Bundle?)

    fun logException(t: Throwable)

    fun logMessage(event: String)
}
