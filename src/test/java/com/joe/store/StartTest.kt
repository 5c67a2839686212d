package com.joe.store

import backend.StoreBackend
import android.widget.TextView
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The start: the host's part (backend stand-in, MainActivity in Robolectric), printing what the screen shows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class StartTest {
    @Test
    fun startKeepsTokenAndShowsLogIn() {
        val backend = StoreBackend.start()
        val ui = Ui.start()
        // The messaging token arrives after launch, so it is polled for.
        ui.waitFor("the messaging token") { ui.prefs.getString("firebaseToken", null) != null }
        assertTrue(ui.prefs.getString("firebaseToken", null)!!.startsWith("local-"))
        assertTrue(ui.texts.containsAll(listOf("Welcome Back", "Login to your account", "Email or Username", "Password", "Login",
            "Forgot Password?", "Don't have an account?", "Sign up")))
        // field() throws if no field has this hint; texts leaves fields out, so these calls check
        // the fields exist.
        ui.field("Email or Username")
        ui.field("Password")
        // Laid out in a phone's window with no action bar: every text, field and button lies inside it with a size.
        val window = ui.activity.window.decorView
        assertNull(ui.activity.actionBar)
        for (v in ui.views.filter { it is TextView || it.isClickable }) {
            // Position in the window, compared with the decor view's size so nothing is clipped or
            // zero-sized.
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            assertTrue("$v at ${at.toList()} ${v.width}x${v.height}", v.width > 0 && v.height > 0 && at[0] >= 0 && at[1] >= 0 &&
                at[0] + v.width <= window.width && at[1] + v.height <= window.height)
        }
        println("Screen: ${ui.texts}")
        // The activity closes before the backend stops.
        ui.close()
        backend.stop()
    }
}
