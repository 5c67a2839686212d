/*
 * Builds the sign-up, log-in, forgot-password and PIN-reset screens, and the submit actions behind
 * them. Each screen host first remembers its field, error, password-visibility and loading states
 * with Composer.state. It then passes them, with navigation callbacks, to AuthScreenContent; the
 * forgot screen lays out its own column instead. Each submit checks the typed values locally and
 * only then calls AuthScreens.run, which launches the view-model call. run records the failure
 * text in the error state or runs the success callback, and switches loading off when the call
 * ends.
 */
package unnamed

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** remember { mutableStateOf(initial) }, as the screens' hosts keep their state. */
internal fun Composer.state(initial: Any?): Tracker {
    // Remembered values are matched by position. The first pass finds EMPTY and stores a new
    // state; later passes get that same state back. Every host must therefore call state in the
    // same order on every pass.
    var s = rememberedValue()
    if (s === ComposerConstants.EMPTY) {
        s = MutableStates.mutableStateOf(initial)
        updateRememberedValue(s)
    }
    return s as Tracker
}

/** The hosts of the sign-up, log-in, forgot-password and PIN screens: they remember the screens' state. */
object AuthScreens {
    /**
     * The three callbacks navigate to "store", "forgot" and "register". The states are passed in
     * the order email, error, password, visible, loading.
     */
    fun login(c: Composer, nav: Navigator, vm: StoreViewModel) {
        val email = c.state("")
        val error = c.state(null)
        val password = c.state("")
        val visible = c.state(false)
        val loading = c.state(false)
        AuthScreenContent(nav, vm, act { nav.navigate("store", true) }, email, error, password, visible, act { nav.navigate("forgot") },
            loading, act { nav.navigate("register") }).invoke(c, 0)
    }

    /**
     * Both callbacks here pop back to the previous screen.
     */
    fun register(c: Composer, nav: Navigator, vm: StoreViewModel) {
        val username = c.state("")
        val error = c.state(null)
        val email = c.state("")
        val password = c.state("")
        val visible = c.state(false)
        val loading = c.state(false)
        AuthScreenContent(nav, vm, act { nav.popBackStack() }, username, error, email, password, visible, loading, act { nav.popBackStack() })
            .invoke(c, 0)
    }

    /**
     * email is the route's part after "reset/", which SendPinAction writes. The same toLogin
     * action is given for both callbacks.
     */
    fun reset(c: Composer, nav: Navigator, vm: StoreViewModel, email: String) {
        val pin = c.state("")
        val error = c.state(null)
        val password = c.state("")
        val visible = c.state(false)
        val loading = c.state(false)
        val toLogin = act { nav.navigate("login", true) }
        AuthScreenContent(email, nav, vm, toLogin, toLogin, pin, error, password, visible, loading).invoke(c, 0)
    }

    /** Forgot password: the email that the PIN is sent to. */
    fun forgot(c: Composer, nav: Navigator, vm: StoreViewModel) {
        val email = c.state("")
        val error = c.state(null)
        val loading = c.state(false)
        // The column is built directly: a node is opened, its measure policy and modifier are set,
        // its children are added, and c.end(true) closes it. Every start needs its matching end.
        c.startReusableNode()
        NodeUpdates.set(NodeSetters.SET_MEASURE_POLICY, c,
            ColumnLayout.columnMeasurePolicy(MaterialComponents.COLUMN_ARRANGEMENT, Alignments.COLUMN_ALIGNMENT, c, 54))
        NodeUpdates.set(NodeSetters.SET_MODIFIER, c, ComposeHelpers.padding(SizeModifiers.FILL_MAX_SIZE, 24f))
        text(c, "Forgot Password", ThemeAccess.typography(c).headline)
        text(c, "Enter your email to receive a 6-digit PIN", ThemeAccess.typography(c).body)
        // Field handler kind 5 stores each edit and clears error, so the message under the field
        // goes away as soon as the user types again.
        Widgets.outlinedField(email.value as String, FieldChangeHandler(email, error, 5), SizeModifiers.FILL_MAX_WIDTH, false, null,
            ComposableContent(SettingsContentLambda(14)), null, ComposableContent(SettingsContentLambda(15)), null, error.value != null, null,
            KeyboardSettings(6, 123), null, true, 0, 0, null, null, c, 0, 0, 0)
        if (error.value != null) text(c, error.value as String, ThemeAccess.typography(c).small)
        // The button is enabled only while loading is not true, so a second press cannot start
        // another request while one is running. Its label is ButtonContentLambda kind 3, which
        // also reads loading.
        MaterialComponents.button(SendPinAction(nav, email, error, loading, vm), SizeModifiers.height(SizeModifiers.FILL_MAX_WIDTH, 56f),
            loading.value != true, (c.consume(ShapeLocal.CURRENT) as ShapeSet).buttonShape, null, null, null, null,
            ComposableContent(ButtonContentLambda(loading, 3)), c, 0, 0)
        MaterialComponents.textButton(act { nav.popBackStack() }, null, false, null, null, null, ResetPasswordComposables.bottomLinkContent, c, 0)
        c.end(true)
    }

    fun text(c: Composer, s: String, style: TextStyle? = null) = Texts.text(s, null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, style, c, 0, 0, 0)

