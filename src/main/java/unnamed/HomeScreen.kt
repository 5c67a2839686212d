/*
 * Draws the signed-in home screen, its account and premium sections, and the about screen, from
 * LinearLayouts added through the Composer. show remembers the selected section and whether the
 * notification prompt has been answered; the bottom bar's tabs write the selection. Each optional
 * block goes through shown, which gives it a replace group under its own numeric key. View-model
 * flows are read with watch, so a change triggers another pass. The forms in this file (premium
 * verification and issue report) send their requests through AuthScreens.run, which manages their
 * error and busy states.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.Switch
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in home: the store update prompt, the chosen section, the notification prompt and the
 * bottom bar ("Games", "Search", "Premium", "Account"); the account section with its switches,
 * premium, issue report, about and logout; and the about screen.
 */
object HomeScreen {
    /** collectAsState: the flow's value; each change causes a pass. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> watch(vm: StoreViewModel, flow: StateFlow<T>) = StoreScreens.flow(vm, flow).value as T

    /**
     * Adds a vertical or horizontal LinearLayout and runs body inside it. The modifier m is
     * carried in the view's tag, as in the app's other layouts.
     */
    private fun layout(c: Composer, vertical: Boolean, onClick: (() -> Any?)?, m: Modifier? = null, body: () -> Any?) =
        c.into(LinearLayout(c.host.context).apply {
            orientation = if (vertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            // A tab or card centres what it holds.
            if (onClick != null) {
                setOnClickListener { onClick() }
                gravity = Gravity.CENTER_HORIZONTAL
            }
            tag = m
        }, body)

    /** A long section: it scrolls in the room it is given. */
    private fun scroll(c: Composer, body: () -> Any?) =
        LazyLayouts.scrollColumn(c, SizeModifiers.FILL_MAX_SIZE, ModifierOps.padding(SizeModifiers.FILL_MAX_WIDTH, 16f), body)

    /** Runs body in a group of its own when shown, so its remembered values don't shift others'. */
    private fun shown(c: Composer, key: Int, show: Boolean, body: () -> Any?) {
        // A hidden block still opens a group, keyed -key. Showing and hiding the block therefore
        // swaps group 1 for -1, for example, and the block's remembered values start anew each
        // time it appears again.
        c.startReplaceGroup(if (show) key else -key)
        if (show) body()
        c.end(false)
    }

    private fun text(c: Composer, s: String) = AuthScreens.text(c, s)
    private fun content(kind: Int) = ComposableContent(ComposeSlot(kind))

    /**
     * Games is the first section shown. prompted stays false until the notification prompt is
     * answered.
     */
    fun show(c: Composer, nav: Navigator, vm: StoreViewModel) {
        val selected = c.state("Games")
        val prompted = c.state(false)
        val notifications = watch(vm, vm.notificationsEnabled)
        layout(c, true, null, SizeModifiers.FILL_MAX_SIZE) {
            updatePrompt(c, vm)
            // The chosen section fills what the prompts and the bottom bar leave.
            layout(c, true, null, SizeModifiers.FILL_MAX_WIDTH.then(WeightModifier(1f, true))) {
                StoreScreens.section(c, nav, vm, selected)
                // Only the Account and Premium sections are drawn here, each in its own scrolling
                // column.
                shown(c, 1, selected.value == "Account") { scroll(c) { account(c, nav, vm) } }
                shown(c, 2, selected.value == "Premium") { scroll(c) { premium(c, vm) } }
            }
            // The prompt shows until it is answered, and only while notifications are off. Turning
            // them on with the account switch hides it as well.
            shown(c, 3, prompted.value != true && !notifications) { permissionPrompt(c, vm, prompted) }
            layout(c, false, null, SizeModifiers.FILL_MAX_WIDTH) {
                tab(c, AuthScreens.act { selected.value = "Games" }, 20, 29)
                tab(c, AuthScreens.act { selected.value = "Search" }, 22, 23)
                // Only the Premium tab receives selected, so that its icon can follow the
                // selection.
                tab(c, AuthScreens.act { selected.value = "Premium" }, -1, 21, selected)
                // The account item also clears the search, as the first commit's DispatchTask kind 13 runs a callback.
                tab(c, DispatchTask(AuthScreens.act { vm.setSearchText("") }, selected), 24, 25)
            }
        }
    }

    /** A bottom-bar item; the Premium item's icon (icon -1) is ButtonContentLambda kind 5, tinted while selected is "Premium". */
    private fun tab(c: Composer, onClick: ValueSupplier, icon: Int, label: Int, selected: Tracker? = null) =
        layout(c, true, { onClick() }, WeightModifier(1f, true)) {
            // icon -1 needs selected to be non-null, which only the Premium tab supplies.
            if (icon >= 0) SettingsContentLambda(icon).invoke(c, 0) else ButtonContentLambda(selected!!, 5).invoke(ContainerScope(), c, 0)
            SettingsContentLambda(label).invoke(c, 0)
        }

    /** The store's own update: "Update Now" downloads and installs it (DispatchTask kind 11), "Later" hides the prompt. */
    private fun updatePrompt(c: Composer, vm: StoreViewModel) {
        val update = watch(vm, vm.appUpdate)
        // update is read on every pass, so the banner text always shows the current version and
        // changelog. The banner itself shows while showBanner is true; "Later" sets it to false.
        shown(c, 4, watch(vm, vm.showBanner)) {
            layout(c, true, null, ModifierOps.padding(SizeModifiers.FILL_MAX_WIDTH, 16f)) {
                ComposeSlot(8).invoke(null, c, 0)
                text(c, "Version ${update.version}: ${update.changelog}")
                layout(c, false, null) {
                    MaterialComponents.textButton(AuthScreens.act { vm.showBanner.value = false }, null, false, null, null, null, content(25), c, 0)
                    // The task gets a derived state of appUpdate rather than a copy, so it reads
                    // the update that is current when the button is pressed.
                    MaterialComponents.button(DispatchTask(11, vm, DerivedStates.derivedStateOf(AuthScreens.act { vm.appUpdate.value })), null, true,
                        null, null, null, null, null, content(26), c, 0, 0)
                }
            }
        }
    }

    private fun account(c: Composer, nav: Navigator, vm: StoreViewModel) {
        val report = c.state(false)
        StoreScreens.profileHeader(c, vm)
        StoreScreens.editProfile(c, nav)
        ComposeSlot(28).invoke(null, c, 0)
        switch(c, "Dark Mode", watch(vm, vm.darkMode)) { vm.setDarkMode(it) }
        switch(c, "Notifications", watch(vm, vm.notificationsEnabled)) { vm.setNotificationsEnabled(it) }
        switch(c, "Auto Update", watch(vm, vm.autoUpdate)) { vm.setAutoUpdate(it) }
        premium(c, vm)
        // ButtonContentLambda kind 7 receives report. The form below shows while report is true,
        // and both Cancel and a successful send set it back to false.
        ButtonContentLambda(report, 7).invoke(SettingsScope(), c, 0)
        shown(c, 7, report.value == true) { reportForm(c, vm, report) }
        SettingsRows.settingsItem("About", "Our story and mission", CommonUi.accountIcon(), AuthScreens.act { nav.navigate("about") }, c, 0)
        ComposeSlot(10).invoke(null, c, 0)
        // The last row is ComposeLambda kind 0. It gets the view model and a callback that
        // navigates to "login".
        ComposeLambda(0, vm, AuthScreens.act { nav.navigate("login", true) }).invoke(SettingsScope(), c, 0)
    }

    /**
     * Builds a new Switch on each pass, labelled and coloured from the theme.
     */
    private fun switch(c: Composer, label: String, checked: Boolean, onChange: (Boolean) -> kotlin.Unit) =
        c.add(Switch(c.host.context).apply {
            tag = ModifierOps.padding(SizeModifiers.FILL_MAX_WIDTH, 8f)
            setTextColor(ThemeAccess.colors(c).onSurface.toInt())
            text = label
            // The checked value is set before the listener is attached, so applying the current
            // value does not call onChange.
            isChecked = checked
            setOnCheckedChangeListener { _, value -> onChange(value) }
        })

    /** "Premium" once paid; else "Become Premium" and, after "Upgrade", the M-Pesa message and "Verify Payment". */
    private fun premium(c: Composer, vm: StoreViewModel) {
        // These states are remembered even for premium users, which keeps the order of remembered
        // values the same on every pass.
        val paying = c.state(false)
        val message = c.state("")
        val error = c.state(null)
        val verifying = c.state(false)
        val premium = watch(vm, vm.isPremium)
        // Groups 8 and 9 are complementary: exactly one of them shows, depending on isPremium.
        shown(c, 8, premium) { text(c, "Premium") }
        shown(c, 9, !premium) {
            // Pressing the "Become Premium" card (ComposeSlot 2) reveals the M-Pesa field and the
            // verify button in group 10.
            layout(c, true, { paying.value = true }) { ComposeSlot(2).invoke(null, c, 0) }
            shown(c, 10, paying.value == true) {
                text(c, "Pay with M-Pesa, then paste the confirmation message")
                Widgets.outlinedField(message.value as String, FieldChangeHandler(message, error, 8), SizeModifiers.FILL_MAX_WIDTH, false, null,
                    ComposeHelpers.label("M-Pesa message"), null, null, null, error.value != null, null, null, null, false, 0, 0, null, null, c, 0, 0, 0)
                shown(c, 11, error.value != null) { text(c, error.value as String) }
                // The button is enabled only while verifying is not true, so only one check runs
                // at a time.
                MaterialComponents.button(AuthScreens.act { verify(vm, message, error, verifying) }, null, verifying.value != true, null, null, null,
                    null, null, ComposableContent(ButtonContentLambda(verifying, 6)), c, 0, 0)
            }
        }
    }

    private fun verify(vm: StoreViewModel, message: Tracker, error: Tracker, verifying: Tracker) {
        // The pasted message is trimmed. A blank paste sets an error and sends nothing. A success
        // only shows a toast; the premium state itself comes from the view model's isPremium.
        val text = (message.value as String).trim()
        if (text.isEmpty()) {
            error.value = "Please paste the payment message"
            return
        }
        AuthScreens.run(vm, error, verifying, { vm.checkPremiumStatus(text).let { it.success to it.message } }) { AuthScreens.toast(vm, it) }
    }

    /** Report an issue: both fields are required, as the backend's Issue is. */
    private fun reportForm(c: Composer, vm: StoreViewModel, open: Tracker) {
        // Both fields share one error state, and typing in either field clears it.
        val problem = c.state("")
        val description = c.state("")
        val error = c.state(null)
        val sending = c.state(false)
        layout(c, true, null, SizeModifiers.FILL_MAX_WIDTH) {
            Widgets.outlinedField(problem.value as String, FieldChangeHandler(problem, error, 8), SizeModifiers.FILL_MAX_WIDTH, false, null, ComposeHelpers.label("Problem"),
                null, null, null, error.value != null, null, null, null, true, 0, 0, null, null, c, 0, 0, 0)
            Widgets.outlinedField(description.value as String, FieldChangeHandler(description, error, 8), SizeModifiers.FILL_MAX_WIDTH, false, null,
                ComposeHelpers.label("Description"), null, null, null, error.value != null, null, null, null, false, 0, 0, null, null, c, 0, 0, 0)
            shown(c, 12, error.value != null) { text(c, error.value as String) }
            layout(c, false, null) {
                // Cancel closes the form. Because the form's group then goes away, the text typed
                // so far is not kept for the next time it opens.
                MaterialComponents.textButton(AuthScreens.act { open.value = false }, null, false, null, null, null, content(21), c, 0)
                MaterialComponents.button(AuthScreens.act { send(vm, problem, description, error, sending, open) }, null, sending.value != true,
                    null, null, null, null, null, content(27), c, 0, 0)
            }
        }
    }

    private fun send(vm: StoreViewModel, problem: Tracker, description: Tracker, error: Tracker, sending: Tracker, open: Tracker) {
        val p = (problem.value as String).trim()
        val d = (description.value as String).trim()
        // Both fields are checked after trimming: a description of only spaces is rejected with
        // this message.
        if (p.isEmpty() || d.isEmpty()) {
            error.value = "Please fill in the problem and its description"
            return
        }
        // On success the form closes. On failure it stays open with the error shown under the
        // fields.
        AuthScreens.run(vm, error, sending, { vm.reportIssue(p, d).let { it.success to it.message } }) {
            AuthScreens.toast(vm, it)
            open.value = false
        }
    }

    /** The notification prompt's sheet (PermissionContentLambda variant 0): accepting turns notifications on; either answer closes it. */
    private fun permissionPrompt(c: Composer, vm: StoreViewModel, prompted: Tracker) {
        val title = c.state("Stay in the loop")
        val subtitle = c.state("Turn on notifications to hear about new apps and updates")
        // Marking the prompt as answered removes block 3 on the next pass, whichever button was
        // pressed.
        val close = AuthScreens.act { prompted.value = true }
        layout(c, true, null, ModifierOps.padding(SizeModifiers.FILL_MAX_WIDTH, 16f)) {
            // Accepting turns notifications on before closing. The last supplier reports whether
            // the prompt is still unanswered.
            PermissionContentLambda(title, subtitle, AuthScreens.act { vm.setNotificationsEnabled(true); close() }, close, vm,
                AuthScreens.act { c.host.context }, AuthScreens.act { prompted.value != true }).invoke(LayoutScope(), c, 0)
        }
    }

    /** About: "Our Story", "Our Mission" and "Visit our website", which opens the site. */
    fun about(c: Composer, nav: Navigator) = layout(c, true, null, ModifierOps.padding(SizeModifiers.FILL_MAX_SIZE, 16f)) {
        // The back button pops this screen.
        MaterialComponents.textButton(AuthScreens.act { nav.popBackStack() }, null, false, null, null, null, content(24), c, 0)
        ComposeSlot(6).invoke(null, c, 0)
        ComposeSlot(7).invoke(null, c, 0)
        MaterialComponents.button(AuthScreens.act {
            // FLAG_ACTIVITY_NEW_TASK lets the start work when the host's context is not an
            // activity.
            c.host.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }, null, true, null, null, null, null, null, content(9), c, 0, 0)
    }
}

/**
 * The permission sheet's list (PermissionContentLambda's body): its title, subtitle, "Allow" and
 * "Not now". Variant 0 holds the answers as callbacks; variant 1 as states holding the latest ones.
 */
class SheetBodyLambda private constructor(
    private val title: ValueState, private val subtitle: ValueState, private val accept: Any?, private val dismiss: Any?,
) : SingleArgFunction {
    /**
     * Variant 0: accept and dismiss are suppliers that are called directly.
     */
    constructor(title: ValueState, subtitle: ValueState, accept: ValueSupplier, dismiss: ValueSupplier, vm: StoreViewModel, context: ValueSupplier,
        visible: ValueSupplier) : this(title, subtitle, accept, dismiss)

    /**
     * Variant 1: accept and dismiss are states, each holding a callback.
     */
    constructor(title: ValueState, vm: StoreViewModel, subtitle: ValueState, accept: ValueState, dismiss: ValueState, context: android.content.Context,
        visible: Tracker) : this(title, subtitle, accept, dismiss)

    /**
     * The answer is resolved when the button is pressed. A state is read at that moment, so
     * variant 1 calls whichever callback it holds then; any other value is called as a function.
     */
    private fun answer(f: Any?) = AuthScreens.act { ((if (f is ValueState) f.value else f) as () -> Any?)() }

    /**
     * The whole body is added as a single item. Title and subtitle are read from their states each
     * time the item is drawn.
     */
    override fun invoke(scope: Any?): Any? = (scope as ItemCollector).item { c ->
        AuthScreens.text(c, title.value as String)
        AuthScreens.text(c, subtitle.value as String)
        MaterialComponents.button(answer(accept), null, true, null, null, null, null, null, label("Allow"), c, 0, 0)
        MaterialComponents.textButton(answer(dismiss), null, false, null, null, null, label("Not now"), c, 0)
    }

    private fun label(s: String) = ComposableContent { _: Any?, c: Any?, _: Any? -> AuthScreens.text(c as Composer, s) }
}

/** Variant 1's overlay: the system's notification settings for this app, which close it. */
class ViewModelContextLambda(private val vm: StoreViewModel, private val context: android.content.Context, private val visible: Tracker,
    private val kind: Int) : PairFunction {
    override fun invoke(c: Any?, changed: Any?): Any? {
        AuthScreens.text(c as Composer, "Notifications are turned off")
        // The overlay is hidden before the settings screen starts. EXTRA_APP_PACKAGE points the
        // settings screen at this app's own package.
        return MaterialComponents.button(AuthScreens.act {
            visible.value = false
            context.startActivity(Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, context.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }, null, true, null, null, null, null, null, ComposableContent { _: Any?, cc: Any?, _: Any? -> AuthScreens.text(cc as Composer, "Open Settings") },
            c, 0, 0)
    }
}
