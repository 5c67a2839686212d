/*
 * Robolectric tests of the signed-in screens: settings switches and theme, premium payment, issue
 * reports, about, sharing, the store's own update and the notification prompt. Each test gets a
 * new backend, and setUp resets static caches that would otherwise keep the previous test's
 * application. Persistence is checked by launching a second MainActivity and reading its views and
 * the preferences file. Where an in-between state must be seen, a CountDownLatch on the backend
 * holds its answer or download until the test releases it.
 */
package com.joe.store

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.app.NotificationManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import backend.StoreBackend
import com.joe.store.utils.DownloadActionReceiver
import java.io.File
import java.util.concurrent.CountDownLatch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.Cancellable
import unnamed.StoreViewModel

/** Settings, premium, issue reports, about, share, the store update and the notification prompt. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var backend: StoreBackend
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("sample_store_prefs", Context.MODE_PRIVATE)

    /**
     * FileProvider's static cache is emptied for the same reason as the factory below.
     */
    @Before
    fun setUp() {
        backend = StoreBackend.start()
        // The default view model factory is a static singleton that would keep the first test's application
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Builds a second MainActivity through its whole lifecycle, to check what survives a restart.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun signedIn() = Ui.signedIn().let { it.activity to it }
    private fun onScreen(a: MainActivity) = Ui(a).views
    /** The screen's background colour and the user name's text colour. */
    private fun painted(a: MainActivity) = ((a.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).background as ColorDrawable).color to
        (onScreen(a).first { it is TextView && it.text == "joe" } as TextView).currentTextColor)
    private fun switch(a: MainActivity, label: String) = onScreen(a).first { it is Switch && it.text == label } as Switch

    @Test
    fun switchesAreKeptAndLogoutReturnsToLogIn() {
        val (first, ui) = signedIn()
        ui.click("Account")
        assertTrue(ui.texts.containsAll(listOf("joe", "joe@example.com", "Dark Mode", "Notifications", "Auto Update", "Logout")))
        val light = painted(first)
        // Each click turns a switch from off to on, so the assertion below relies on all three
        // starting off.
        for (label in listOf("Dark Mode", "Notifications", "Auto Update")) ui.click(label)
        val vm = ViewModelProvider(first)[StoreViewModel::class.java]
        assertTrue(vm.darkMode.value && vm.notificationsEnabled.value && vm.autoUpdate.value)
        // Dark Mode repaints at once: a dark background under light text.
        val dark = painted(first)
        // Both colours must change, and the dark background must be darker than the text on it.
        assertTrue(light.first != dark.first && light.second != dark.second && Color.luminance(dark.first) < Color.luminance(dark.second))

        val again = launch()
        val ui2 = Ui(again)
        ui2.click("Account")
        assertTrue(switch(again, "Dark Mode").isChecked && switch(again, "Notifications").isChecked && switch(again, "Auto Update").isChecked)
        // The relaunched activity reads dark mode back and paints exactly the same colours.
        assertEquals(dark, painted(again))
        ui2.click("Logout")
        assertTrue(ui2.texts.contains("Welcome Back"))
        assertEquals(null, prefs.getString("current_user", null))
        assertFalse(prefs.contains("auth_token"))
        // Logout drops the user and token but keeps all three settings.
        assertTrue(prefs.getBoolean("dark_mode", false) && prefs.getBoolean("notification", false) && prefs.getBoolean("update", false))
    }

    @Test
    fun premiumOnlyAfterTheMarkedPayment() {
        val (activity, ui) = signedIn()
        // The bottom bar's Premium item shows the account icon.
        assertEquals("Account", (onScreen(activity).first { it is android.widget.TextView && it.text == "Premium" }.parent as ViewGroup).getChildAt(0).contentDescription)
        ui.click("Account")
        ui.click("Upgrade")
        assertTrue(ui.texts.containsAll(listOf("Become Premium", "Unlock exclusive features")))
        ui.type("M-Pesa message", "QX12 Confirmed. Ksh500 paid")
        ui.click("Verify Payment")
        ui.waitFor("refusal") { "Payment not found" in ui.texts }
        // A single "Premium" means only the bottom bar's label: the account did not become
        // premium.
        assertEquals(1, ui.texts.count { it == "Premium" })

        backend.markPaid("QX12 Confirmed. Ksh500 paid")
        val answer = CountDownLatch(1)
        // Holding the backend's answer keeps the request open so the spinner can be observed.
        backend.answerGate = answer
        // The text is inside the button, so the click goes to its parent.
        onScreen(activity).first { it is android.widget.TextView && it.text == "Verify Payment" }.let { (it.parent as View).performClick() }
        ui.waitFor("the spinner") { onScreen(activity).any { it is ProgressBar } }
        answer.countDown()
        // A second "Premium" appears on the account once it is premium.
        ui.waitFor("premium") { ui.texts.count { it == "Premium" } == 2 }
        assertFalse("Become Premium" in ui.texts)
    }

    @Test
    fun reportAnIssueNeedsBothFields() {
        val (_, ui) = signedIn()
        ui.click("Account")
        assertTrue(ui.texts.contains("Help us improve by reporting bugs"))
        ui.click("Report an issue")
        ui.click("Send Report")
        // The check happens before any request, so no waiting is needed.
        assertTrue(ui.texts.contains("Please fill in the problem and its description"))
        ui.type("Problem", "Crash")
        ui.type("Description", "It closes when I open details")
        ui.click("Send Report")
        // Waits for both the stored report and the form closing.
        ui.waitFor("the report") { backend.issues.size == 1 && "Send Report" !in ui.texts }
        assertEquals(mapOf("problem" to "Crash", "description" to "It closes when I open details"), backend.issues[0])
        assertEquals("Report sent", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aboutShowsStoryMissionAndWebsite() {
        val (_, ui) = signedIn()
        ui.click("Account")
        ui.click("About")
        assertTrue(ui.texts.containsAll(listOf("Our Story", "Our Mission", "Visit our website")))
        ui.click("Visit our website")
        assertEquals("https://apps.example", shadowOf(app).nextStartedActivity.data.toString())
    }

    @Test
    fun storeUpdateDownloadsInstallsAndCancelsARepeat() {
        // An installed version older than the backend's offer makes the update prompt appear.
        shadowOf(app.packageManager).getInternalMutablePackageInfo("com.joe.store").versionName = "1.0"
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val (_, ui) = signedIn()
        ui.waitFor("the prompt") { "Exciting News!" in ui.texts }
        assertTrue(ui.texts.containsAll(listOf("Update Now", "Later")))
        ui.click("Update Now")
        ui.waitFor("the install") { shadowOf(app).peekNextStartedActivity() != null }
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("content://com.joe.store.fileprovider/cache/update.apk", install.data.toString())
        // The saved file has exactly the size the backend serves, 64 × 1024 = 65536 bytes.
        assertEquals(64 * 1024L, File(app.cacheDir, "update.apk").length())

        val gate = CountDownLatch(1)
        // The gate keeps the download open so the next click comes while it runs.
        backend.downloadGate = gate
        ui.click("Update Now")
        val first = StoreViewModel.updateJobs["2.0"] as Cancellable
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        ui.waitFor("the notification") { nm.getNotification("2.0".hashCode())?.channelId == "DOWNLOAD_CHANNEL" }
        ui.click("Update Now")
        // A repeat click cancels the running job and puts a new one under the same version key.
        assertTrue(first.job.isCancelled)
        val second = StoreViewModel.updateJobs["2.0"] as Cancellable
        gate.countDown()
        ui.waitFor("the second download") { second.job.isCompleted && first.job.isCompleted }
        assertEquals("content://com.joe.store.fileprovider/cache/update.apk", shadowOf(app).nextStartedActivity.data.toString())
        assertEquals(64 * 1024L, File(app.cacheDir, "update.apk").length())

        // the notification's Cancel stops the store's own download too
        backend.downloadGate = CountDownLatch(1)
        ui.click("Update Now")
        val third = StoreViewModel.updateJobs["2.0"] as Cancellable
        // The notification's id is the version string's hashCode.
        ui.waitFor("the notification") { nm.getNotification("2.0".hashCode()) != null }
        DownloadActionReceiver().onReceive(app, Intent("ACTION_CANCEL_DOWNLOAD").putExtra("EXTRA_APP_ID", "2.0"))
        backend.downloadGate!!.countDown()
        // A cancelled download ends its job and deletes the partial file, and no install is
        // started.
        ui.waitFor("the cancel") { third.job.isCompleted && !File(app.cacheDir, "update.apk").exists() }
        assertNull(shadowOf(app).nextStartedActivity)
        ui.click("Later")
        assertFalse("Exciting News!" in ui.texts)
    }

    @Test
    fun notificationPromptClosesOnEitherAnswer() {
        val (first, ui) = signedIn()
        assertTrue(ui.texts.containsAll(listOf("Stay in the loop", "Turn on notifications to hear about new apps and updates", "Allow", "Not now")))
        ui.click("Not now")
        assertFalse("Stay in the loop" in ui.texts)
        // Not now closes the prompt without turning notifications on.
        assertFalse(ViewModelProvider(first)[StoreViewModel::class.java].notificationsEnabled.value)

        val ui2 = Ui(launch())
        // A new launch asks again after Not now.
        assertTrue("Stay in the loop" in ui2.texts)
        ui2.click("Allow")
        assertFalse("Stay in the loop" in ui2.texts)
        assertTrue(prefs.getBoolean("notification", false))
    }

    @Test
    fun shareCopiesTheDeepLink() {
        val (activity, ui) = signedIn()
        ui.waitFor("the apps") { "Bright Notes" in ui.texts }
        ui.click("Bright Notes")
        var share: View = onScreen(activity).first { it.contentDescription == "Share" }
        // Climbs from the described view to its nearest clickable ancestor, which owns the click
        // listener.
        while (!share.isClickable) share = share.parent as View
        share.performClick()
        // Lets the work posted by the click run before the clipboard is read.
        ui.idle()
        // The link is detailsRoute after the site's host: each field form-encoded, so spaces
        // become + and slashes %2F, in the order id, name, package, APK URL, icon, version,
        // description, category, downloads.
        assertEquals("https://apps.example/details/1/Bright+Notes/com.bright.notes/%2Fdownload%2F1/%2Ficons%2F1.png/1.10.2/Quick+notes+that+sync/Productivity/999",
            app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        assertEquals("Link copied to clipboard", ShadowToast.getTextOfLatestToast())
    }
}
