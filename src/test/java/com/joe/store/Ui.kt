package com.joe.store

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Drives the activity's views as a user would: reads texts, types into fields, clicks. */
class Ui(val activity: MainActivity, private val controller: ActivityController<MainActivity>? = null) {
    companion object {
        /** Launches MainActivity as its host does. */
        fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().let { Ui(it.get(), it) }

        /** Launches MainActivity and logs in as the backend's seeded user. */
        fun signedIn() = start().apply {
            waitFor("the log-in") { "Login" in texts }
            type("Email or Username", "joe")
            type("Password", "secret123")
            click("Login")
            waitFor("the store") { "Account" in texts }
        }
    }

    val prefs get() = activity.getSharedPreferences("sample_store_prefs", Context.MODE_PRIVATE)

    /**
     * Depth-first with each parent before its children, so views come in screen-tree order.
     */
    private fun all(v: View?): List<View> = listOfNotNull(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    val views get() = all(activity.findViewById<View>(android.R.id.content))

    /** The texts on screen, in order, without the fields'. */
    val texts get() = views.filter { it is TextView && it !is EditText }.map { (it as TextView).text.toString() }

    /** Whether a loading spinner shows. */
    val loading get() = views.any { it is ProgressBar }

    /**
     * The first field with this hint; throws if there is none.
     */
    fun field(hint: String) = views.first { it is EditText && it.hint == hint } as EditText

    fun type(hint: String, text: String) {
        // setText replaces the text, so typing into a field again does not append.
        field(hint).setText(text)
        idle()
    }

    /** Clicks the clickable view that holds the text. */
    fun click(text: String) {
        // Matches exact text on a non-field view, then climbs to the nearest clickable ancestor;
        // throws if there is none.
        var v: View? = views.first { it is TextView && it !is EditText && it.text.toString() == text }
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        idle()
    }

    /** Closes the activity, which takes its views off the window. */
    fun close() {
        // Does nothing for a Ui made from an activity alone, with no controller.
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * Runs every task queued on the main looper.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until condition holds (the backend answers on other threads). */
    fun waitFor(what: String, condition: () -> Boolean) {
        // Up to 500 rounds of 10 ms sleep, about 5 s, before failing with the screen's texts.
        repeat(500) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what; screen: $texts")
    }
}
