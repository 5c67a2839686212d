// Stands in for Navigation Compose's NavHostController as R8 renamed it: the back stack of routes.
package unnamed

/** Each change of the back stack causes a pass, which shows the top route's screen. */
class Navigator(start: String) {
    private val host = ComposeHostView.composing
    @JvmField val backStack = arrayListOf(start)
    val current get() = backStack.last()

    /** Goes to route; with clear, the routes below it are dropped (popUpTo the start, inclusive). */
    @JvmOverloads fun navigate(route: String, clear: Boolean = false) {
        if (clear) backStack.clear()
        backStack.add(route)
        ComposeHostView.schedule(host)
    }

    fun popBackStack(): Boolean {
        if (backStack.size < 2) return false
        backStack.removeAt(backStack.size - 1)
        ComposeHostView.schedule(host)
        return true
    }
}
