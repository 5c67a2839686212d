// Stands in for Compose foundation's and material3's composables as R8 renamed them (Text under its
// names Texts, TextKt and TextUi; Icon as IconComposable, IconUi and IconViews; Spacer; OutlinedTextField;
// Button and TextButton; CircularProgressIndicator; Coil's image content; material icons) and for the
// app's shared rows: each adds plain Android views to the composer's current node.
package unnamed

import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

open class Texts {
    companion object {
        /**
         * fontStyle, letterSpacing, lineHeight, overflow, softWrap and minLines are not passed on,
         * though Compose's Text applies each of them.
         */
        @JvmStatic fun text(
            text: String, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, weight: FontWeights?, letterSpacing: Long,
            align: TextAlignment?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
            c: Composer, changed: Int, changed1: Int, defaults: Int,
        ) = c.add(TextView(c.host.context).also {
            it.text = text
            it.tag = modifier
            NodeLook.text(it, c, color, fontSize, weight, align, maxLines, style)
        })
    }
}

class TextKt : Texts()
class TextUi : Texts()

open class IconComposable {
    companion object {
        @JvmStatic fun icon(icon: ImageVector?, description: String?, modifier: Any?, tint: Long, c: Composer, changed: Int, defaults: Int) =
            c.add(IconView(c.host.context).also {
                it.contentDescription = description
                it.tag = modifier
                // Paints a tinted oval and never draws the given vector, unlike Compose's Icon,
                // which paints the ImageVector in its tint.
                it.background = NodeLook.shape(if (tint != 0L) tint else NodeLook.contentColor(c), null, null, it).apply { shape = GradientDrawable.OVAL }
            })
    }
}

class IconUi : IconComposable()
class IconViews : IconComposable()

open class Widgets {
    companion object {
        @JvmField var personAddIcon: ImageVector? = null
        @JvmStatic fun clip(m: Modifier?, shape: Shape?) = Controls.clip(m, shape)
        @JvmStatic fun circularProgress(progress: Float, m: Any?, color: Long, track: Long, cap: Long, stroke: Float, gap: Float, wave: Boolean, c: Composer, changed: Int) =
            ProgressIndicators.circular(progress, m, color, track, cap, stroke, gap, wave, c, changed)
        @JvmStatic fun linearProgress(progress: Float, m: Any?, color: Long, track: Long, trackColor: Long, stroke: Float, wave: Float, duration: Int, animate: Boolean, c: Composer, changed: Int) =
            StoreWidgetParts.linearProgress(progress, m, color, track, trackColor, stroke, wave, duration, animate, c, changed)
        @JvmStatic fun lazyRow(m: Any?, state: Any?, padding: Any?, arrangement: Any?, p4: Any?, p5: Any?, reverse: Boolean, p7: Any?, content: ItemContent, c: Composer, changed: Int, defaults: Int) =
            StoreWidgetParts.lazyRow(m, state, padding, arrangement, p4, p5, reverse, p7, content, c, changed, defaults)
        @JvmStatic fun pageIndicator(count: Int, m: Any?, spacing: Float, style: IndicatorStyle, state: PageState, c: Composer, changed: Int) =
            StoreWidgetParts.pageIndicator(count, m, spacing, style, state, c, changed)
        @JvmStatic fun iconButton(onClick: ValueSupplier, m: Modifier?, enabled: Boolean, colors: Any?, interaction: Any?, content: ComposableContent, c: Composer, changed: Int, defaults: Int) =
            Controls.iconButton(onClick, m, enabled, colors, interaction, content, c, changed, defaults)

        @JvmStatic fun spacer(c: Composer, modifier: Any?) = c.add(View(c.host.context).also { it.tag = modifier })

        /** OutlinedTextField: its label, leading icon, an EditText that calls onValueChange, and its trailing icon. */
        @JvmStatic fun outlinedField(
            value: String, onValueChange: ValueCallback, modifier: Any?, readOnly: Boolean, style: Any?, label: ComposableContent?,
            placeholder: Any?, leading: ComposableContent?, trailing: ComposableContent?, isError: Boolean, transformation: TextTransformation?,
            keyboard: KeyboardSettings?, actions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, interaction: Any?, shape: Any?,
            c: Composer, changed: Int, changed1: Int, defaults: Int,
        ) {
            val box = LinearLayout(c.host.context).also { it.tag = modifier; it.orientation = LinearLayout.VERTICAL }
            val colors = ThemeAccess.colors(c)
            c.into(box) {
                NodeLook.withContent(c, if (isError) colors.error else colors.onSurfaceVariant) { label?.invoke(c, 0) }
                val row = LinearLayout(c.host.context).also { it.tag = SizeModifiers.FILL_MAX_WIDTH; it.gravity = Gravity.CENTER_VERTICAL }
                c.into(row) {
                    row.background = NodeLook.shape(0, Shape(4f), Graphics.border(1f, if (isError) colors.error else colors.outline), row)
                    NodeLook.withContent(c, colors.onSurfaceVariant) { leading?.invoke(c, 0) }
                    // readOnly, placeholder, keyboard options, actions and maxLines are not
                    // applied, though Compose's OutlinedTextField honours them.
                    val edit = EditText(c.host.context)
                    edit.hint = (box.getChildAt(0) as? TextView)?.text
                    edit.setText(value)
                    edit.setTextColor(colors.onSurface.toInt())
                    edit.setHintTextColor(colors.onSurfaceVariant.toInt())
                    edit.background = null
                    if (singleLine) edit.isSingleLine = true else if (minLines > 0) edit.minLines = minLines
                    if (transformation is PasswordTransformation) edit.transformationMethod = PasswordTransformationMethod.getInstance()
                    edit.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable) {
                            onValueChange(s.toString())
                        }
                    })
                    edit.tag = WeightModifier(1f, true)
                    c.add(edit)
                    NodeLook.withContent(c, colors.onSurfaceVariant) { trailing?.invoke(c, 0) }
                }
            }
        }
    }
}

