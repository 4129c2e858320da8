package app.startup

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.inject

/**
 * The app's messaging service: a new FCM token is saved, a pushed message is shown.
 */
class AppMessagingService : FirebaseMessagingService() {

    private val notificationHelper: NotificationHelper by inject()

    override fun onNewToken(token: String) {
        notificationHelper.saveToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        notificationHelper.showNotification(remoteMessage)
    }
}
