package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.lifecycle.viewModelScope
import com.joe.store.data.AppModel
import com.joe.store.data.Images
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Collections
import java.util.WeakHashMap
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The hosts of the store list, app details and profile screens: they remember the screens' state and pass the view model's. */
object StoreScreens {
    /**
     * Flows already collected, so repeated passes never launch a second collector for the same
     * flow. The weak keys let a flow drop out once nothing else holds it.
     */
    private val watched = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    /** collectAsState: the flow's current value; each new value causes a pass. */
    fun flow(vm: StoreViewModel, flow: StateFlow<*>): Tracker {
        // The collector lives until the view model's scope ends. A StateFlow emits its current
        // value on collection, so this also schedules one pass at once.
        if (watched.add(flow)) vm.viewModelScope.launch { flow.collect { ComposeHostView.schedule() } }
        // Writes are ignored; the value only changes through the view model's flow.
        return object : Tracker {
            override var value: Any?
                get() = flow.value
                set(v) {}
        }
    }

    private fun Composer.column(m: Modifier? = SizeModifiers.FILL_MAX_WIDTH, body: () -> Any?) =
        into(LinearLayout(host.context).apply { orientation = LinearLayout.VERTICAL; tag = m }, body)

    private fun Composer.row(body: () -> Any?) = into(LinearLayout(host.context).apply { gravity = android.view.Gravity.CENTER_VERTICAL }, body)

    private fun iconButton(c: Composer, name: String, description: String, onClick: () -> Any?) = iconButton(c, ComposableSlots.icon(name, description), onClick)

    private fun iconButton(c: Composer, content: ComposableContent, onClick: () -> Any?) =
        Controls.iconButton(AuthScreens.act(onClick), null, true, null, null, content, c, 0, 0)

    private fun body(kind: Int) = ComposableContent(SettingsContentLambda(kind))

    /** The app's details route: each field URL-encoded, as the notification's and the share's deep links have them. */
    fun detailsRoute(app: AppModel) = "details/" + listOf(app._id, app.name, app.packageName, app.apkUrl, app.icon, app.version, app.description,
        app.category, app.downloads.toString()).joinToString("/") { URLEncoder.encode(it, "UTF-8") }

    /** The route of the activity's deep link https://apps.example/details/..., if it was started by one. */
    fun deepLink(c: Composer): String? = (c.host.context as? Activity)?.intent?.data
        ?.takeIf { it.host == "apps.example" && it.encodedPath.orEmpty().startsWith("/details/") }?.let { "details/" + it.encodedPath!!.removePrefix("/details/") }

    /** The home's "Games" and "Search" sections: the search field (in "Search"), the category tabs and the app list. */
    fun section(c: Composer, nav: Navigator, vm: StoreViewModel, section: Tracker) {
        // The group key differs between shown (1) and hidden (-1), so the store's slots are never
        // matched against the empty case. end must run on both paths.
        c.startReplaceGroup(if (section.value == "Games" || section.value == "Search") 1 else -1)
        if (section.value == "Games" || section.value == "Search") store(c, nav, vm, section)
        c.end(false)
    }

    /** The profile header (ComposeLambda kind 4): the signed-in user and email, or the guest label, centred. */
    fun profileHeader(c: Composer, vm: StoreViewModel) =
        c.into(LinearLayout(c.host.context).apply { orientation = LinearLayout.VERTICAL; gravity = android.view.Gravity.CENTER_HORIZONTAL; tag = SizeModifiers.FILL_MAX_WIDTH }) {
            ComposeLambda(4, flow(vm, vm.currentUser), flow(vm, vm.userEmail)).invoke(SettingsScope(), c, 0)
        }

    /** The account section's way to the profile form. */
    fun editProfile(c: Composer, nav: Navigator) = iconButton(c, "Filled.Edit", "Edit Profile") { nav.navigate("profile") }

