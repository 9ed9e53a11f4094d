/*
 * Prepares push notifications at startup: it initializes Firebase, creates the default
 * notification channel on Android O and later, and subscribes FirebaseMessaging to the topic
 * passed in. These steps run in that order because the final lookup needs the default FirebaseApp.
 */
package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import com.duplicatephotoremover.duplicatefileremover.filefixer.R
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

object NotificationHelper {

    @JvmStatic
    fun initNotifications(context: Context, uiChannelId: String) {
        //Initialize Firebase
        try {
            // A failure here is logged but not rethrown.
            FirebaseApp.initializeApp(context)
        } catch (e: java.lang.Exception) {
            Log.i("TAG", "onCreate: " + e.message)
        }

        //Create Notification Channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val default_notification_channel_id: String = context.getString(R.string.default_notification_channel_id)
            val default_notification_channel_name: String = context.getString(R.string.default_notification_channel_name)
            val notificationChannel = NotificationChannel(
                default_notification_channel_id,
                default_notification_channel_name, NotificationManager.IMPORTANCE_DEFAULT
            )
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }

         val firebaseMessaging: FirebaseMessaging =
             synchronized(FirebaseMessaging::class.java) {
                 (
                     FirebaseApp.getInstance()
                 ).get(FirebaseMessaging::class.java)
             }

        // The topic name is taken directly from uiChannelId.
        firebaseMessaging.subscribeToTopic(uiChannelId)
    }

}
