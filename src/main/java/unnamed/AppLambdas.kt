package unnamed

import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** The app's field handlers (kinds 0 to 7, one per field): keep the typed text and clear the error. */
class FieldChangeHandler(@JvmField val field: Tracker, @JvmField val error: Tracker, @JvmField val kind: Int) : ValueCallback {
    override fun invoke(value: Any?): Any? {
        // Clearing the error on every edit drops a stale message as soon as the user types.
        field.value = value
        error.value = null
        return kotlin.Unit
    }
}

/** A password field's trailing icon button, which shows or hides the password. */
class VisibilityToggleIcon(@JvmField val visible: Tracker, @JvmField val kind: Int) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, changed: Any?): Any? {
        // shown is read when the button is drawn, so a click sets the opposite of what was on
        // screen.
        val shown = visible.value == true
        MaterialComponents.textButton(AuthScreens.act { visible.value = !shown }, null, false, null, null, null,
            ComposableContent { _: Any?, cc: Any?, _: Any? ->
                IconComposable.icon(VectorIcon(if (shown) "Filled.VisibilityOff" else "Filled.Visibility"),
                    if (shown) "Hide password" else "Show password", null, 0, cc as Composer, 0, 0)
            }, c as Composer, 0)
        return kotlin.Unit
    }
}

/** Kind 11: opens the report-issue dialog; kind 12: closes the permission overlay. */
class StateLambda(@JvmField val state: Tracker, @JvmField val kind: Int) : ValueSupplier {
    override fun invoke(): Any? {
        // Any kind but 12 sets the state true; kind 12 sets it false.
        state.value = kind != 12
        return kotlin.Unit
    }
}

/** A theme row's height: the supplied size. */
class ItemHeightLambda(@JvmField val theme: ThemeState, @JvmField val index: Int, @JvmField val size: ValueSupplier) : ValueSupplier {
    /**
     * size must supply a Number; for example 56 becomes DpValue(56f).
     */
    override fun invoke() = DpValue((size.get() as Number).toFloat())
}

/** Kind 15: keeps the messaging token where the log-in reads it. */
class IndexedCallback(@JvmField val kind: Int, private val context: Context) : ValueCallback {
    override fun invoke(value: Any?): Any? {
        // The preferences file and key must match where the log-in reads the token; apply writes
        // in the background, and a null token removes the key.
        context.getSharedPreferences("sample_store_prefs", Context.MODE_PRIVATE).edit().putString("firebaseToken", value as String?).apply()
        return kotlin.Unit
    }
}

/** Kind 15: the activity's view model. */
class SelectorLambda(@JvmField val kind: Int, private val activity: ComponentActivity?) : () -> Any? {
    /** Kind 26, a navigation graph's next destination, which nothing here reaches. */
    constructor(kind: Int) : this(kind, null)
    /**
     * Needs an activity, so only instances made with the two-argument constructor may be invoked.
     */
    override fun invoke(): Any? = storeViewModel(activity!!, activity)
}

/** The owner's view model, made for this application (androidx's default factory keeps the first application in a static). */
fun storeViewModel(owner: ViewModelStoreOwner, context: Context) =
    ViewModelProvider(owner, ViewModelProvider.AndroidViewModelFactory(context.applicationContext as Application))[StoreViewModel::class.java]

/** The auth screens' field labels and icons and their links, and Compose's padding helpers merged with them. */
object ComposeHelpers {
    @JvmStatic fun padding(m: Modifier?, dp: Float): Modifier = ModifierOps.padding(m, dp)
    @JvmStatic fun paddingWithDefaults(m: Modifier?, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        mod(m, "padding", start, top, end, bottom)
    @JvmStatic fun materializeModifier(c: Composer, m: Modifier?): Modifier = ModifierOps.materialize(c, m)

    fun label(s: String) = ComposableContent { c: Any?, _: Any? -> AuthScreens.text(c as Composer, s) }
    fun icon(name: String) = ComposableContent { c: Any?, _: Any? -> IconComposable.icon(VectorIcon(name), null, null, 0, c as Composer, 48, 12) }

    @JvmField val loginEmailLabel = label("Email or Username")
    @JvmField val loginEmailIcon = icon("Filled.Email")
    @JvmField val loginPasswordLabel = label("Password")
    @JvmField val loginPasswordIcon = icon("Filled.Lock")
    @JvmField val registerFirstFieldLabel = label("Username")
    @JvmField val registerFirstFieldIcon = icon("Filled.Person")
    @JvmField val registerEmailLabel = label("Email")
    /**
     * The register screen reuses the log-in's icon and label instances instead of making new ones.
     */
    @JvmField val registerEmailIcon = loginEmailIcon
    @JvmField val registerPasswordLabel = loginPasswordLabel
    @JvmField val registerPasswordIcon = loginPasswordIcon
    @JvmField val loginLinkContent = ComposableContent(ComposeSlot(12))
    @JvmField val loginSecondaryButtonContent = ComposableContent(ComposeSlot(13))
    @JvmField val registerLinkContent = ComposableContent(ComposeSlot(14))
}

object ResetPasswordComposables {
    @JvmField val pinLabel = ComposableContent(SettingsContentLambda(16))
    @JvmField val pinIcon = ComposableContent(SettingsContentLambda(17))
    @JvmField val newPasswordLabel = ComposableContent(SettingsContentLambda(18))
    @JvmField val newPasswordIcon = ComposableContent(SettingsContentLambda(19))
    @JvmField val bottomLinkContent = ComposableContent(ComposeSlot(23))
}