    private fun store(c: Composer, nav: Navigator, vm: StoreViewModel, section: Tracker) {
        val search = flow(vm, vm.searchText)
        val categories = flow(vm, vm.categories)
        c.column(SizeModifiers.FILL_MAX_SIZE) {
            if (section.value == "Search") {
                Widgets.outlinedField(search.value as String, object : ValueCallback {
                    override fun invoke(p: Any?): Any? = vm.setSearchText(p as String)
                }, ModifierOps.padding(SizeModifiers.FILL_MAX_WIDTH, 16f), false, null, body(26), null, body(27),
                    if ((search.value as String).isEmpty()) null else ComposableContent { cc: Any?, _: Any? ->
                        iconButton(cc as Composer, body(28)) { vm.setSearchText("") }
                    }, false, null, null, null, true, 1, 1, null, null, c, 0, 0, 0)
            }
            ComposeLambda(7, categories, section).invoke(SettingsScope(), c, 0)
            AppDetailsContent(vm, flow(vm, vm.isRefreshing), search, flow(vm, vm.filteredApps), flow(vm, vm.downloadProgress), categories,
                flow(vm, vm.category), OpenDetails(nav), section).invoke(ContentPadding(), c, 0)
        }
    }

    fun details(c: Composer, nav: Navigator, vm: StoreViewModel, route: String) {
        // Fields come back in detailsRoute's order (0 id … 8 downloads), so the indices below must
        // follow that list. The route must hold all nine segments or indexing throws. A '/' inside
        // a field was encoded as %2F, so it does not split here.
        val f = route.removePrefix("details/").split('/').map { URLDecoder.decode(it, "UTF-8") }
        // A downloads segment that is not a number becomes 0.
        val app = AppModel(f[0], f[1], f[2], f[6], f[4], f[3], f[5], f[8].toIntOrNull() ?: 0, f[7])
        // True only when the id differs from the last pass's, so reviews reload once per app, not
        // on every pass.
        if (c.changed(app._id)) vm.viewModelScope.launch { vm.reloadReviews(app._id) }
        val screenshots = (1..3).map { Images("/screenshots/${app._id}/$it.png", "${app.name} screenshot $it") }
        val shown = c.state(null)
        val rating = c.state(0)
        val comment = c.state("")
        // null while this app has no download in progress.
        val progress = (flow(vm, vm.downloadProgress).value as Map<*, *>)[app._id] as Float?
        c.column(SizeModifiers.FILL_MAX_SIZE) {
            c.row {
                // With nothing to pop, as after a deep link, going back lands on the store.
                iconButton(c, body(7)) { if (!nav.popBackStack()) nav.navigate("store", true) }
                ComposeLambda(6, app, vm.context).invoke(ActionScope(), c, 0)
            }
            // A clicked screenshot's index opens the pager at it.
            (shown.value as? Int)?.let { shown.value = PageState(it, screenshots.size) }
            (shown.value as? PageState)?.let {
                iconButton(c, body(6)) { shown.value = null }
                ComposeLambda(3, it, screenshots).invoke(ReviewScope(), c, 0)
            }
            // Weight 1 gives the scroll area the height left under the top row and pager.
            c.into(ScrollView(c.host.context).apply { tag = SizeModifiers.FILL_MAX_WIDTH.then(WeightModifier(1f, true)) }) {
                c.column {
                    AppDetailsContent(progress, vm, app, flow(vm, vm.isPremium), vm.context, NavigationController(nav), screenshots, flow(vm, vm.reviews), shown)
                        .invoke(null, c, 0)
                    c.column(ModifierUtils.paddingEdges(SizeModifiers.FILL_MAX_WIDTH, 24f, 0f, 24f, 24f, 0)) {
                        // A guest (no current user) sees slot 20 in place of the review form.
                        if (flow(vm, vm.currentUser).value == null) ComposableContent(ComposeSlot(20)).invoke(null, c, 0)
                        else reviewForm(c, vm, app, rating, comment)
                    }
                }
            }
        }
    }

    /** Write a review: a rating of one to five stars, an optional comment, and Cancel or Post. */
    private fun reviewForm(c: Composer, vm: StoreViewModel, app: AppModel, rating: Tracker, comment: Tracker) {
        // A chosen star is filled in the highlight colour, the others outlined.
        val colors = ThemeAccess.colors(c)
        c.row {
            for (i in 1..5) {
                // Stars 1 to rating are filled, e.g. rating 3 fills stars 1–3 and outlines 4–5.
                // Rating 0 leaves all five outlined.
                val chosen = i <= rating.value as Int
                iconButton(c, ComposableSlots.icon(if (chosen) "Filled.Star" else "Outlined.Star", "Rate $i", if (chosen) colors.highlight else colors.outline)) { rating.value = i }
            }
        }
        Widgets.outlinedField(comment.value as String, FieldChangeHandler(comment, MutableStates(null), 0), SizeModifiers.FILL_MAX_WIDTH, false, null,
            body(4), null, null, null, false, null, null, null, false, 3, 3, null, null, c, 0, 0, 0)
        c.row {
            MaterialComponents.textButton(AuthScreens.act { rating.value = 0; comment.value = "" }, null, false, null, null, null,
                ComposableContent(ComposeSlot(21)), c, 0)
            MaterialComponents.button(AuthScreens.act {
                vm.viewModelScope.launch {
                    val r = vm.submitReview(app._id, rating.value as Int, comment.value as String)
                    // The fields are cleared only on success; a failure keeps the typed review and
                    // shows the server's message.
                    if (r.success) { rating.value = 0; comment.value = "" } else AuthScreens.toast(vm, r.message)
                }
            }, null, rating.value != 0, null, null, null, null, null, ComposableContent(ComposeSlot(22)), c, 0, 0)
        }
    }