class SpacerUi : Widgets()

object MaterialComponents {
    @JvmField val COLUMN_ARRANGEMENT = Arrangement("center")
    @JvmField val ROW_ARRANGEMENT = Arrangement("center")

    /**
     * Button: a clickable row that runs onClick while enabled. It is filled with its container colour (by
     * default the scheme's) and its content takes its content colour; a text or outlined button has no
     * fill and primary content; a disabled one is greyed.
     */
    @JvmStatic fun button(
        onClick: ValueSupplier, modifier: Any?, enabled: Boolean, shape: Shape?, colors: Any?, elevation: Any?, border: Any?, padding: Any?,
        content: ComposableContent, c: Composer, changed: Int, defaults: Int,
    ) {
        val scheme = ThemeAccess.colors(c)
        val style = colors as? ButtonStyle ?: ButtonStyle(scheme.buttonContainer, 0)
        val row = LinearLayout(c.host.context)
        row.tag = modifier
        row.isEnabled = enabled
        row.setOnClickListener { if (it.isEnabled) onClick() }
        row.gravity = Gravity.CENTER
        row.minimumHeight = NodeLook.dp(row, 40)
        // The padding and elevation arguments are ignored in favour of this fixed padding, while
        // Compose's Button uses the given contentPadding and elevation.
        row.setPadding(NodeLook.dp(row, if (style.container == 0L) 12 else 24), NodeLook.dp(row, 8), NodeLook.dp(row, if (style.container == 0L) 12 else 24), NodeLook.dp(row, 8))
        val off = Colors.withAlpha(0.38f, scheme.onSurface)
        row.background = NodeLook.shape(if (style.container == 0L || enabled) style.container else Colors.withAlpha(0.12f, scheme.onSurface), shape ?: Shape(20f),
            (border as? List<*>)?.let { if (enabled) it else Graphics.border(it[1] as Float, off) }, row)
        val text = if (!enabled) off else if (style.content != 0L) style.content else if (style.container == 0L) scheme.primary else scheme.buttonContent
        c.into(row) { NodeLook.withContent(c, text) { content(ActionScope(), c, 6) } }
    }

    @JvmStatic fun textButton(onClick: ValueSupplier, modifier: Any?, flag: Boolean, shape: Any?, colors: Any?, padding: Any?,
        content: ComposableContent, c: Composer, changed: Int) =
        button(onClick, modifier, true, null, colors ?: ButtonStyle(0, 0), null, null, padding, content, c, changed, 0)
}

object LoadingSpinner {
    @JvmStatic fun draw(modifier: Any?, color: Long, stroke: Float, track: Long, cap: Int, gap: Float, c: Composer, changed: Int, defaults: Int) =
        c.add(ProgressBar(c.host.context).also { it.tag = modifier; it.indeterminateTintList = NodeLook.tint(if (color != 0L) color else ThemeAccess.colors(c).primary) })
}

/** Material icons' Filled.Star; the app's `UiParts` adds its section header. */
open class StarIcons {
    companion object {
        @JvmStatic fun starIcon() = VectorIcon("Filled.Star")
    }
}

object CommonUi {
    @JvmField var bugReportIcon: VectorIcon? = null
    @JvmStatic fun accountIcon() = VectorIcon("Filled.AccountCircle")

    @JvmStatic fun themeContent(content: ThemeContent, modifier: UiModifier, c: Composer, changed: Int) =
        c.into(FrameLayout(c.host.context).also { it.tag = modifier }) { content(c, 0) }
}

object AppIcons {
    @JvmStatic fun loginIcon() = VectorIcon("AutoMirrored.Filled.Login")
}

object LogoutIcon {
    @JvmStatic fun get() = VectorIcon("AutoMirrored.Filled.Logout")
}

object ImageContent {
    /** SubcomposeAsyncImageContent: the loaded image's view. */
    @JvmStatic fun render(scope: ImageScope, modifier: Any?, painter: Any?, description: Any?, alignment: Any?, scale: Any?, alpha: Float,
        clip: Boolean, c: Composer, changed: Int) = c.add(ImageView(c.host.context).also {
        // Alignment, content scale, alpha and the given modifier are replaced by centre-crop and
        // fill-max-size, unlike Coil's content, which uses them.
        it.setImageDrawable((scope.painter.state.value as ImageSuccess).result.drawable)
        it.scaleType = ImageView.ScaleType.CENTER_CROP
        it.tag = SizeModifiers.FILL_MAX_SIZE
    })
}
