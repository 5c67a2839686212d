package unnamed

import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider

/** The app's own rows that the details screen calls beside Compose's layouts: its statistics and its reviews. */
object Layouts : LazyLayouts() {
    /** A statistic: its value (or its content), then its label. */
    @JvmStatic fun statItem(value: String, label: String, content: ComposableContent?, c: Composer, changed: Int, defaults: Int) =
        c.into(LinearLayout(c.host.context).also { it.orientation = LinearLayout.VERTICAL; it.gravity = android.view.Gravity.CENTER_HORIZONTAL }) {
            // Given content replaces the bold value, and the label is always drawn under whichever
            // is shown.
            if (content != null) content.invoke(c, 0) else TextViews.text(value, null, 0, 0, null, FontWeights.BOLD, 0, null, 0, 0, false, 0, 0, null, c, 0, 0, 0)
            TextViews.text(label, null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, c, 0, 0, 0)
        }

    /** The reviews: each its user, its stars and its comment. */
    @JvmStatic fun reviewList(reviews: List<*>, c: Composer, changed: Int) {
        for (r in reviews) {
            // The list is untyped, so every element must be a Review or this cast throws.
            r as com.joe.store.data.Review
            c.into(LinearLayout(c.host.context).also { it.orientation = LinearLayout.VERTICAL; it.tag = ModifierOps.symmetricPadding(null, 0f, 6f, 0) }) {
                TextViews.text(r.username, null, 0, 0, null, FontWeights.BOLD, 0, null, 0, 0, false, 0, 0, null, c, 0, 0, 0)
                // Its stars: SettingsContentLambda kind 1, a 12 dp star, once for each of the rating's.
                c.into(LinearLayout(c.host.context)) { repeat(r.rating.coerceIn(0, 5)) { SettingsContentLambda(1).invoke(c, 0) } }
                // A review with an empty comment gets no comment line, only its user and stars.
                if (r.comment.isNotEmpty()) TextViews.text(r.comment, null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, c, 0, 0, 0)
            }
        }
    }
}

/** The store's own Compose helpers: the category tabs (the selected one over its indicator) and the share icon. */
object StoreWidgets : StoreWidgetParts() {
    @JvmStatic fun categoryTabs(items: List<*>, onSelect: ValueSupplier, c: Composer, changed: Int) {
        // The selected tab comes from the activity's StoreViewModel, not from this call's
        // arguments, so every caller sees the same category.
        val vm = ViewModelProvider(ViewModelUtils.findViewModelStoreOwner(c.host)!!)[StoreViewModel::class.java]
        val row = LinearLayout(c.host.context).also { it.tag = SizeModifiers.FILL_MAX_WIDTH }
        val colors = ThemeAccess.colors(c)
        c.into(row) {
            for (item in items) {
                val tab = TextView(c.host.context)
                // Items must be strings, since each is shown as a label and compared with
                // vm.category.
                tab.text = item as String
                // If no item equals the current category, no tab is marked and no indicator is
                // drawn.
                tab.isSelected = item == vm.category.value
                // As a tab row: equal tabs, the selected one's label in the primary colour.
                tab.setTextColor((if (tab.isSelected) colors.primary else colors.onSurfaceVariant).toInt())
                tab.tag = ModifierOps.symmetricPadding(null, 8f, 12f, 0)
                // The category is set before onSelect runs, so onSelect already sees the new one.
                tab.setOnClickListener { vm.setCategory(item); onSelect() }
                c.into(LinearLayout(c.host.context).also { it.orientation = LinearLayout.VERTICAL; it.gravity = android.view.Gravity.CENTER_HORIZONTAL; it.tag = WeightModifier(1f, true) }) {
                    c.add(tab)
                    // The selected tab's indicator: ComposeSlot kind 0, a full-width bar in the scheme's primary colour.
                    if (tab.isSelected) ComposeSlot(0).invoke(IndicatorScope((c.consume(ColorKeys.colorScheme) as ColorScheme).primary), c, 0)
                }
            }
        }
    }

