// Stands in for Navigation Compose's NavHostController as R8 renamed it: the back stack of routes.
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

/**
 * Each change of the back stack causes a pass, which shows the top route's screen. As NavHost does,
 * the navigator takes the activity's Back while its back stack holds more than one route (registered
 * on its first navigation through the first commit's back-handler registration, DispatchingFunction
 * kind 28); with one route left, Back goes to the activity, which finishes.
 */
class Navigator(start: String) {
    private val host = ComposeHostView.composing
    @JvmField val backStack = arrayListOf(start)
    val current get() = backStack.last()

    private val back by lazy {
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                popBackStack()
            }
        }.also { callback ->
            (host?.context as? ComponentActivity)?.let {
                DispatchingFunction(28, BackHandlerBinding(Dispatcher { it.onBackPressedDispatcher }, null), CallbackPair(callback, CallbackHost())).invoke(null)
            }
        }
    }

    /** Goes to route; with clear, the routes below it are dropped (popUpTo the start, inclusive). */
    @JvmOverloads fun navigate(route: String, clear: Boolean = false) {
        if (clear) backStack.clear()
        backStack.add(route)
        back.isEnabled = backStack.size > 1
        ComposeHostView.schedule(host)
    }

    fun popBackStack(): Boolean {
        // Never pops the last route; NavController's popBackStack can also pop its start
        // destination.
        if (backStack.size < 2) return false
        backStack.removeAt(backStack.size - 1)
        back.isEnabled = backStack.size > 1
        ComposeHostView.schedule(host)
        return true
    }
}
