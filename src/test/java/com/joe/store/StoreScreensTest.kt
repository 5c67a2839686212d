/*
 * Exercises the store screens end to end in Robolectric against a fresh StoreBackend for each
 * test. Most tests sign in through Ui.signedIn and then drive the real MainActivity by its texts,
 * hints and content descriptions. The backend answers on other threads, so every check after a
 * request waits on the main looper through Ui.waitFor instead of asserting at once. Tests change
 * backend data (apps, reviews, accounts, downloadGate) or the shadow package manager before or
 * during a run, then check both what the screen shows and what the backend stored.
 */
package com.joe.store

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import backend.StoreBackend
import java.util.concurrent.CountDownLatch
import kotlin.math.roundToInt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.RefreshBoxView

/** The store list, app details, the buttons by install state, reviews, the deep link and the profile form. */
@RunWith(RobolectricTestRunner::class)
class StoreScreensTest {
    /**
     * Started anew in setUp, so apps, reviews and accounts changed by one test never carry into
     * the next.
     */
    private lateinit var backend: StoreBackend

    @Before
    fun setUp() {
        backend = StoreBackend.start()
        // The view model factory keeps the first test's application (and so its preferences): each test gets its own.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * JUnit runs this after every test, a failed one too, so the backend is stopped even when an
     * assertion throws.
     */
    @After
    fun tearDown() = backend.stop()

    /**
     * Ui.signedIn only waits for the Account tab; this also waits until the first seeded app
     * shows, so callers can read the list at once, and returns the activity with its driver for
     * destructuring.
     */
    private fun signedIn() = Ui.signedIn().let { ui -> ui.waitFor("the store") { "Bright Notes" in ui.texts }; ui.activity to ui }
    /**
     * Walks the view tree anew on each call, so views added or replaced by a click are seen.
     */
    private fun onScreen(a: MainActivity) = Ui(a).views

    /** Clicks the clickable view around the view with this content description. */
    private fun clickDescribed(a: MainActivity, ui: Ui, description: String) {
        // first throws when no view has the description, which fails the test at once rather than
        // timing out.
        var v: View? = onScreen(a).first { it.contentDescription == description }
        // The description often sits on an icon inside a clickable container, so this climbs to
        // the nearest clickable ancestor; reaching the root leaves null and the !! below then
        // fails.
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        // Runs the queued main-looper work so the click's effects are on screen before the next
        // lookup.
        ui.idle()
    }

    @Test
    fun storeListFiltersSearchesAndRefreshes() {
        val (a, ui) = signedIn()
        assertTrue(ui.texts.containsAll(listOf("Bright Notes", "Productivity", "Quick notes that sync", "Pixel Run", "All", "Finance")))
        ui.click("Finance")
        // The filter must both bring in a Finance app and drop one from another category.
        ui.waitFor("the Finance apps") { "Budget Buddy" in ui.texts && "Bright Notes" !in ui.texts }
        // Only the selected tab stands over its indicator.
        assertEquals(listOf(1, 2), listOf("All", "Finance").map { t -> (onScreen(a).first { it is TextView && it.text == t }.parent as ViewGroup).childCount })
        ui.click("All")
        ui.waitFor("all apps") { "Bright Notes" in ui.texts }
        ui.click("Search")
        ui.type("Search apps...", "pix")
        // Typing "pix" keeps Pixel Run and drops Bright Notes, so the search goes by name.
        ui.waitFor("the search") { "Pixel Run" in ui.texts && "Bright Notes" !in ui.texts }
        clickDescribed(a, ui, "Clear search")
        // Clearing must restore the full list and also empty the field.
        ui.waitFor("the cleared search") { "Bright Notes" in ui.texts && ui.field("Search apps...").text.isEmpty() }
        // Added after the list has loaded, so it shows only once the pull below fetches the list
        // again.
        backend.apps.add(mapOf("_id" to "5", "name" to "Moon Maps", "packageName" to "com.bright.moon", "description" to "Maps of the moon",
            "icon" to "/icons/5.png", "apkUrl" to "/download/5", "version" to "1.0", "downloads" to 7, "category" to "Travel"))
        val box = onScreen(a).first { it is RefreshBoxView }
        val t = SystemClock.uptimeMillis()
        // Down at y 10, move to 300, up at 600, all stamped with the same time t: one 590 px
        // downward drag that the refresh box must take as a pull.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 600f))
            box.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 50f, y, 0))
        ui.waitFor("the refreshed list") { "Moon Maps" in ui.texts }
    }

    @Test
    fun detailsShowRatingDownloadsScreenshotsAndReviews() {
        // Ratings 5, 4 and 4 average 13 / 3 = 4.33, which the details show as "4.3 ★" beside "3
        // reviews".
        backend.reviews["1"] = mutableListOf(mapOf("username" to "amy", "rating" to 5, "comment" to "Great"),
            mapOf("username" to "bob", "rating" to 4, "comment" to "Good"), mapOf("username" to "cy", "rating" to 4, "comment" to "Nice"))
        val (a, ui) = signedIn()
        ui.click("Bright Notes")
        ui.waitFor("the reviews") { "Great" in ui.texts }
        assertTrue(ui.texts.containsAll(listOf("Bright Notes", "Contains ads \u00b7 In-app purchases", "4.3 \u2605", "3 reviews", "999", "Downloads",
            "Everyone", "About this app", "Quick notes that sync", "Screenshots", "Ratings and reviews", "amy", "Good")))
        // Each review shows its rating's 12 dp stars: 5 + 4 + 4.
        assertEquals(13, onScreen(a).count { it is ImageView && it.layoutParams.height == (12 * a.resources.displayMetrics.density).roundToInt() })
        // Opening one screenshot shows a pager with one page per screenshot, each described "Page
        // n of 3".
        clickDescribed(a, ui, "Bright Notes screenshot 2")
        assertTrue(onScreen(a).map { it.contentDescription }.containsAll(listOf("Page 1 of 3", "Page 2 of 3", "Page 3 of 3")))
        clickDescribed(a, ui, "Back")
        ui.click("Pixel Run")
        ui.waitFor("Pixel Run's details") { "About this app" in ui.texts }
        // Pixel Run has no reviews, so its rating reads "--" instead of an average; next to Bright
        // Notes' plain "999" above, this also shows that a larger count is shortened to "1K+".
        assertTrue(ui.texts.containsAll(listOf("--", "0 reviews", "1K+")))
    }

    @Test
    fun systemBackReturnsToTheListThenLeavesTheApp() {
        val (a, ui) = signedIn()
        ui.click("Bright Notes")
        ui.waitFor("the details") { "About this app" in ui.texts }
        // The first back only pops the details off to the list; the activity must stay alive.
        a.onBackPressedDispatcher.onBackPressed()
        ui.waitFor("the list") { "About this app" !in ui.texts && "Pixel Run" in ui.texts }
        assertFalse(a.isFinishing)
        // From the list, back finishes the activity.
        a.onBackPressedDispatcher.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun iconsAndScreenshotsLoadFromTheBackendOrShowTheError() {
        // Gives the app at index 3 an icon path that doesn't load, so the list must show the error
        // view for it while the others still load.
        backend.apps[3] = backend.apps[3] + ("icon" to "/icons/missing.png")
        val (a, ui) = signedIn()
        // An image counts as loaded only when the described container's first child is an
        // ImageView holding a BitmapDrawable; a placeholder, an error view or no child gives
        // false.
        fun loaded(description: String) = ((onScreen(a).first { it.contentDescription == description } as ViewGroup).getChildAt(0) as? ImageView)?.drawable is BitmapDrawable
        // Waits for both outcomes in one go: a loaded icon and at least one view described
        // "Error".
        ui.waitFor("the icons") { loaded("Bright Notes icon") && onScreen(a).any { it.contentDescription == "Error" } }
        assertFalse(loaded("Star Jump icon"))
        ui.click("Bright Notes")
        ui.waitFor("the screenshots") { loaded("Bright Notes screenshot 1") }
    }

    @Test
    fun buttonsFollowTheInstallState() {
        val (a, ui) = signedIn()
        ui.click("Bright Notes")
        ui.waitFor("Download") { "Download" in ui.texts }
        // The backend's download waits on this latch, so the test can see "50%" and cancel before
        // the download ends.
        backend.downloadGate = CountDownLatch(1)
        ui.click("Download")
        ui.waitFor("the progress") { "50%" in ui.texts }
        clickDescribed(a, ui, "Cancel Download")
        ui.waitFor("the cancelled download") { "Download" in ui.texts && "50%" !in ui.texts }
        // Releases the held download thread after the cancel so it doesn't stay blocked past the
        // test.
        backend.downloadGate!!.countDown()
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // Bright Notes is installed at a version the details treat as out of date (they show
        // Update), Budget Buddy at one they treat as current (they show Uninstall).
        pm.installPackage(PackageInfo().apply { packageName = "com.bright.notes"; versionName = "1.9.0" })
        pm.installPackage(PackageInfo().apply { packageName = "com.bright.budget"; versionName = "1.2" })
        // Back to the list so reopening the details reads the new install state.
        clickDescribed(a, ui, "Back")
        val launcher = ComponentName("com.bright.notes", "com.bright.notes.Main")
        // Registers a MAIN/LAUNCHER activity for the package, so Open has a component to start,
        // checked through nextStartedActivity below.
        pm.addActivityIfNotPresent(launcher)
        pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        ui.click("Bright Notes")
        ui.waitFor("Update") { ui.texts.containsAll(listOf("Update", "Open")) && "Uninstall" !in ui.texts }
        ui.click("Open")
        assertEquals(launcher, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component)
        clickDescribed(a, ui, "Back")
        ui.click("Budget Buddy")
        ui.waitFor("Open") { ui.texts.containsAll(listOf("Uninstall", "Open")) && "Update" !in ui.texts }
    }

    @Test
    fun writeAReview() {
        val (a, ui) = signedIn()
        ui.click("Star Jump")
        ui.waitFor("the review form") { "Post" in ui.texts }
        // Signed in, the review form shows in place of the sign-in prompt.
        assertFalse("Sign in to write a review and help others" in ui.texts)
        clickDescribed(a, ui, "Rate 2")
        ui.type("Describe your experience (optional)", "Meh")
        ui.click("Cancel")
        // Cancel must clear the typed comment as well as the picked rating.
        assertEquals("", ui.field("Describe your experience (optional)").text.toString())
        clickDescribed(a, ui, "Rate 4")
        ui.type("Describe your experience (optional)", "Fun jumps")
        ui.click("Post")
        ui.waitFor("the posted review") { "Fun jumps" in ui.texts }
        // The backend stored the signed-in user's name, the star count picked last (4, not the
        // cancelled 2) and the comment under the app's id "4".
        assertEquals(listOf(mapOf("username" to "joe", "rating" to 4, "comment" to "Fun jumps")), backend.reviews["4"])
    }

    @Test
    fun deepLinkOpensDetailsAndSignedOutSeesThePrompt() {
        // The path carries id, name, package, the download and icon paths (with "%2F" for "/"),
        // version, description, category and downloads, in that order; "+" stands for a space.
        val link = "https://apps.example/details/2/Pixel+Run/com.bright.pixelrun/%2Fdownload%2F2/%2Ficons%2F2.png/2.0.0/An+endless+runner/Games/1500"
        // Built straight from an ACTION_VIEW intent rather than Ui.start, so nobody logs in and
        // the review section shows the sign-in prompt.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        val ui = Ui(activity)
        ui.waitFor("the details") { "About this app" in ui.texts }
        // The 1500 downloads from the link read "1K+".
        assertTrue(ui.texts.toString(), ui.texts.containsAll(listOf("Pixel Run", "Games", "An endless runner", "1K+", "Download", "Sign in to write a review and help others")))
    }

    @Test
    fun profileFormSavesOrShowsTheError() {
        // A second account whose username the profile update below will collide with.
        backend.accounts.add(StoreBackend.Account("ann", "ann@example.com", "secret456"))
        val (a, ui) = signedIn()
        ui.click("Account")
        clickDescribed(a, ui, "Edit Profile")
        assertTrue(ui.texts.containsAll(listOf("Edit Profile", "Username", "Email", "New Password (optional)", "Confirm New Password", "Save Changes")))
        ui.type("New Password (optional)", "new-pass1")
        ui.type("Confirm New Password", "other")
        ui.click("Save Changes")
        // Asserted right after the click with no wait, so the mismatch is caught on the screen
        // before any request.
        assertTrue("Passwords do not match" in ui.texts)
        ui.type("Confirm New Password", "new-pass1")
        ui.type("Username", "ann")
        ui.click("Save Changes")
        // The backend refuses a username another account already holds.
        ui.waitFor("the failed update") { "Username or email already taken" in ui.texts }
        ui.type("Username", "joey")
        ui.click("Save Changes")
        ui.waitFor("the new name") { "joey" in ui.texts }
        // accounts[0] is the seeded joe account, now renamed and holding the new password.
        assertEquals("joey", backend.accounts[0].username)
        assertEquals("new-pass1", backend.accounts[0].password)
    }
}
