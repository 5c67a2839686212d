/*
 * Feeds Firebase messaging intents straight into the app's messaging service under Robolectric and
 * reads back the one notification it posts. deliver cancels earlier notifications first, so each
 * call sees only its own.
 */
package com.joe.store

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.joe.store.utils.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    /** Delivers a message as Firebase does, and returns the title, text and channel of the notification shown. */
    private fun deliver(vararg extras: Pair<String, String>): List<String?> {
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!
        manager.cancelAll()
        val intent = Intent("com.google.firebase.MESSAGING_EVENT")
        extras.forEach { intent.putExtra(it.first, it.second) }
        // startCommand hands the intent to the service as Firebase's delivery would; single()
        // below fails if it posted none or more than one.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
        val n = shadowOf(manager).allNotifications.single()
        return listOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString(), n.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString(), n.channelId)
    }

    @Test
    fun pushMessageShowsNotification() {
        assertEquals(listOf("Sale", "Apps at half price", "store_channel"),
            deliver("gcm.n.e" to "1", "gcm.n.title" to "Sale", "gcm.n.body" to "Apps at half price"))
        // A message with no notification title or body still posts, with the fallback title and
        // text on the same channel.
        assertEquals(listOf("New Message", "You have a new notification", "store_channel"), deliver("score" to "5"))
    }
}
