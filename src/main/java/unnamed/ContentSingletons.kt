package unnamed

import android.widget.ScrollView

/** The app's root content: the view model of the activity and the navigation host over the screens. */
object ContentSingletons {
    @JvmField val mainContent = ComposableContent { c: Any?, _: Any? -> app(c as Composer) }

    private fun app(c: Composer) {
        val vm = storeViewModel(ViewModelUtils.findViewModelStoreOwner(c.host)!!, c.host.context)
        var nav = c.rememberedValue()
        // The navigator is made once: a deep link wins, else "login" without a signed-in user,
        // else "store".
        if (nav === ComposerConstants.EMPTY) {
            nav = Navigator(StoreScreens.deepLink(c) ?: if (vm.currentUser.value == null) "login" else "store")
            c.updateRememberedValue(nav)
        }
        nav as Navigator
        val route = nav.current
        // The scheme follows the Dark Mode switch; the screen is painted with its background.
        val colors = ColorPalette(StoreScreens.flow(vm, vm.darkMode).value == true)
        // The palette is set before any screen runs, so every screen reads this pass's colours.
        c.locals[PaletteLocals.CURRENT] = colors
        c.host.setBackgroundColor(colors.background.toInt())
        // Each destination has its own group, so its remembered state starts anew when it is shown.
        c.startReplaceGroup(route.hashCode())
        // The home and the details scroll their own lists; the other screens scroll whole when they are long.
        val own = route == "store" || route.startsWith("details/")
        if (own) screen(c, nav, vm, route) else c.into(ScrollView(c.host.context).apply { isFillViewport = true; tag = SizeModifiers.FILL_MAX_SIZE }) {
            screen(c, nav, vm, route)
        }
        // Closes the group opened for this route; the two calls must stay paired.
        c.end(false)
    }

    private fun screen(c: Composer, nav: Navigator, vm: StoreViewModel, route: String) {
        // Routes match on the text before the first '/', so "details/42" opens the details screen;
        // an unknown route draws nothing.
        when (route.substringBefore('/')) {
            "login" -> AuthScreens.login(c, nav, vm)
            "details" -> StoreScreens.details(c, nav, vm, route)
            "profile" -> StoreScreens.profile(c, nav, vm)
            "register" -> AuthScreens.register(c, nav, vm)
            "forgot" -> AuthScreens.forgot(c, nav, vm)
            "reset" -> AuthScreens.reset(c, nav, vm, route.substringAfter('/'))
            "store" -> HomeScreen.show(c, nav, vm)
            "about" -> HomeScreen.about(c, nav)
        }
    }
}