    /**
     * Wraps a Kotlin lambda as a ValueSupplier; each invoke runs f again.
     */
    fun act(f: () -> Any?) = object : ValueSupplier {
        override fun invoke() = f()
    }

    /** Runs call in the view model's scope with loading on; shows the error of a failed answer, or the exception's message. */
    fun run(vm: StoreViewModel, error: Tracker, loading: Tracker, call: suspend () -> Pair<Boolean, String?>, onSuccess: (String?) -> kotlin.Unit) {
        // The old message is cleared before the call starts, so it is not shown while the request
        // is pending.
        error.value = null
        loading.value = true
        vm.viewModelScope.launch {
            try {
                val (ok, message) = call()
                // A false answer puts the backend's message in error. A true answer hands the
                // message to onSuccess, for example for a toast.
                if (ok) onSuccess(message) else error.value = message
            } catch (e: Exception) {
                // Exceptions thrown by the call or by onSuccess land here. A null message becomes
                // "Network error".
                error.value = e.message ?: "Network error"
            }
            // This runs after both the success path and the caught failure, so the button is
            // enabled again either way.
            loading.value = false
        }
    }

    fun toast(vm: StoreViewModel, message: String?) = Toast.makeText(vm.context, message, Toast.LENGTH_SHORT).show()
}

/** The log-in (mode 0: email, password, error) and PIN reset (mode 1: PIN, error, new password) submits. */
class SubmitAction(
    private val navigator: Navigator, private val firstField: Tracker, private val secondField: Tracker, private val thirdField: Tracker, private val loading: Tracker,
    private val vm: StoreViewModel, private val onSubmit: ValueSupplier, private val mode: Int,
) : ValueSupplier {
    /** Mode 2, the profile form's Save Changes: ProfileSave does the work. */
    constructor(vm: StoreViewModel, scope: ComposeStateProvider, onDone: ValueSupplier, password: Tracker, confirm: Tracker, error: Tracker, name: Tracker,
        email: Tracker, loading: Tracker) : this(Navigator(""), name, email, error, loading, vm,
        ProfileSave(vm, scope, onDone, password, confirm, error, name, email, loading), 2)

    override fun invoke(): Any? {
        if (mode == 2) return onSubmit()
        // The error tracker is third in mode 0 (email, password, error) and second in mode 1 (PIN,
        // error, new password).
        val error = if (mode == 0) thirdField else secondField
        val first = firstField.value as String
        val second = (if (mode == 0) secondField else thirdField).value as String
        // Mode 0 only checks that both fields are non-empty. Mode 1 also needs exactly six PIN
        // characters. For example, PIN "12345" with any password sets the mode-1 message, and no
        // request is sent.
        if (first.isEmpty() || second.isEmpty() || (mode == 1 && first.length != 6)) {
            error.value = if (mode == 0) "Please fill in all fields" else "Enter the 6-digit PIN and a new password"
            return kotlin.Unit
        }
        AuthScreens.run(vm, error, loading, {
            if (mode == 0) vm.login(first, second).let { it.success to it.message } else vm.resetPassword(first, second).let { it.success to it.message }
        }) {
            // Only the PIN reset shows the backend's message. The log-in goes straight to
            // onSubmit.
            if (mode == 1) AuthScreens.toast(vm, it)
            onSubmit()
        }
        return kotlin.Unit
    }
}

/**
 * The sign-up submit. It checks the fields, calls signup, shows the answer's message in a toast,
 * then runs onSubmit.
 */
class RegisterAction(
    private val navigator: Navigator, private val username: Tracker, private val email: Tracker, private val password: Tracker,
    private val error: Tracker, private val loading: Tracker, private val vm: StoreViewModel, private val onSubmit: ValueSupplier,
) : ValueSupplier {
    override fun invoke(): Any? {
        val name = username.value as String
        val mail = email.value as String
        val pass = password.value as String
        // The fields are not trimmed, and the email only needs an "@" somewhere. For example, name
        // "a", email "@" and password "123456" pass, while a 5-character password fails.
        if (name.isEmpty() || !mail.contains("@") || pass.length < 6) {
            error.value = "Please fill in all fields; the password needs at least 6 characters"
            return kotlin.Unit
        }
        AuthScreens.run(vm, error, loading, { vm.signup(name, mail, pass).let { it.success to it.message } }) {
            AuthScreens.toast(vm, it)
            onSubmit()
        }
        return kotlin.Unit
    }
}

/** Forgot password's submit: mails a PIN to the email, then shows the PIN screen. */
class SendPinAction(
    private val navigator: Navigator, private val email: Tracker, private val error: Tracker, private val loading: Tracker, private val vm: StoreViewModel,
) : ValueSupplier {
    override fun invoke(): Any? {
        val mail = (email.value as String).trim()
        if (!mail.contains("@")) {
            error.value = "Please enter a valid email"
            return kotlin.Unit
        }
        AuthScreens.run(vm, error, loading, { vm.verifyEmail(mail).let { it.success to it.message } }) {
            AuthScreens.toast(vm, it)
            // The email travels in the route. ContentSingletons splits the route at its first '/'
            // and passes the rest to AuthScreens.reset.
            navigator.navigate("reset/$mail")
        }
        return kotlin.Unit
    }
}
