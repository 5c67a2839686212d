/*
 * Runs StoreViewModel and the store's download receivers under Robolectric against an in-process
 * StoreBackend. setUp starts a new backend, whose start() points the store.backend.url system
 * property at its port, and tearDown stops it. The tests cover the update count against installed
 * package versions, guest reviews, a download from progress and notification through to the
 * install intent, cleanup after a cancelled or dropped download, and DownloadManager completion.
 * Results arrive asynchronously, so most checks poll with waitFor, which drains the main looper
 * between tries.
 */
package unnamed

import android.app.Application
import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import backend.StoreBackend
import com.joe.store.data.AppModel
import com.joe.store.utils.DownloadActionReceiver
import com.joe.store.utils.DownloadReceiver
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import kotlin.concurrent.thread
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoreViewModelTest {
    /**
     * A new backend is started for each test, so its accounts, reviews, PINs and gates start from
     * their seeded values every time.
     */
    private lateinit var backend: StoreBackend
    private lateinit var app: Application

    @Before
    fun setUp() {
        backend = StoreBackend.start()
        app = RuntimeEnvironment.getApplication()
        // FileProvider keeps each authority's roots statically, and every test has a new cache dir
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Tries up to 500 times with a 10 ms sleep between tries, about 5 s in all. Each try first
     * idles the main looper so work posted to the main thread can run before the condition is
     * read. On timeout it throws an AssertionError naming `what`.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Registers a package with the shadow package manager that has only a package name and a
     * versionName; no version code is set.
     */
    private fun install(pkg: String, version: String) =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg; versionName = version })

    /**
     * Logs in as the backend's seeded joe/secret123 account, blocking because login suspends. The
     * test fails at once if the login answer is not a success.
     */
    private fun loggedIn(): StoreViewModel = StoreViewModel(app).also { runBlocking { assertTrue(it.login("joe", "secret123").success) } }

    @Test
    fun updateCountTakesOnlyNewerVersionsOfInstalledApps() {
        // A plain string compare would find no update at all: "1.10.2" sorts below "1.9.0", and
        // "1.2" sorts below "1.2.0". Star Jump is left uninstalled, so it must not be counted.
        install("com.bright.notes", "1.9.0")
        install("com.bright.budget", "1.2.0")
        install("com.bright.pixelrun", "2.1")
        val vm = StoreViewModel(app)
        // the count starts on its first collector, as the screens collect it
        vm.viewModelScope.launch { vm.updateCount.collect {} }
        // only Bright Notes: 1.10.2 > 1.9.0; 1.2 equals 1.2.0 and 2.0.0 is older than 2.1
        waitFor("update count") { vm.updateCount.value == 1 }
    }

    @Test
    fun aSignedOutReviewIsTheGuests() {
        // This view model never logs in. The backend stores whatever username the request carries
        // and starts each test with no reviews, so the list must be exactly one entry named Guest.
        val guest = StoreViewModel(app)
        assertTrue(runBlocking { guest.submitReview("2", 4, "Fun") }.success)
        waitFor("guest review") { guest.reviews.value.map { it.username } == listOf("Guest") }
    }

    @Test
    fun downloadFetchesTheApkWithProgressAndAsksToInstall() {
        // Only this download test allows install requests. The cancel and drop test leaves this
        // unset and expects no started activity.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // With the gate set, the backend sends the first 32 KiB and then waits. That keeps the
        // download mid-way while progress and the notification are checked, and countDown releases
        // the rest.
        val gate = CountDownLatch(1)
        backend.downloadGate = gate
        val vm = loggedIn()
        val notes = AppModel("1", "Bright Notes", "com.bright.notes", "", "", "", "1.10.2", 999, "Productivity")
        vm.downloadApp(notes)
        // The progress map's values are untyped. A missing or non-Float entry counts as 0, so the
        // wait holds until some bytes have arrived.
        waitFor("progress") { (StoreViewModel.downloadProgress.value["1"] as? Float ?: 0f) > 0f }
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notification id is the app id's hashCode: "1".hashCode() is 49.
        waitFor("notification") { nm.getNotification("1".hashCode())?.channelId == "DOWNLOAD_CHANNEL" }
        gate.countDown()

        waitFor("install") { shadowOf(app).peekNextStartedActivity() != null }
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        // The file is named after the app's name, with its space encoded as %20 in the content
        // URI.
        assertEquals("content://com.joe.store.fileprovider/cache/Bright%20Notes.apk", install.data.toString())
        // 64 × 1024 = 65 536 bytes, the whole body the backend writes in two halves, so both
        // halves reached the file.
        assertEquals(64 * 1024L, File(app.cacheDir, "Bright Notes.apk").length())
        waitFor("cleared") { StoreViewModel.activeDownloads.isEmpty() && StoreViewModel.downloadProgress.value.isEmpty() }
    }

    @Test
    fun aCancelledOrDroppedDownloadLeavesNoFileOrProgress() {
        val gate = CountDownLatch(1)
        backend.downloadGate = gate
        val vm = StoreViewModel(app)
        vm.downloadApp(AppModel("4", "Star Jump", "com.bright.starjump", "", "", "", "1.0.0", 42, "Games"))
        waitFor("progress") { StoreViewModel.downloadProgress.value.containsKey("4") }

        // Cancels through the notification action's receiver while the backend is still holding
        // the second half. The gate is then released so the server thread can finish.
        DownloadActionReceiver().onReceive(app, Intent("ACTION_CANCEL_DOWNLOAD").putExtra("EXTRA_APP_ID", "4"))
        gate.countDown()
        waitFor("cancelled") { StoreViewModel.activeDownloads.isEmpty() && StoreViewModel.downloadProgress.value.isEmpty() && !File(app.cacheDir, "Star Jump.apk").exists() }
        assertNull(shadowOf(app).nextStartedActivity)

        // a connection that drops halfway through the APK
        val dropping = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        thread {
            dropping.accept().use { it.getInputStream().read(ByteArray(8192)); it.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 65536\r\n\r\n".toByteArray() + ByteArray(32 * 1024)) }
        }
        // Sends the next download to the dropping socket. The next test's StoreBackend.start()
        // sets the property back.
        System.setProperty("store.backend.url", "http://127.0.0.1:${dropping.localPort}")
        vm.downloadApp(AppModel("4", "Star Jump", "com.bright.starjump", "", "", "", "1.0.0", 42, "Games"))
        waitFor("dropped") { StoreViewModel.activeDownloads.isEmpty() && StoreViewModel.downloadProgress.value.isEmpty() && !File(app.cacheDir, "Star Jump.apk").exists() }
        // The failure reuses the app's notification id, "4".hashCode() = 52, and must not be
        // marked ongoing, so it can be dismissed.
        val failed = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification("4".hashCode())
        assertEquals("Download failed", failed.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(0, failed.flags and Notification.FLAG_ONGOING_EVENT)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun downloadCompleteStartsTheInstallOnlyForASuccessfulDownload() {
        val file = File(app.cacheDir, "done.apk").apply { writeText("apk") }
        val dm = app.getSystemService(DownloadManager::class.java)!!
        // Enqueues a request to Robolectric's DownloadManager shadow, which keeps the request with
        // the status it starts with.
        val id = dm.enqueue(DownloadManager.Request(Uri.parse("https://x/done.apk")).setDestinationUri(Uri.fromFile(file)))
        val complete = Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id)

        // The request's status is not yet successful here, so no install may start.
        DownloadReceiver().onReceive(app, complete)
        assertNull(shadowOf(app).nextStartedActivity)

        // Marks the shadowed request successful. The same broadcast must now open the downloaded
        // file through the file provider.
        shadowOf(shadowOf(dm).getRequest(id)).status = DownloadManager.STATUS_SUCCESSFUL
        DownloadReceiver().onReceive(app, complete)
        assertEquals("content://com.joe.store.fileprovider/cache/done.apk", shadowOf(app).nextStartedActivity.data.toString())
    }
}
