package com.joe.store

import backend.StoreBackend
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: the host's part (backend stand-in, MainActivity in Robolectric), printing what the screen shows. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startKeepsTokenAndShowsLogIn() {
        val backend = StoreBackend.start()
        val ui = Ui.start()
        ui.waitFor("the messaging token") { ui.prefs.getString("firebaseToken", null) != null }
        assertTrue(ui.prefs.getString("firebaseToken", null)!!.startsWith("local-"))
        assertTrue(ui.texts.containsAll(listOf("Welcome Back", "Login to your account", "Email or Username", "Password", "Login",
            "Forgot Password?", "Don't have an account?", "Sign up")))
        ui.field("Email or Username")
        ui.field("Password")
        println("Screen: ${ui.texts}")
        ui.close()
        backend.stop()
    }
}