    fun profile(c: Composer, nav: Navigator, vm: StoreViewModel) {
        // Seeded from the view model's user and email, with empty text when either is null.
        val name = c.state(vm.currentUser.value ?: "")
        val email = c.state(vm.userEmail.value ?: "")
        val password = c.state("")
        val confirm = c.state("")
        val error = c.state(null)
        val loading = c.state(false)
        c.column {
            c.row {
                iconButton(c, body(9)) { nav.popBackStack() }
                body(8).invoke(c, 0)
            }
            profileHeader(c, vm)
            AppDetailsContent(vm, TaskScope.of(vm.viewModelScope) as ComposeStateProvider, AuthScreens.act { AuthScreens.toast(vm, "Profile updated") },
                name, email, password, confirm, error, loading).invoke(ContentPadding(), c, 0)
        }
    }
}

/** NavController as the details body holds it. */
class NavigationController(@JvmField val navigator: Navigator) {
    fun navigate(route: String) = navigator.navigate(route)
}

/**
 * The app's item contents under one name: a text field's value change (StateSetter), a lazy list's
 * content (ListContent) or a list item (items and the selected tracker).
 */
open class ItemContent(@JvmField val items: List<*>?, @JvmField val tracker: Tracker?) : ValueCallback, UnaryFunction {
    override fun invoke(p: Any?): Any? {
        // With no tracker the value is dropped; apply goes through invoke so both interfaces act
        // alike.
        tracker?.value = p
        return kotlin.Unit
    }

    override fun apply(x: Any?) = invoke(x)
}

/** Opens the details of the app it is given. */
class OpenDetails(private val nav: Navigator) : ItemContent(null, null) {
    override fun invoke(p: Any?): Any? = nav.navigate(StoreScreens.detailsRoute(p as AppModel))
}

/** The profile form's field setters (kinds 3 to 6): keep the typed text. */
class StateSetter(state: Tracker, @JvmField val kind: Int) : ItemContent(null, state)

/** Kind 11: the screenshots row's content: each screenshot an image that opens the pager at it when clicked. */
class ListContent(@JvmField val kind: Int, private val list: Collection<*>, state: Tracker) : ItemContent(list.toList(), state) {
    override fun invoke(p: Any?): Any? {
        (p as ItemCollector).items.clear()
        list.forEachIndexed { i, image ->
            image as Images
            p.item { c ->
                val box = android.widget.FrameLayout(c.host.context)
                box.tag = SizeModifiers.height(SizeModifiers.width(null, 120f), 200f)
                // Stores the index, which details() turns into a PageState for the pager.
                box.setOnClickListener { tracker!!.value = i }
                c.into(box) { ComposeLambda(1, image.url, image).invoke(ReviewScope(), c, 0) }
            }
        }
        return kotlin.Unit
    }
}

/** Kind 1: a pager page: the screenshot of that index. */
class PageContent(@JvmField val kind: Int, private val list: List<*>) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, page: Any?, c: Any?, changed: Any?): Any? {
        // page must be a valid index into list.
        val image = list[page as Int] as Images
        return ComposeLambda(1, image.url, image).invoke(ReviewScope(), c, 0)
    }
}

/**
 * The pull-to-refresh box's content: the filtered apps (first), each a row with its download
 * progress (second) that opens the app (itemContent) when clicked.
 */
