/*
 * Sends events to Firebase Analytics, and exceptions and log messages to Crashlytics, writing each
 * one through Log.d as well. Once the device reports that it runs in Firebase Test Lab, event
 * logging stops for the life of the object, but exceptions and messages are still sent.
 */
package app.analytics

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.provider.Settings

import log.Log

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseAnalyticsProvider(context: Context) : AnalyticsProvider {
    private val context = context

    private var analyticsDisabled = false

    /**
     * Read fresh from Settings.System on each access, and only the exact string "true" counts.
     */
    private val isFirebaseTestLab get() = "true" == Settings.System.getString(
                context.contentResolver, "firebase.test.lab"
            )

    @SuppressLint("MissingPermission")
    override fun logEvent(event: String, bundle: Bundle?) {
        if (analyticsDisabled || isFirebaseTestLab) {
            // Latches the flag, so later calls skip the settings lookup and drop the event.
            analyticsDisabled = true
        } else {
            Log.d("FirebaseAnalyticsProvider.logEvent: $event")
            FirebaseAnalytics.getInstance(context).logEvent(event, bundle)
        }
    }

    override fun logException(t: Throwable) {
        Log.d("FirebaseAnalyticsProvider.logException: ${t.localizedMessage}")
        FirebaseCrashlytics.getInstance().recordException(t)
    }

    override fun logMessage(event: String) {
        Log.d("FirebaseAnalyticsProvider.log: $event")
        FirebaseCrashlytics.getInstance().log(event)
    }
}
