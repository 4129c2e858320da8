package app.startup

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import com.belridex.bedsideclock.R
import com.belridex.bedsideclock.presentation.settings.SettingsActivity
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.messaging.RemoteMessage
import log.Log
import org.koin.core.component.KoinComponent

class NotificationHelper(private val context: Context) : KoinComponent {

    private val prefs: SharedPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get(SharedPreferences::class, null, null)
    }

    private fun onTokenComplete(task: Task<InstanceIdResult>) {
        // If the task failed, the exception is logged and the stored token is left unchanged.
        if (!task.isSuccessful) {
            Log.e(task.exception, "getInstanceId failed")
            return
        }

        // Either task.result or its token may be null, and a null is still passed to saveToken.
        val token = task.result?.token

        // save token to prefs
        saveToken(token)

        Log.d(">>> New FCM token: $token")
    }

    fun showNotification(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data

        // Both title and message are required. A message lacking either shows nothing.
        if (data.isEmpty() || data["title"] == null || data["message"] == null) return

        val intent = Intent(context, SettingsActivity::class.java)
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addNextIntentWithParentStack(intent)
        val resultPendingIntent =
            stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
        // This channel id must match the one created in createNotificationChannel. On API 26+, a
        // notification posted to a channel that does not exist is not shown.
        val builder = NotificationCompat.Builder(context, "DEFAULT_CHANNEL_ID")
            .setSmallIcon(R.drawable.ic_settings)
            .setContentTitle(data["title"])
            .setContentText(data["message"])
            .setContentIntent(resultPendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)


        with(NotificationManagerCompat.from(context)) {
            // Fixed id 1, so each new notification replaces the previous one instead of stacking.
            notify(1, builder.build())
        }
    }

    fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = context.getString(R.string.notification_channel_name)
            val description = context.getString(R.string.notification_channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel("DEFAULT_CHANNEL_ID", name, importance)
            channel.description = description
            // Register the channel with the system
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Calling this again with the same id keeps the existing channel's importance.
            notificationManager.createNotificationChannel(channel)
        }
    }

    //==============================================================================================
    // FCM registration token, stored in SharedPreferences.
    //==============================================================================================

    fun saveToken(token: String?) {
        // apply() writes asynchronously. Putting a null string removes the key, so a later
        // getToken returns null.
        prefs.edit()
            .putString("FCM_TOKEN", token)
            .apply()
    }

    private fun getToken(): String? {
        return prefs.getString("FCM_TOKEN", null)
    }

    fun fetchTokenIfMissing() {
        // If it's already stored in SharedPreferences then log it and return
        val token = getToken()
        // While a token is stored, no Firebase fetch runs from here.
        if (token != null) {
            Log.d(">>> Existing FCM token: $token")
            return
        }

        // If not then fetch new token from Firebase
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener { task ->
                onTokenComplete(task)
            }
    }

    companion object
}