class RefreshContent(
    private val itemContent: ItemContent, private val section: Tracker, private val search: StateFlowValue, private val apps: StateFlowValue,
    private val refreshing: StateFlowValue, private val progress: StateFlowValue, private val categories: StateFlowValue, private val category: StateFlowValue,
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        for (app in apps.value as List<*>) {
            app as AppModel
            val row = android.widget.FrameLayout(c.host.context)
            row.tag = SizeModifiers.FILL_MAX_WIDTH
            row.setOnClickListener { itemContent.invoke(app) }
            // The progress lookup is null for an app that is not downloading.
            c.into(row) { ComposeLambda(2, (progress.value as Map<*, *>)[app._id], app).invoke(ReviewScope(), c, 0) }
        }
        return kotlin.Unit
    }
}

/** Kind 1: pulls the app list again through DataSourceRefreshLambda, which keeps the view model's refreshing flag. */
class RefreshAction(private val vm: StoreViewModel, @JvmField val kind: Int) : ValueSupplier {
    override fun invoke(): Any? = vm.viewModelScope.launch {
        val flag = object : Tracker {
            override var value: Any?
                get() = vm.isRefreshing.value
                set(v) { vm.isRefreshing.value = v == true }
        }
        DataSourceRefreshLambda(this, flag, Settings()).invoke(object : DataSource {
            override suspend fun load() = vm.reloadApps()
        }, Delay(100))
    }
}

/** Kinds 12 (the reviews header's action) and others with nothing captured: no effect. */
class SimpleAction(@JvmField val kind: Int) : ValueSupplier {
    override fun invoke(): Any? = kotlin.Unit
}

/** Kind 14: the category tabs' selection callback; the tab itself sets the view model's category. */
class SimpleLambda(@JvmField val kind: Int) : ValueSupplier {
    override fun invoke(): Any? = kotlin.Unit
}

/** The details buttons: 0 cancels the download, 2 uninstalls the app, 1 and 3 open it. */
class ModelAction(private val vm: StoreViewModel, private val app: AppModel, @JvmField val kind: Int) : ValueSupplier {
    override fun invoke(): Any? {
        if (kind == 0) return vm.cancelDownload(app._id)
        // getLaunchIntentForPackage gives null for a package with no launchable activity, and then
        // nothing starts. Any kind besides 0, 1 and 3 uninstalls.
        val intent = if (kind == 1 || kind == 3) vm.context.packageManager.getLaunchIntentForPackage(app.packageName)
        else Intent(Intent.ACTION_DELETE, Uri.parse("package:${app.packageName}"))
        // NEW_TASK is required because vm.context may not be an Activity.
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)?.let { vm.context.startActivity(it) }
        return kotlin.Unit
    }
}

/** Kind 5: Update downloads the store's newer version, as Download does. */
class TrackedModelAction(vm: StoreViewModel, app: AppModel, premium: StateFlowValue, @JvmField val kind: Int) : ValueSupplier {
    private val install = InstallAction(vm.context, vm, app, null, premium)
    override fun invoke(): Any? = install.invoke()
}

/** Download: a premium app needs a premium account (else a toast says so); others download. */
class InstallAction(
    private val context: android.content.Context, private val vm: StoreViewModel, private val app: AppModel,
    private val nav: NavigationController?, private val premium: StateFlowValue,
) : ValueSupplier {
    /**
     * A premium flag that is null or false both count as not premium.
     */
    override fun invoke(): Any? = if (app.isPremium && premium.value != true) AuthScreens.toast(vm, "This app needs a premium account") else vm.downloadApp(app)
}

/** The profile form's Save Changes label: ButtonContentLambda's, under the name the form gives it. */
class ButtonLabel(loading: Tracker, kind: Int) : ButtonFunction by ButtonContentLambda(loading, kind)

/** Save Changes: refuses a mismatched confirmation, else updates the profile and calls onDone. */
class ProfileSave(
    private val vm: StoreViewModel, private val scope: ComposeStateProvider, private val onDone: ValueSupplier, private val password: Tracker,
    private val confirm: Tracker, private val error: Tracker, private val name: Tracker, private val email: Tracker, private val loading: Tracker,
) : ValueSupplier {
    override fun invoke(): Any? {
        // No request is sent on a mismatch. Two empty fields count as matching.
        if (password.value != confirm.value) {
            error.value = "Passwords do not match"
            return kotlin.Unit
        }
        AuthScreens.run(vm, error, loading, {
            vm.updateProfile(name.value as String, email.value as String, password.value as String).let { it.success to it.message }
        }) {
            // The trailing block clears both password fields before onDone, so the form does not
            // keep them.
            password.value = ""
            confirm.value = ""
            onDone()
        }
        return kotlin.Unit
    }
}
