// Stands in for Compose UI's measuring and drawing as far as the screens need it: when a node's view is
// added, NodeLook applies what the code passed (sizes in dp, fill, weight, padding, background, border,
// alignment, the content colour that texts and icons take), so a screen shows what it holds. Rounded
// corners are kept; shadows and animation stay plain.
package unnamed

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/** LocalContentColor: the colour that texts and icons take when they are given none. */
object ContentColors {
    @JvmField val LOCAL = CompositionLocal(null)
}

/** A vector icon: it has no art here, so it shows as one solid shape in its tint, 24 dp unless sized. */
class IconView(context: android.content.Context) : android.widget.ImageView(context)

/** A row or column node whose arrangement spreads its children: spaceEvenly, spaceAround or spaceBetween. */
class ArrangedLayout(context: android.content.Context, @JvmField val arrangement: String?) : LinearLayout(context)

/** A box node: its children sit where its content alignment says. */
class BoxView(context: android.content.Context, @JvmField val childGravity: Int) : FrameLayout(context)

object NodeLook {
    private const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
    private const val FILL = ViewGroup.LayoutParams.MATCH_PARENT

    fun dp(v: View, x: Any?) = Math.round((x as? Number ?: 0).toFloat() * v.resources.displayMetrics.density)

    /**
     * Alignments not listed give no gravity, where Compose honours every alignment.
     */
    fun gravity(alignment: Any?) = when ((alignment as? Alignment)?.name ?: alignment) {
        "center" -> Gravity.CENTER
        "centerHorizontally" -> Gravity.CENTER_HORIZONTAL
        "centerVertically" -> Gravity.CENTER_VERTICAL
        "bottomEnd" -> Gravity.BOTTOM or Gravity.END
        "topEnd" -> Gravity.TOP or Gravity.END
        "bottomCenter" -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        "end" -> Gravity.END
        else -> Gravity.NO_GRAVITY
    }

    /** A plain shape of the colour, its corners rounded as the shape says and its border drawn. */
    fun shape(color: Long, shape: Any?, border: Any?, v: View) = GradientDrawable().apply {
        setColor(color.toInt())
        cornerRadius = dp(v, (shape as? Shape)?.cornerDp ?: 0f).toFloat()
        (border as? List<*>)?.let { setStroke(maxOf(1, dp(v, it[1])), (it[2] as Long).toInt()) }
    }

    /** The colour that texts and icons take here: the nearest container's content colour, else the scheme's. */
    fun contentColor(c: Composer) = c.locals[ContentColors.LOCAL] as Long? ?: ThemeAccess.colors(c).onSurface

    /** Runs body with the content colour set, as a container passes it to what it holds. */
    fun <T> withContent(c: Composer, color: Long, body: () -> T): T {
        val had = c.locals.containsKey(ContentColors.LOCAL)
        val old = c.locals.put(ContentColors.LOCAL, color)
        try {
            return body()
        } finally {
            if (had) c.locals[ContentColors.LOCAL] = old else c.locals.remove(ContentColors.LOCAL)
        }
    }

    /**
     * Lays the view out in its parent by the modifier's parts, in their order: a padding before any size,
     * fill or background is the view's margin, one after them its padding. A plain view (a spacer or
     * divider) is empty unless sized; other views wrap their content unless the parts say otherwise.
     */
    fun place(v: View, m: Any?) {
        val parent = v.parent as? ViewGroup ?: return
        val plain = v.javaClass == View::class.java
        var w = if (plain) 0 else if (v is IconView) dp(v, 24) else WRAP
        var h = w
        var weight = 0f
        var gravity = (parent as? BoxView)?.childGravity ?: Gravity.NO_GRAVITY
        val margin = IntArray(4)
        val padding = IntArray(4)
        var outer = true
        for (part in (m as? UiModifier)?.parts.orEmpty()) {
            val p = part as? List<*> ?: continue
            when (p[0]) {
                "size" -> { w = dp(v, p[1]); h = w; outer = false }
                "width" -> { w = dp(v, p[1]); outer = false }
                "height" -> { h = dp(v, p[1]); outer = false }
                "fill" -> { w = FILL; if (p[1] == "both") h = FILL; outer = false }
                "weight" -> weight = (p[1] as Number).toFloat()
                "align" -> (p[1] as? String)?.let { gravity = gravity(it) }
                "background" -> { v.background = shape(p[1] as Long, p[2], null, v); outer = false }
                "divider" -> { if (p[3] == true) { w = maxOf(1, dp(v, p[1])); if (h == 0) h = FILL } else { h = maxOf(1, dp(v, p[1])); w = FILL }
                    v.setBackgroundColor((p[2] as Long).toInt()) }
                "padding" -> {
                    val d = p.drop(1).map { dp(v, it) }
                    val edges = when (d.size) { 1 -> listOf(d[0], d[0], d[0], d[0]); 2 -> listOf(d[0], d[1], d[0], d[1]); else -> d }
                    val into = if (outer) margin else padding
                    for (i in 0..3) into[i] += edges[i]
                }
            }
        }
        // A spread arrangement shares the room among the children (spaceBetween: the first takes what is left).
        val spread = (parent as? ArrangedLayout)?.arrangement
        // Children grow to share the room, where Compose keeps their size and spreads the gaps.
        if (!plain && weight == 0f && (spread == "spaceEvenly" || spread == "spaceAround" || spread == "spaceBetween" && parent.indexOfChild(v) == 0)) weight = 1f
        val vertical = (parent as? LinearLayout)?.orientation == LinearLayout.VERTICAL
        if (weight > 0f && parent is LinearLayout) if (vertical) h = 0 else w = 0
        val lp = when (parent) {
            is LinearLayout -> LinearLayout.LayoutParams(w, h, weight).also { if (gravity != Gravity.NO_GRAVITY) it.gravity = gravity }
            is FrameLayout -> FrameLayout.LayoutParams(w, h, gravity)
            else -> ViewGroup.MarginLayoutParams(w, h)
        }
        lp.setMargins(margin[0], margin[1], margin[2], margin[3])
        v.layoutParams = lp
        if (padding.any { it != 0 }) v.setPadding(padding[0], padding[1], padding[2], padding[3])
    }

    /** A text's look: its size (given, else its style's, else 14 sp), weight, colour (else the content colour) and lines. */
    fun text(v: TextView, c: Composer, color: Long, fontSize: Long, weight: FontWeights?, align: TextAlignment?, maxLines: Int, style: TextStyle?) {
        v.textSize = (if (fontSize != 0L) fontSize else style?.fontSize ?: 14L).toFloat()
        // Weights below 600 draw as normal, 600 and up as bold; Compose draws each weight.
        if ((weight?.weight ?: 400) >= 600) v.setTypeface(v.typeface, Typeface.BOLD)
        v.setTextColor((if (color != 0L) color else contentColor(c)).toInt())
        // Only centre alignment is applied; Compose also honours end, right and justify.
        if (align?.value == 3) v.gravity = Gravity.CENTER_HORIZONTAL
        if (maxLines in 1 until Int.MAX_VALUE) {
            v.maxLines = maxLines
            v.ellipsize = TextUtils.TruncateAt.END
        }
    }

    /** Arrangement.spacedBy: the gap between a row's or column's children. */
    fun space(v: LinearLayout, gapDp: Float) {
        v.dividerDrawable = GradientDrawable().apply { setSize(dp(v, gapDp), dp(v, gapDp)) }
        v.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
    }

    fun tint(color: Long) = ColorStateList.valueOf(color.toInt())
}