    /**
     * shareIcon is created once and shared; Effects.shareIcon is the same instance.
     */
    @JvmField val shareIcon = ComposableContent(SettingsContentLambda(0))
}

/** The effects the details screen starts, and the category tabs it passes through. */
object Effects : LaunchEffects() {
    @JvmField val shareIcon = StoreWidgets.shareIcon
    /**
     * Passes straight through, so both names draw the same tabs.
     */
    @JvmStatic fun categoryTabs(items: List<*>, onSelect: ValueSupplier, c: Composer, changed: Int) = StoreWidgets.categoryTabs(items, onSelect, c, changed)
}

object SettingsRows {
    /** A settings row: icon, title and description, clickable. */
    @JvmStatic fun settingsItem(title: String, description: String, icon: ImageVector?, onClick: ValueSupplier, c: Composer, changed: Int) {
        val row = LinearLayout(c.host.context)
        row.tag = ModifierOps.padding(SizeModifiers.FILL_MAX_WIDTH, 12f)
        row.gravity = android.view.Gravity.CENTER_VERTICAL
        // The whole row takes the click, not only its icon or text.
        row.setOnClickListener { onClick() }
        c.into(row) {
            IconComposable.icon(icon, null, null, ThemeAccess.colors(c).primary, c, 0, 0)
            c.into(LinearLayout(c.host.context).also { it.orientation = LinearLayout.VERTICAL; it.tag = ModifierUtils.paddingEdges(null, 16f, 0f, 0f, 0f, 0) }) {
                Texts.text(title, null, 0, 0, null, FontWeights.MEDIUM, 0, null, 0, 0, false, 0, 0, null, c, 0, 0, 0)
                // The description is drawn in the secondaryText colour, below the medium-weight
                // title.
                Texts.text(description, null, ThemeAccess.colors(c).secondaryText, 0, null, null, 0, null, 0, 0, false, 0, 0, null, c, 0, 0, 0)
            }
        }
    }
}

object UiParts : StarIcons() {
    @JvmStatic fun sectionHeader(title: String, c: Composer, changed: Int) =
        Texts.text(title, null, 0, 0, null, FontWeights.BOLD, 0, null, 0, 0, false, 0, 0, null, c, 0, 0, 0)
}

object ComposableParts {
    /**
     * "Profile picture" is the icon's content description for accessibility services.
     */
    @JvmField val avatarIcon = ComposableContent { c: Any?, _: Any? -> IconComposable.icon(VectorIcon("Filled.Person"), "Profile picture", null, 0, c as Composer, 0, 0) }
    @JvmField val buttonLabel = ComposableContent(ComposeSlot(11))
}

/** The details screen's button contents: ComposeSlot's labels and SettingsContentLambda's icons. */
object ComposableSlots {
    @JvmField val INSTALL_CONTENT = ComposableContent(ComposeSlot(15))
    @JvmField val UPDATE_CONTENT = ComposableContent(ComposeSlot(16))
    @JvmField val UPDATE_SECONDARY_CONTENT = ComposableContent(ComposeSlot(17))
    @JvmField val OUTLINED_CONTENT = ComposableContent(ComposeSlot(18))
    @JvmField val ACTION_CONTENT = ComposableContent(ComposeSlot(19))
    @JvmField val PROGRESS_ACTION_CONTENT = ComposableContent(SettingsContentLambda(2))
    @JvmField val HEADER_ACTION_CONTENT = ComposableContent(SettingsContentLambda(3))
    @JvmField val BADGE_CONTENT = ComposableContent { c: Any?, _: Any? -> TextViews.text("E", null, 0, 0, null, FontWeights.BOLD, 0, null, 0, 0, false, 0, 0, null, c as Composer, 0, 0, 0) }

    /**
     * tint defaults to 0, and each call makes a new content instance.
     */
    fun icon(name: String, description: String?, tint: Long = 0) =
        ComposableContent { c: Any?, _: Any? -> IconComposable.icon(VectorIcon(name), description, null, tint, c as Composer, 0, 0) }
}
