/*
 * Application subclass whose onCreate runs the base setup first, then creates the app-open ad
 * manager and sets up notifications for the "all" topic.
 */
package srk.apps.llc.newduplicatefileremover

import app.hilt.HiltBaseApplication
import notifications.NotificationHelper
import srk.apps.llc.newduplicatefileremover.ads.AppOpenManager

/**
 * The application: builds the Hilt graph (HiltBaseApplication), the app-open ad manager and the
 * notification channel with the topic subscription.
 */
class MyApplication : HiltBaseApplication() {

    override fun onCreate() {
        super.onCreate()
        AppOpenManager(this)
        NotificationHelper.initNotifications(this, "all")
    }
}
