/*
 * Holds one three-argument callback whose body is chosen by the index fixed at construction.
 * invoke switches on that index and either runs an inline body or forwards to a private helper.
 * Most bodies take a composer and a boxed int flags word, ask shouldCompose whether to emit, and
 * then emit text, icons and nested row, column or box nodes, or call skipGroup. Cases 3 to 5
 * instead measure one child under constraints and return a layout result. The image case tracks
 * painter state and, while loading, keeps shimmer objects in remembered slots read in a fixed
 * order on every pass.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.List;

// Composable lambda bodies, picked by the index given to the constructor.
public final class ComposeSlot implements TriFunction {

    /**
     * Selects the body that invoke runs and never changes after construction, so one instance
     * always renders the same piece. Values 0 to 28 each have their own case; any other value,
     * negative ones included, reaches the default case, which shows a plain Login text.
     */
    public final int index;

    /**
     * No range check is made here; an out-of-range index is accepted and only takes effect in
     * invoke, where it falls to the default body.
     */
    public ComposeSlot(int index) {
        this.index = index;
    }

    /**
     * Shape shared by every helper: cast the composer, unbox the flags, ask shouldCompose, and
     * either emit or call skipGroup. Worked flags for the second argument, (flags & 0x11) != 16:
     * flags 0 gives 0 != 16, true; flags 16 gives 16 != 16, false; flags 17 gives 17 != 16, true.
     * The first argument is always flags & 1, so 16 passes 0 and 17 passes 1.
     */
    private final Object download(Object scope, Object composerArg, Object flagsArg) {
        UiComposer composer = (UiComposer) composerArg;
        // Unboxing throws NullPointerException on a null flags argument, and the cast throws
        // ClassCastException if the caller passes a non-Integer.
        int flags = (Integer) flagsArg;
        if (composer.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
            // Size comes from HistoryIconHolder.sp(16) and weight from buttonWeight; the Update,
            // both Open and the Uninstall labels repeat the same pair, so a change here has to be
            // copied to them by hand to keep the buttons alike.
            long fontSize = HistoryIconHolder.sp(16);
            FontWeights weight = FontWeights.buttonWeight;
            // The trailing three integers go straight to TextUi.text; Download, Update and both
            // Open labels pass the same trio, while Uninstall passes a different first value, so
            // copy a label's whole trio when making a similar one.
            TextUi.text("Download", null, Colors.buttonText, fontSize, null, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
        } else {
            // Runs only when shouldCompose returns false; it leaves whatever this label emitted on
            // an earlier pass in place.
            composer.skipGroup();
        }
        // Every path returns the shared UnitValue instance, so callers receive no other result.
        return UnitValue.INSTANCE;
    }

    /**
     * Identical to download apart from the word shown; size, weight, color and the trailing
     * integers match.
     */
    private final Object updateButton(Object scope, Object composerArg, Object flagsArg) {
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        if (composer.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
            long fontSize = HistoryIconHolder.sp(16);
            FontWeights weight = FontWeights.buttonWeight;
            TextUi.text("Update", null, Colors.buttonText, fontSize, null, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Differs from openButton only in color: a fixed ARGB value built through ColorUtil.fromArgb
     * instead of Colors.buttonText. cancelButton uses the same fixed value.
     */
    private final Object openTinted(Object scope, Object composerArg, Object flagsArg) {
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        if (composer.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
            long fontSize = HistoryIconHolder.sp(16);
            FontWeights weight = FontWeights.buttonWeight;
            TextUi.text("Open", null, ColorUtil.fromArgb(4278290271L), fontSize, null, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The color is read from the palette local on every pass that composes, so a palette change
     * shows up on the next composition instead of being fixed when the label first appears.
     */
    private final Object uninstall(Object scope, Object composerArg, Object flagsArg) {
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        if (composer.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
            long fontSize = HistoryIconHolder.sp(16);
            FontWeights weight = FontWeights.buttonWeight;
            TextUi.text("Uninstall", null, ((ColorPalette) composer.readLocal(PaletteLocals.palette)).primary, fontSize, null, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Case 19; matches download apart from the word, and case 17 is the variant with the fixed
     * ARGB color.
     */
    private final Object openButton(Object scope, Object composerArg, Object flagsArg) {
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        if (composer.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
            long fontSize = HistoryIconHolder.sp(16);
            FontWeights weight = FontWeights.buttonWeight;
            TextUi.text("Open", null, Colors.buttonText, fontSize, null, weight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Builds a padded row holding an icon, a 16-wide spacer and body text. Node emission follows
     * the pattern used throughout this class: compute the row policy, key hash, locals and
     * materialized modifier; open a reusable node; insert or reuse it; write policy, locals, key
     * hash, hook and modifier; emit the children; and finally close the node with endGroup(true).
     */
    private final Object signInPrompt(Object scope, Object composerArg, Object flagsArg) {
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        if (composer.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier padded = ModifierOps.padding(modifier, 16.0F);
            VerticalAlign centerVertically = Alignments.centerVertically;
            // Children start at the leading edge and are centered vertically.
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.horizontalStart, centerVertically, composer, 48);
            // Long.hashCode folds the 64-bit key into an int by XOR of its high and low halves;
            // for example 0x1_0000_0002 becomes 1 ^ 2 = 3.
            int keyHash = Long.hashCode(composer.keyHash);
            LocalsMap currentCompositionLocalMap = composer.currentLocals();
            // Policy, locals, key hash and modifier are all gathered before the node is opened and
            // written only after it is inserted or reused.
            UiModifier materialized = ModifierOps.materialize(composer, padded);
            NodeFactory factory = NodeOps.factory;
            composer.beginReusableNode();
            // isInserting picks between creating a node from the factory and reusing the node
            // already in place; both paths are followed by the same five writes, so a new write
            // has to go after this if/else, not inside one branch.
            if (composer.isInserting) {
                composer.insertNode(factory);
            } else {
                composer.reuseNode();
            }
            // Writes run in a fixed order: policy, locals, key hash, hook, modifier. Some nested
            // nodes below use KeyHashHelper.applyKeyHash to do the key-hash write and the hook in
            // one call; here they are two separate calls.
            UiHelpers.setValue(NodeOps.setPolicy, composer, rowPolicy);
            UiHelpers.setValue(NodeOps.setLocals, composer, currentCompositionLocalMap);
            Integer boxedKeyHash = keyHash;
            UiHelpers.setValue(NodeOps.setKeyHash, composer, boxedKeyHash);
            UiHelpers.applyHook(composer, NodeOps.keyHashHook);
            UiHelpers.setValue(NodeOps.setModifier, composer, materialized);
            VectorIcon icon = UiHelpers.statusIcon();
            LocalKey palette = PaletteLocals.palette;
            // The palette local is read again for each use rather than once, so icon tint and text
            // color both come from the palette current at that read.
            IconUi.icon(icon, null, null, ((ColorPalette) composer.readLocal(palette)).primary, composer, 48, 4);
            SpacerUi.spacer(composer, SizeModifiers.width(modifier, 16.0F));
            TextStyleSpec bodyStyle = ((TypeScale) composer.readLocal(TypeScaleLocals.typeScale)).bodyMedium;
            // The size argument is 0L and the text style is supplied through bodyMedium, with the
            // color taken from onSurfaceVariant.
            TextUi.text("Sign in to write a review and help others", null, ((ColorPalette) composer.readLocal(palette)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0, 131066);
            // Closes the row node opened by beginReusableNode. Every beginReusableNode in this
            // class is matched by exactly one endGroup(true), and the icon, spacer and text above
            // become the row's children because they sit between the two calls.
            composer.endGroup(true);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Text uses the same fixed ARGB color as openTinted; size, weight and style are left at 0L or
     * null.
     */
    private final Object cancelButton(Object scope, Object composerArg, Object flagsArg) {
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        if (composer.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
            TextUi.text("Cancel", null, ColorUtil.fromArgb(4278290271L), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Plain text label: color, size, weight and style are all passed as 0L or null, and the
     * trailing trio matches laterButton, updateNow, sendReport and case 9.
     */
    private final Object postButton(Object scope, Object composerArg, Object flagsArg) {
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        if (composer.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
            TextUi.text("Post", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Only the weight is set, to titleWeight; backButton and case 14 pass the same arguments apart
     * from the text, and case 12 does the same with Login.
     */
    private final Object backToLoginButton(Object scope, Object composerArg, Object flagsArg) {
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        if (composer.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
            TextUi.text("Back to Login", null, 0L, 0L, null, FontWeights.titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262078);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Same as backToLoginButton with the shorter word.
     */
    private final Object backButton(Object scope, Object composerArg, Object flagsArg) {
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        if (composer.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
            TextUi.text("Back", null, 0L, 0L, null, FontWeights.titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262078);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Plain default-styled label, sharing its argument trio with postButton.
     */
    private final Object laterButton(Object scope, Object composerArg, Object flagsArg) {
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        if (composer.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
            TextUi.text("Later", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Plain default-styled label like laterButton.
     */
    private final Object updateNow(Object scope, Object composerArg, Object flagsArg) {
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        if (composer.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
            TextUi.text("Update Now", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Plain default-styled label like laterButton.
     */
    private final Object sendReport(Object scope, Object composerArg, Object flagsArg) {
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        if (composer.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
            TextUi.text("Send Report", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Drawing is delegated to UiParts.sectionHeader; case 10 does the same with a different title.
     */
    private final Object accountLabel(Object scope, Object composerArg, Object flagsArg) {
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        if (composer.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
            UiParts.sectionHeader("Account", composer, 6);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Dispatches on index. Argument roles depend on the case: composing cases read obj2 as the
     * composer and obj3 as boxed flags, cases 0 and 1 also read obj as a scope, and cases 3 to 5
     * read a measure context, a measurable and constraints. Passing the wrong types for the
     * selected case fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The empty map, empty modifier and unit value are fetched once here and shared by several
        // cases, none of which writes to them.
        EmptyMaps emptyMap = EmptyMaps.EMPTY;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.index) {
            // Indicator bar: one box with no children, sized and colored from the scope and
            // IndicatorDims.
            case 0:
                {
                    IndicatorScope scope = (IndicatorScope) obj;
                    UiComposer composer = (UiComposer) obj2;
                    int flags = (Integer) obj3;
                    // When neither bit 2 nor bit 4 of flags is set, the composer is asked whether
                    // scope changed and the answer is folded in: 4 if changed, 2 if not. Example:
                    // flags 0 with an unchanged scope becomes 2.
                    if ((flags & 6) == 0) {
                        flags |= composer.hasChanged(scope) ? 4 : 2;
                    }
                    // The mask 0x13 also covers bit 2, which the step above may have set. Flags 2
                    // gives 2 & 0x13 = 2, not 18, so the second argument is true; flags 18 gives
                    // 18 == 18 and the second argument is false.
                    if (composer.shouldCompose(flags & 1, (flags & 0x13) != 18)) {
                        // The modifier chain, read from the inside out: symmetric padding with 0
                        // and IndicatorDims.padding, then fillWidth, then height
                        // IndicatorDims.height, then a background in scope.color with the default
                        // shape.
                        BoxLayout.box(ModifierExt.background(SizeModifiers.height(ModifierOps.symmetricPadding(modifier, 0.0F, IndicatorDims.padding, 1).then(SizeModifiers.fillWidth), IndicatorDims.height), scope.color, ShapeHolder.defaultShape), composer, 0);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            // Image slot: reads the painter state once and shows a shimmer box while loading, a
            // centered error icon on error, or the image content for any other state. Each branch
            // opens a group with its own key, so switching state replaces that branch's output
            // rather than mixing remembered slots between branches.
            case 1:
                {
                    ImageScope scope = (ImageScope) obj;
                    UiComposer composer = (UiComposer) obj2;
                    int flags = (Integer) obj3;
                    if ((flags & 6) == 0) {
                        flags |= composer.hasChanged(scope) ? 4 : 2;
                    }
                    if (composer.shouldCompose(flags & 1, (flags & 0x13) != 18)) {
                        // The state is read once per pass; anything that is neither ImageLoading
                        // nor ImageError falls through to the content branch.
                        ImageState state = (ImageState) scope.painter.state.getValue();
                        if (state instanceof ImageLoading) {
                            // Loading: dimmed box with a shimmer effect
                            composer.beginGroup(-27260705);
                            // A fill-size box background of overlayBase at 0.3 alpha in the
                            // default shape; the shimmer modifier is later chained after this
                            // overlay.
                            UiModifier overlay = ModifierExt.background(SizeModifiers.fillSize, Colors.withAlpha(0.3F, Colors.overlayBase), ShapeHolder.defaultShape);
                            ShimmerStyle style = (ShimmerStyle) composer.readLocal(ShimmerLocals.style);
                            LocalKey densityKey = UiLocals.density;
                            // The width comes from the density local's toPx of 400 and is
                            // recomputed on every pass, even when the remembered paint below keeps
                            // its earlier value.
                            float shimmerWidth = ((DensityScale) composer.readLocal(densityKey)).toPx(400.0F);
                            boolean styleChanged = composer.hasChanged(style);
                            // Remembered slots are read in a fixed sequence: paint, paint task,
                            // window rect (window bounds only), handle, region, region task.
                            // readRemembered returns the EMPTY marker the first time a slot is
                            // reached, which triggers creation.
                            Object rememberedPaint = composer.readRemembered();
                            EmptyMarker empty = ComposerConstants.EMPTY;
                            // The paint is rebuilt on the first pass or when the style changes,
                            // using the style's animation spec, colors and stops plus the pixel
                            // width; style is the only change key checked here.
                            if (styleChanged || rememberedPaint == empty) {
                                AnimSpec animationSpec = style.animationSpec;
                                List colors = style.colors;
                                List colorStops = style.colorStops;
                                rememberedPaint = new ShimmerPaint(animationSpec, colors, colorStops, shimmerWidth);
                                composer.writeRemembered(rememberedPaint);
                            }
                            ShimmerPaint paint = (ShimmerPaint) rememberedPaint;
                            // The task is keyed on the paint via hasInstanceChanged, so a rebuilt
                            // paint also produces a new ShimmerPaintTask; otherwise the remembered
                            // task is reused.
                            boolean paintChanged = composer.hasInstanceChanged(paint);
                            Object paintTask = composer.readRemembered();
                            if (paintChanged || paintTask == empty) {
                                paintTask = new ShimmerPaintTask(paint, null, 10);
                                composer.writeRemembered(paintTask);
                            }
                            // Starts the paint task with the paint passed as its key.
                            Effects.launch((SuspendBlock) paintTask, composer, paint);
                            CustomBounds customBounds = CustomBounds.INSTANCE;
                            ViewBounds bounds = ViewBounds.INSTANCE;
                            UiModifier shimmerModifier;
                            // A labelled block lets the unmatched-bounds branch jump past handle
                            // and region setup with shimmerModifier left null.
                            selectBounds: {
                                Bounds rect;
                                // Each bounds kind opens and closes its own keyed group: custom
                                // bounds give Bounds.ZERO, view bounds give null, window bounds
                                // give the screen rectangle, and any other kind reaches
                                // failNoBranch.
                                if (bounds.equals(customBounds)) {
                                    composer.beginGroup(741788154);
                                    composer.endGroup(false);
                                    rect = Bounds.ZERO;
                                } else if (bounds.equals(bounds)) {
                                    composer.beginGroup(1520631015);
                                    composer.endGroup(false);
                                    rect = null;
                                } else {
                                    if (!bounds.equals(WindowBounds.INSTANCE)) {
                                        composer.beginGroup(741786390);
                                        composer.endGroup(false);
                                        IndexedLambda.failNoBranch();
                                        shimmerModifier = null;
                                        break selectBounds;
                                    }
                                    // The window rectangle is remembered inside this group, so its
                                    // slot belongs to the window branch alone.
                                    composer.beginGroup(741790476);
                                    Object windowRect = composer.readRemembered();
                                    // Computed only on the first pass through this group, from the
                                    // system display metrics, and reused on later passes.
                                    if (windowRect == empty) {
                                        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                                        float width = displayMetrics.widthPixels;
                                        float height = displayMetrics.heightPixels;
                                        // Example: a display of 1080 by 2400 pixels gives
                                        // Bounds(0, 0, 1080, 2400).
                                        Bounds screenRect = new Bounds(0.0F, 0.0F, width, height);
                                        composer.writeRemembered(screenRect);
                                        windowRect = screenRect;
                                    }
                                    rect = (Bounds) windowRect;
                                    composer.endGroup(false);
                                }
                                // The non-short-circuit | evaluates both change checks on every
                                // pass, so the number of checks made does not depend on whether
                                // style changed.
                                boolean handleChanged = composer.hasChanged(style) | composer.hasChanged(paint);
                                Object rememberedHandle = composer.readRemembered();
                                // The handle is rebuilt on the first pass or when style or paint
                                // changes; rect is only the value it starts with.
                                if (handleChanged || rememberedHandle == empty) {
                                    rememberedHandle = new ShimmerHandle(style, paint, rect);
                                    composer.writeRemembered(rememberedHandle);
                                }
                                ShimmerHandle handle = (ShimmerHandle) rememberedHandle;
                                // Bounds are pushed into the handle's state on every pass, so a
                                // reused handle still receives the latest rect, including null for
                                // view bounds.
                                handle.boundsState.update(rect);
                                // The width is again toPx of 400; the region is keyed on this
                                // pixel value and the constant 15, both checked with
                                // hasFloatChanged.
                                float regionWidth = ((DensityScale) composer.readLocal(densityKey)).toPx(400.0F);
                                boolean regionChanged = composer.hasFloatChanged(regionWidth) | composer.hasFloatChanged(15.0F);
                                Object rememberedRegion = composer.readRemembered();
                                if (regionChanged || rememberedRegion == empty) {
                                    // A new region is built from the pixel width when either float
                                    // key changes or the slot is still empty.
                                    rememberedRegion = new ShimmerRegion(regionWidth);
                                    composer.writeRemembered(rememberedRegion);
                                }
                                ShimmerRegion region = (ShimmerRegion) rememberedRegion;
                                // Both instance checks run on every pass because of the single |;
                                // a new handle or a new region recreates the ShimmerRegionTask.
                                boolean taskChanged = composer.hasInstanceChanged(handle) | composer.hasInstanceChanged(region);
                                Object regionTask = composer.readRemembered();
                                if (taskChanged || regionTask == empty) {
                                    regionTask = new ShimmerRegionTask(handle, region, null, 1);
                                    composer.writeRemembered(regionTask);
                                }
                                // Region and handle are passed as keys for the region task.
                                Effects.launchKeyed(region, handle, (SuspendBlock) regionTask, composer);
                                ShimmerPaint handlePaint = handle.paint;
                                // Fields are assigned after construction; region comes from this
                                // pass's remembered region and paint from the handle rather than
                                // from the local paint variable.
                                ShimmerModifier shimmer = new ShimmerModifier();
                                shimmer.region = region;
                                shimmer.paint = handlePaint;
                                shimmerModifier = overlay.then(shimmer);
                            }
                            // The box receives the overlay with the shimmer chained after it; the
                            // loading branch's group is closed right after.
                            BoxLayout.box(shimmerModifier, composer, 0);
                            composer.endGroup(false);
                        } else if (state instanceof ImageError) {
                            // Error branch: a fill-size box with centered content holding a single
                            // icon.
                            composer.beginGroup(-26967662);
                            FillModifier fillSize = SizeModifiers.fillSize;
                            // boxPolicy is built with center alignment and false for its second
                            // argument.
                            LayoutPolicy boxPolicy = BoxLayout.boxPolicy(Alignments.center, false);
                            int keyHash = Long.hashCode(composer.keyHash);
                            LocalsMap currentCompositionLocalMap = composer.currentLocals();
                            UiModifier materialized = ModifierOps.materialize(composer, fillSize);
                            NodeFactory factory = NodeOps.factory;
                            composer.beginReusableNode();
                            if (composer.isInserting) {
                                composer.insertNode(factory);
                            } else {
                                composer.reuseNode();
                            }
                            UiHelpers.setValue(NodeOps.setPolicy, composer, boxPolicy);
                            UiHelpers.setValue(NodeOps.setLocals, composer, currentCompositionLocalMap);
                            Integer boxedKeyHash = keyHash;
                            UiHelpers.setValue(NodeOps.setKeyHash, composer, boxedKeyHash);
                            UiHelpers.applyHook(composer, NodeOps.keyHashHook);
                            UiHelpers.setValue(NodeOps.setModifier, composer, materialized);
                            // The status icon with content description "Error", tinted with the
                            // palette's error color at 0.5 alpha.
                            IconUi.icon(UiHelpers.statusIcon(), "Error", null, Colors.withAlpha(0.5F, ((ColorPalette) composer.readLocal(PaletteLocals.palette)).error), composer, 48, 4);
                            // The first endGroup(true) closes the box node and the second
                            // endGroup(false) closes the error branch's keyed group; swapping them
                            // would close the groups in the wrong order.
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            // Content branch: renders the loaded image with every option left at
                            // null, 0 or false.
                            composer.beginGroup(-26562926);
                            // Only bits 1 to 3 of flags are passed (mask 0xe covers values 2, 4
                            // and 8), which includes the scope-change bits set at the top of this
                            // case.
                            ImageContent.render(scope, null, null, null, null, null, 0.0F, false, composer, flags & 0xe);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            // Premium banner: an outer row with spaceBetween holds an inner row (star, spacer,
            // two-line column) and the Upgrade text, pushing them to opposite ends.
            case 2:
                {
                    UiComposer composer = (UiComposer) obj2;
                    int flags = (Integer) obj3;
                    if (composer.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
                        // Padding 16 is applied first and fillWidth after it, giving the row the
                        // full width over which spaceBetween spreads its two children.
                        UiModifier padded = ModifierOps.padding(modifier, 16.0F).then(SizeModifiers.fillWidth);
                        VerticalAlign centerVertically = Alignments.centerVertically;
                        RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.spaceBetween, centerVertically, composer, 54);
                        int keyHash = Long.hashCode(composer.keyHash);
                        LocalsMap currentCompositionLocalMap = composer.currentLocals();
                        UiModifier materialized = ModifierOps.materialize(composer, padded);
                        NodeFactory factory = NodeOps.factory;
                        composer.beginReusableNode();
                        if (composer.isInserting) {
                            composer.insertNode(factory);
                        } else {
                            composer.reuseNode();
                        }
                        // Setters, hook and factory are kept in locals because the two nested
                        // nodes below reuse them.
                        NodeSetter setPolicy = NodeOps.setPolicy;
                        UiHelpers.setValue(setPolicy, composer, rowPolicy);
                        NodeSetter setLocals = NodeOps.setLocals;
                        UiHelpers.setValue(setLocals, composer, currentCompositionLocalMap);
                        Integer boxedKeyHash = keyHash;
                        NodeSetter setKeyHash = NodeOps.setKeyHash;
                        UiHelpers.setValue(setKeyHash, composer, boxedKeyHash);
                        NodeHook keyHashHook = NodeOps.keyHashHook;
                        UiHelpers.applyHook(composer, keyHashHook);
                        NodeSetter setModifier = NodeOps.setModifier;
                        UiHelpers.setValue(setModifier, composer, materialized);
                        // The inner row puts the star, spacer and column at the leading edge,
                        // centered vertically.
                        RowPolicy innerRowPolicy = RowPolicies.rowPolicy(Arrangements.horizontalStart, centerVertically, composer, 48);
                        int innerKeyHash = Long.hashCode(composer.keyHash);
                        LocalsMap innerLocalMap = composer.currentLocals();
                        UiModifier innerModifier = ModifierOps.materialize(composer, modifier);
                        composer.beginReusableNode();
                        if (composer.isInserting) {
                            composer.insertNode(factory);
                        } else {
                            composer.reuseNode();
                        }
                        UiHelpers.setValue(setPolicy, composer, innerRowPolicy);
                        UiHelpers.setValue(setLocals, composer, innerLocalMap);
                        // KeyHashHelper.applyKeyHash does the key-hash write and the hook call
                        // that the outer node made as two separate steps.
                        KeyHashHelper.applyKeyHash(innerKeyHash, composer, setKeyHash, composer, keyHashHook);
                        UiHelpers.setValue(setModifier, composer, innerModifier);
                        // The star is tinted with a fixed ARGB value rather than a palette color.
                        IconUi.icon(UiParts.starIcon(), null, null, ColorUtil.fromArgb(4294956800L), composer, 3120, 4);
                        SpacerUi.spacer(composer, SizeModifiers.width(modifier, 12.0F));
                        // The column stacks from the top with start alignment and no spacing
                        // between its two texts.
                        ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.keyHash);
                        LocalsMap columnLocalMap = composer.currentLocals();
                        UiModifier columnModifier = ModifierOps.materialize(composer, modifier);
                        composer.beginReusableNode();
                        if (composer.isInserting) {
                            composer.insertNode(factory);
                        } else {
                            composer.reuseNode();
                        }
                        UiHelpers.setValue(setPolicy, composer, columnPolicy);
                        UiHelpers.setValue(setLocals, composer, columnLocalMap);
                        KeyHashHelper.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, keyHashHook);
                        UiHelpers.setValue(setModifier, composer, columnModifier);
                        FontWeights titleWeight = FontWeights.titleWeight;
                        LocalKey palette = PaletteLocals.palette;
                        TextUi.text("Become Premium", null, ((ColorPalette) composer.readLocal(palette)).onSurface, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262074);
                        // The caption is sp(12) in the outline color; the title above passes 0L
                        // for size.
                        long captionSize = HistoryIconHolder.sp(12);
                        TextUi.text("Unlock exclusive features", null, ((ColorPalette) composer.readLocal(palette)).outline, captionSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                        // The first two endGroup(true) calls close the column and the inner row,
                        // so the Upgrade text that follows becomes the outer row's second child;
                        // moving it above them would put it inside the inner row instead.
                        composer.endGroup(true);
                        composer.endGroup(true);
                        // Upgrade uses a fixed ARGB color, sp(14) and titleWeight.
                        TextUi.text("Upgrade", null, ColorUtil.fromArgb(4290283019L), HistoryIconHolder.sp(14), null, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
                        // Closes the outer row opened at the start of this case.
                        composer.endGroup(true);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            // Horizontal padding layout: the child is measured with constraints offset by twice
            // the rounded padding in ConstraintOps.offset's first argument, and the reported width
            // is the measured width minus that total. Example: if 10 rounds to 25 px, totalPadding
            // is 50; a child measured 300 wide reports 250 wide with its own height, and
            // PaddedPlacement receives 25 and 1.
            case 3:
                {
                    MeasureContext scope = (MeasureContext) obj;
                    MeasurableItem measurable = (MeasurableItem) obj2;
                    ConstraintsValue constraints = (ConstraintsValue) obj3;
                    // roundToPx gives a whole pixel count, so both sides get the same integer
                    // amount and the total is always even.
                    int paddingPx = scope.roundToPx(10.0F);
                    long packed = constraints.packed;
                    int totalPadding = paddingPx * 2;
                    // The padding goes in offset's first argument here and in its second argument
                    // in case 4.
                    PlacedItem placed = measurable.measure(ConstraintOps.offset(totalPadding, 0, packed));
                    int height = placed.height;
                    return scope.layout(placed.width - totalPadding, height, emptyMap, new PaddedPlacement(paddingPx, 1, placed));
                }
            // Vertical counterpart of case 3: the padding goes in offset's second argument and is
            // subtracted from the height, and PaddedPlacement receives 0 instead of 1.
            case 4:
                {
                    MeasureContext scope = (MeasureContext) obj;
                    MeasurableItem measurable = (MeasurableItem) obj2;
                    ConstraintsValue constraints = (ConstraintsValue) obj3;
                    int paddingPx = scope.roundToPx(10.0F);
                    long packed = constraints.packed;
                    int totalPadding = paddingPx * 2;
                    PlacedItem placed = measurable.measure(ConstraintOps.offset(0, totalPadding, packed));
                    // Example: a child measured 200 high with totalPadding 40 reports 160, while
                    // the width is passed through unchanged.
                    int height = placed.height - totalPadding;
                    return scope.layout(placed.width, height, emptyMap, new PaddedPlacement(paddingPx, 0, placed));
                }
            // Measures the child under the incoming constraints unchanged and lays out at its
            // exact size, adding a RulerBlock built with 11 and a PlaceBlock for the placed child.
            case 5:
                {
                    MeasureContext scope = (MeasureContext) obj;
                    PlacedItem placed = ((MeasurableItem) obj2).measure(((ConstraintsValue) obj3).packed);
                    int width = placed.width;
                    int height = placed.height;
                    RulerBlock rulers = new RulerBlock(11);
                    PlaceBlock placement = new PlaceBlock(placed, 0);
                    return scope.layoutWithRulers(width, height, EmptyMaps.EMPTY, rulers, placement);
                }
            // About card: a row spaced 16 apart holds a 24-size icon and a column spaced 4 apart
            // containing a title and body text.
            case 6:
                {
                    UiComposer composer = (UiComposer) obj2;
                    int flags = (Integer) obj3;
                    if (composer.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
                        UiModifier padded = ModifierOps.padding(modifier, 20.0F);
                        VerticalAlign centerVertically = Alignments.centerVertically;
                        // Each pass makes a new IndexedLambda(6) and passes it to
                        // SpacedArrangement together with 16 and true.
                        IndexedLambda rowAlign = new IndexedLambda(6);
                        RowPolicy rowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(16.0F, true, rowAlign), centerVertically, composer, 54);
                        int keyHash = Long.hashCode(composer.keyHash);
                        LocalsMap currentCompositionLocalMap = composer.currentLocals();
                        UiModifier materialized = ModifierOps.materialize(composer, padded);
                        NodeFactory factory = NodeOps.factory;
                        composer.beginReusableNode();
                        if (composer.isInserting) {
                            composer.insertNode(factory);
                        } else {
                            composer.reuseNode();
                        }
                        NodeSetter setPolicy = NodeOps.setPolicy;
                        UiHelpers.setValue(setPolicy, composer, rowPolicy);
                        NodeSetter setLocals = NodeOps.setLocals;
                        UiHelpers.setValue(setLocals, composer, currentCompositionLocalMap);
                        Integer boxedKeyHash = keyHash;
                        NodeSetter setKeyHash = NodeOps.setKeyHash;
                        UiHelpers.setValue(setKeyHash, composer, boxedKeyHash);
                        NodeHook keyHashHook = NodeOps.keyHashHook;
                        UiHelpers.applyHook(composer, keyHashHook);
                        NodeSetter setModifier = NodeOps.setModifier;
                        UiHelpers.setValue(setModifier, composer, materialized);
                        // The icon is built only by a call that finds the static holder null and
                        // is stored there, so every later pass and every other instance reuses the
                        // same object.
                        VectorIcon historyIcon = HistoryIconHolder.cachedIcon;
                        if (historyIcon == null) {
                            // A 24 by 24 icon named Filled.History; the path below holds two
                            // closed subpaths.
                            VectorIconBuilder builder = new VectorIconBuilder("Filled.History", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            long black = Colors.black;
                            SolidPaint fill = new SolidPaint(black);
                            PathMaker path = new PathMaker(2);
                            path.moveTo(13.0F, 3.0F);
                            path.curveToRelative(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
                            path.lineTo(1.0F, 12.0F);
                            path.lineToRelative(3.89F, 3.89F);
                            path.lineToRelative(0.07F, 0.14F);
                            path.lineTo(9.0F, 12.0F);
                            path.lineTo(6.0F, 12.0F);
                            path.curveToRelative(0.0F, -3.87F, 3.13F, -7.0F, 7.0F, -7.0F);
                            path.reflectiveCurveToRelative(7.0F, 3.13F, 7.0F, 7.0F);
                            path.reflectiveCurveToRelative(-3.13F, 7.0F, -7.0F, 7.0F);
                            path.curveToRelative(-1.93F, 0.0F, -3.68F, -0.79F, -4.94F, -2.06F);
                            path.lineToRelative(-1.42F, 1.42F);
                            path.curveTo(8.27F, 19.99F, 10.51F, 21.0F, 13.0F, 21.0F);
                            path.curveToRelative(4.97F, 0.0F, 9.0F, -4.03F, 9.0F, -9.0F);
                            path.reflectiveCurveToRelative(-4.03F, -9.0F, -9.0F, -9.0F);
                            path.close();
                            path.moveTo(12.0F, 8.0F);
                            path.verticalLineToRelative(5.0F);
                            path.lineToRelative(4.28F, 2.54F);
                            path.lineToRelative(0.72F, -1.21F);
                            path.lineToRelative(-3.5F, -2.08F);
                            path.lineTo(13.5F, 8.0F);
                            path.lineTo(12.0F, 8.0F);
                            path.close();
                            // The accumulated path nodes are added with a solid black fill; the
                            // icon call below passes palette secondary as tint.
                            VectorIconBuilder.addPath(builder, path.nodes, fill);
                            historyIcon = builder.build();
                            HistoryIconHolder.cachedIcon = historyIcon;
                        }
                        LocalKey palette = PaletteLocals.palette;
                        long tint = ((ColorPalette) composer.readLocal(palette)).secondary;
                        // The icon is fixed at 24 by the size modifier rather than by the icon's
                        // own dimensions.
                        IconUi.icon(historyIcon, null, SizeModifiers.size(modifier, 24.0F), tint, composer, 432, 0);
                        IndexedLambda columnAlign = new IndexedLambda(6);
                        // The column is spaced 4 apart with start alignment, again with a fresh
                        // IndexedLambda(6).
                        ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(new SpacedArrangement(4.0F, true, columnAlign), Alignments.start, composer, 6);
                        int columnKeyHash = Long.hashCode(composer.keyHash);
                        LocalsMap columnLocalMap = composer.currentLocals();
                        UiModifier columnModifier = ModifierOps.materialize(composer, modifier);
                        composer.beginReusableNode();
                        if (composer.isInserting) {
                            composer.insertNode(factory);
                        } else {
                            composer.reuseNode();
                        }
                        UiHelpers.setValue(setPolicy, composer, columnPolicy);
                        UiHelpers.setValue(setLocals, composer, columnLocalMap);
                        KeyHashHelper.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, keyHashHook);
                        UiHelpers.setValue(setModifier, composer, columnModifier);
                        LocalKey typeScale = TypeScaleLocals.typeScale;
                        TextStyleSpec titleStyle = ((TypeScale) composer.readLocal(typeScale)).titleMedium;
                        FontWeights titleWeight = FontWeights.titleWeight;
                        // The title combines titleMedium with titleWeight and the palette's
                        // secondary color.
                        TextUi.text("Our Story", null, ((ColorPalette) composer.readLocal(palette)).secondary, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572870, 0, 131002);
                        TextStyleSpec bodyStyle = ((TypeScale) composer.readLocal(typeScale)).bodyLarge;
                        // The body passes bodyLarge as its style and sp(24) as one of its
                        // positional arguments, with color and size left at 0L.
                        TextUi.text("Bluefin Market is your one-stop destination for discovering and downloading the best Android applications. We strive to provide a safe, fast, and user-friendly experience for all our users.",
                                null, 0L, 0L, null, null, 0L, null, HistoryIconHolder.sp(24), 0, false, 0, 0, bodyStyle, composer, 6, 48, 129022);
                        // Closes the column and then the row, matching the two beginReusableNode
                        // calls in this case.
                        composer.endGroup(true);
                        composer.endGroup(true);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            // Same structure as case 6 with a different icon and text; edits to the layout of one
            // normally have to be repeated in the other.
            case 7:
                {
                    UiComposer composer = (UiComposer) obj2;
                    int flags = (Integer) obj3;
                    if (composer.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
                        UiModifier padded = ModifierOps.padding(modifier, 20.0F);
                        VerticalAlign centerVertically = Alignments.centerVertically;
                        IndexedLambda rowAlign = new IndexedLambda(6);
                        RowPolicy rowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(16.0F, true, rowAlign), centerVertically, composer, 54);
                        int keyHash = Long.hashCode(composer.keyHash);
                        LocalsMap currentCompositionLocalMap = composer.currentLocals();
                        UiModifier materialized = ModifierOps.materialize(composer, padded);
                        NodeFactory factory = NodeOps.factory;
                        composer.beginReusableNode();
                        if (composer.isInserting) {
                            composer.insertNode(factory);
                        } else {
                            composer.reuseNode();
                        }
                        NodeSetter setPolicy = NodeOps.setPolicy;
                        UiHelpers.setValue(setPolicy, composer, rowPolicy);
                        NodeSetter setLocals = NodeOps.setLocals;
                        UiHelpers.setValue(setLocals, composer, currentCompositionLocalMap);
                        Integer boxedKeyHash = keyHash;
                        NodeSetter setKeyHash = NodeOps.setKeyHash;
                        UiHelpers.setValue(setKeyHash, composer, boxedKeyHash);
                        NodeHook keyHashHook = NodeOps.keyHashHook;
                        UiHelpers.applyHook(composer, keyHashHook);
                        NodeSetter setModifier = NodeOps.setModifier;
                        UiHelpers.setValue(setModifier, composer, materialized);
                        // A separate static holder from the history icon, so each icon is built
                        // and cached on its own.
                        VectorIcon rocketIcon = RocketIconHolder.cachedIcon;
                        if (rocketIcon == null) {
                            VectorIconBuilder builder = new VectorIconBuilder("Filled.RocketLaunch", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            long black = Colors.black;
                            SolidPaint fill = new SolidPaint(black);
                            // Five closed subpaths make up this icon, all filled with the same
                            // solid paint.
                            PathMaker path = new PathMaker(2);
                            path.moveTo(9.19F, 6.35F);
                            path.curveToRelative(-2.04F, 2.29F, -3.44F, 5.58F, -3.57F, 5.89F);
                            path.lineTo(2.0F, 10.69F);
                            path.lineToRelative(4.05F, -4.05F);
                            path.curveToRelative(0.47F, -0.47F, 1.15F, -0.68F, 1.81F, -0.55F);
                            path.lineTo(9.19F, 6.35F);
                            path.lineTo(9.19F, 6.35F);
                            path.close();
                            path.moveTo(11.17F, 17.0F);
                            path.curveToRelative(0.0F, 0.0F, 3.74F, -1.55F, 5.89F, -3.7F);
                            path.curveToRelative(5.4F, -5.4F, 4.5F, -9.62F, 4.21F, -10.57F);
                            path.curveToRelative(-0.95F, -0.3F, -5.17F, -1.19F, -10.57F, 4.21F);
                            path.curveTo(8.55F, 9.09F, 7.0F, 12.83F, 7.0F, 12.83F);
                            path.lineTo(11.17F, 17.0F);
                            path.close();
                            path.moveTo(17.65F, 14.81F);
                            path.curveToRelative(-2.29F, 2.04F, -5.58F, 3.44F, -5.89F, 3.57F);
                            path.lineTo(13.31F, 22.0F);
                            path.lineToRelative(4.05F, -4.05F);
                            path.curveToRelative(0.47F, -0.47F, 0.68F, -1.15F, 0.55F, -1.81F);
                            path.lineTo(17.65F, 14.81F);
                            path.lineTo(17.65F, 14.81F);
                            path.close();
                            path.moveTo(9.0F, 18.0F);
                            path.curveToRelative(0.0F, 0.83F, -0.34F, 1.58F, -0.88F, 2.12F);
                            path.curveTo(6.94F, 21.3F, 2.0F, 22.0F, 2.0F, 22.0F);
                            path.reflectiveCurveToRelative(0.7F, -4.94F, 1.88F, -6.12F);
                            path.curveTo(4.42F, 15.34F, 5.17F, 15.0F, 6.0F, 15.0F);
                            path.curveTo(7.66F, 15.0F, 9.0F, 16.34F, 9.0F, 18.0F);
                            path.close();
                            path.moveTo(13.0F, 9.0F);
                            path.curveToRelative(0.0F, -1.1F, 0.9F, -2.0F, 2.0F, -2.0F);
                            path.reflectiveCurveToRelative(2.0F, 0.9F, 2.0F, 2.0F);
                            path.reflectiveCurveToRelative(-0.9F, 2.0F, -2.0F, 2.0F);
                            path.reflectiveCurveTo(13.0F, 10.1F, 13.0F, 9.0F);
                            path.close();
                            VectorIconBuilder.addPath(builder, path.nodes, fill);
                            rocketIcon = builder.build();
                            RocketIconHolder.cachedIcon = rocketIcon;
                        }
                        // The tint comes from palette secondary, as in case 6.
                        LocalKey palette = PaletteLocals.palette;
                        long tint = ((ColorPalette) composer.readLocal(palette)).secondary;
                        IconUi.icon(rocketIcon, null, SizeModifiers.size(modifier, 24.0F), tint, composer, 432, 0);
                        IndexedLambda columnAlign = new IndexedLambda(6);
                        ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(new SpacedArrangement(4.0F, true, columnAlign), Alignments.start, composer, 6);
                        int columnKeyHash = Long.hashCode(composer.keyHash);
                        LocalsMap columnLocalMap = composer.currentLocals();
                        UiModifier columnModifier = ModifierOps.materialize(composer, modifier);
                        composer.beginReusableNode();
                        if (composer.isInserting) {
                            composer.insertNode(factory);
                        } else {
                            composer.reuseNode();
                        }
                        UiHelpers.setValue(setPolicy, composer, columnPolicy);
                        UiHelpers.setValue(setLocals, composer, columnLocalMap);
                        KeyHashHelper.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, keyHashHook);
                        UiHelpers.setValue(setModifier, composer, columnModifier);
                        LocalKey typeScale = TypeScaleLocals.typeScale;
                        TextStyleSpec titleStyle = ((TypeScale) composer.readLocal(typeScale)).titleMedium;
                        FontWeights titleWeight = FontWeights.titleWeight;
                        TextUi.text("Our Mission", null, ((ColorPalette) composer.readLocal(palette)).secondary, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572870, 0, 131002);
                        TextStyleSpec bodyStyle = ((TypeScale) composer.readLocal(typeScale)).bodyLarge;
                        TextUi.text("Our mission is to empower developers and provide users with a curated selection of high-quality apps.",
                                null, 0L, 0L, null, null, 0L, null, HistoryIconHolder.sp(24), 0, false, 0, 0, bodyStyle, composer, 6, 48, 129022);
                        // Closes the column and then the row opened in this case.
                        composer.endGroup(true);
                        composer.endGroup(true);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            // News card: a row spaced 16 apart holds a 32-size star tinted tertiary and a column,
            // unspaced and stacked from the top, with a title and body both in
            // onTertiaryContainer.
            case 8:
                {
                    UiComposer composer = (UiComposer) obj2;
                    int flags = (Integer) obj3;
                    if (composer.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
                        UiModifier padded = ModifierOps.padding(modifier, 20.0F);
                        VerticalAlign centerVertically = Alignments.centerVertically;
                        IndexedLambda rowAlign = new IndexedLambda(6);
                        RowPolicy rowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(16.0F, true, rowAlign), centerVertically, composer, 54);
                        int keyHash = Long.hashCode(composer.keyHash);
                        LocalsMap currentCompositionLocalMap = composer.currentLocals();
                        UiModifier materialized = ModifierOps.materialize(composer, padded);
                        NodeFactory factory = NodeOps.factory;
                        composer.beginReusableNode();
                        if (composer.isInserting) {
                            composer.insertNode(factory);
                        } else {
                            composer.reuseNode();
                        }
                        NodeSetter setPolicy = NodeOps.setPolicy;
                        UiHelpers.setValue(setPolicy, composer, rowPolicy);
                        NodeSetter setLocals = NodeOps.setLocals;
                        UiHelpers.setValue(setLocals, composer, currentCompositionLocalMap);
                        Integer boxedKeyHash = keyHash;
                        NodeSetter setKeyHash = NodeOps.setKeyHash;
                        UiHelpers.setValue(setKeyHash, composer, boxedKeyHash);
                        NodeHook keyHashHook = NodeOps.keyHashHook;
                        UiHelpers.applyHook(composer, keyHashHook);
                        NodeSetter setModifier = NodeOps.setModifier;
                        UiHelpers.setValue(setModifier, composer, materialized);
                        VectorIcon starIcon = UiParts.starIcon();
                        LocalKey palette = PaletteLocals.palette;
                        long tint = ((ColorPalette) composer.readLocal(palette)).tertiary;
                        // At 32 this star is larger than the 24 used for the icons in cases 6 and
                        // 7.
                        IconUi.icon(starIcon, null, SizeModifiers.size(modifier, 32.0F), tint, composer, 432, 0);
                        ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.keyHash);
                        LocalsMap columnLocalMap = composer.currentLocals();
                        UiModifier columnModifier = ModifierOps.materialize(composer, modifier);
                        composer.beginReusableNode();
                        if (composer.isInserting) {
                            composer.insertNode(factory);
                        } else {
                            composer.reuseNode();
                        }
                        UiHelpers.setValue(setPolicy, composer, columnPolicy);
                        UiHelpers.setValue(setLocals, composer, columnLocalMap);
                        KeyHashHelper.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, keyHashHook);
                        UiHelpers.setValue(setModifier, composer, columnModifier);
                        LocalKey typeScale = TypeScaleLocals.typeScale;
                        TextStyleSpec titleStyle = ((TypeScale) composer.readLocal(typeScale)).titleMedium;
                        FontWeights titleWeight = FontWeights.titleWeight;
                        // The title uses titleMedium plus titleWeight, like cases 6 and 7, but a
                        // tertiary-container color.
                        TextUi.text("Exciting News!", null, ((ColorPalette) composer.readLocal(palette)).onTertiaryContainer, 0L, null, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                                composer, 1572870, 0, 131002);
                        TextStyleSpec bodyStyle = ((TypeScale) composer.readLocal(typeScale)).bodyMedium;
                        TextUi.text("Bluefin Market now includes a dedicated section for Premium Apps. Get access to exclusive tools and features directly through our platform.",
                                null, ((ColorPalette) composer.readLocal(palette)).onTertiaryContainer, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0,
                                131066);
                        // Closes the column and then the row, in that order.
                        composer.endGroup(true);
                        composer.endGroup(true);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            // Text with every style argument left at 0L or null.
            case 9:
                {
                    UiComposer composer = (UiComposer) obj2;
                    int flags = (Integer) obj3;
                    if (composer.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
                        TextUi.text("Visit our website", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                                0, 262142);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            // A section header like accountLabel with a different title.
            case 10:
                {
                    UiComposer composer = (UiComposer) obj2;
                    int flags = (Integer) obj3;
                    if (composer.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
                        UiParts.sectionHeader("Management", composer, 6);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            // Emits an icon, an 8-wide spacer and text without a wrapping node, so all three
            // become siblings inside whichever container runs this body.
            case 11:
                {
                    UiComposer composer = (UiComposer) obj2;
                    int flags = (Integer) obj3;
                    if (composer.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
                        // The icon passes 0L as tint, and its last two integers (48, 12) differ
                        // from the other icon calls here.
                        IconUi.icon(LogoutIcon.get(), null, null, 0L, composer, 48, 12);
                        SpacerUi.spacer(composer, SizeModifiers.width(modifier, 8.0F));
                        TextUi.text("Logout", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            // Case 12 and the default both show Login; this one adds titleWeight and the matching
            // argument trio.
            case 12:
                {
                    UiComposer composer = (UiComposer) obj2;
                    int flags = (Integer) obj3;
                    if (composer.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
                        TextUi.text("Login", null, 0L, 0L, null, FontWeights.titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0,
                                262078);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            // Text with every style argument at defaults.
            case 13:
                {
                    UiComposer composer = (UiComposer) obj2;
                    int flags = (Integer) obj3;
                    if (composer.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
                        TextUi.text("Forgot Password?", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                                0, 262142);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            // Sign up uses titleWeight, sharing its arguments with backButton.
            case 14:
                {
                    UiComposer composer = (UiComposer) obj2;
                    int flags = (Integer) obj3;
                    if (composer.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
                        TextUi.text("Sign up", null, 0L, 0L, null, FontWeights.titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0,
                                262078);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            // Cases 15 to 28 forward all three arguments unchanged to the named helpers above,
            // each of which returns UnitValue.INSTANCE.
            case 15:
                return download(obj, obj2, obj3);
            case 16:
                return updateButton(obj, obj2, obj3);
            case 17:
                return openTinted(obj, obj2, obj3);
            case 18:
                return uninstall(obj, obj2, obj3);
            case 19:
                return openButton(obj, obj2, obj3);
            case 20:
                // Unlike the other helpers, signInPrompt builds a full row node rather than a
                // single text.
                return signInPrompt(obj, obj2, obj3);
            case 21:
                return cancelButton(obj, obj2, obj3);
            case 22:
                return postButton(obj, obj2, obj3);
            case 23:
                return backToLoginButton(obj, obj2, obj3);
            case 24:
                return backButton(obj, obj2, obj3);
            case 25:
                return laterButton(obj, obj2, obj3);
            case 26:
                return updateNow(obj, obj2, obj3);
            case 27:
                return sendReport(obj, obj2, obj3);
            case 28:
                return accountLabel(obj, obj2, obj3);
            // Reached for any index not listed above, including negative ones, and shows a Login
            // text with default weight.
            default:
                {
                    UiComposer composer = (UiComposer) obj2;
                    int flags = (Integer) obj3;
                    if (composer.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
                        TextUi.text("Login", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
        }
    }
}
