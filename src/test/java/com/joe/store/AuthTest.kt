/*
 * Drives the sign-up, log-in and PIN password-reset screens through Ui against a StoreBackend
 * started fresh for each test, then checks what the screen shows as well as what the backend or
 * shared preferences hold. The backend starts with one account: its username and email clash with
 * the first sign-up, log-in succeeds with it, and the reset changes its password. stop closes the
 * Ui before the backend it talks to.
 */
package com.joe.store

import backend.StoreBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthTest {
    private lateinit var backend: StoreBackend
    private lateinit var ui: Ui

    @Before
    fun start() {
        backend = StoreBackend.start()
        ui = Ui.start()
    }

    @After
    fun stop() {
        ui.close()
        backend.stop()
    }

    @Test
    fun signUp() {
        ui.click("Sign up")
        assertTrue(ui.texts.containsAll(listOf("Create Account", "Username", "Email", "Password", "Already have an account?")))
        // With every field empty the form refuses before any request, so the loading flag must
        // still be off.
        ui.click("Sign Up")
        assertTrue(ui.texts.any { it.startsWith("Please fill in all fields") })
        assertFalse(ui.loading)
        ui.type("Username", "joe")
        ui.type("Email", "joe@example.com")
        ui.type("Password", "secret123")
        ui.click("Sign Up")
        // These details match the existing account, so the backend refuses; waiting for loading to
        // clear as well proves the request has finished.
        ui.waitFor("the failed sign-up") { "User already exists" in ui.texts && !ui.loading }
        // Only username and email are retyped; the password field keeps its earlier value, which
        // the account check below expects.
        ui.type("Username", "ann")
        ui.type("Email", "ann@example.com")
        ui.click("Sign Up")
        ui.waitFor("the log-in screen") { "Welcome Back" in ui.texts }
        assertTrue(backend.accounts.any { it.username == "ann" && it.email == "ann@example.com" && it.password == "secret123" })
    }

    @Test
    fun logIn() {
        ui.type("Email or Username", "joe")
        ui.type("Password", "wrong")
        ui.click("Login")
        ui.waitFor("the backend's refusal") { "Invalid username or password" in ui.texts && !ui.loading }
        assertTrue("Welcome Back" in ui.texts)
        ui.type("Password", "secret123")
        ui.click("Login")
        ui.waitFor("leaving the log-in screen") { "Welcome Back" !in ui.texts }
        assertEquals("joe", ui.prefs.getString("current_user", null))
        // The token kept in preferences must be the one the backend recorded for its first account
        // at log-in.
        assertEquals(ui.prefs.getString("firebaseToken", null), backend.accounts[0].firebaseToken)
    }

    @Test
    fun resetPasswordWithPin() {
        ui.click("Forgot Password?")
        ui.type("Email Address", "joe@example.com")
        ui.click("Send PIN")
        ui.waitFor("the PIN screen") { "Enter the 6-digit PIN sent to joe@example.com" in ui.texts }
        val pin = backend.pinFor("joe@example.com")!!
        // Chooses a PIN that is certain to differ from the real one, so this first attempt must
        // fail.
        ui.type("6-Digit PIN", if (pin == "000000") "111111" else "000000")
        ui.type("New Password", "newpass1")
        ui.click("Reset Password")
        ui.waitFor("the wrong PIN's error") { "Invalid or expired PIN" in ui.texts && !ui.loading }
        ui.type("6-Digit PIN", pin)
        ui.click("Reset Password")
        ui.waitFor("the log-in screen") { "Welcome Back" in ui.texts }
        assertEquals("newpass1", backend.accounts[0].password)
        ui.click("Forgot Password?")
        // Going back needs no request, so the log-in title is checked at once without waiting.
        ui.click("Back to Login")
        assertTrue("Welcome Back" in ui.texts)
    }
}
