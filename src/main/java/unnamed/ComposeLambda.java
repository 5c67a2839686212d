/*
 * Packs twelve separate pieces of UI behavior into one three-argument function. The constructor
 * stores a kind and two captured objects. invoke casts those objects and its own three arguments
 * according to the kind. Kinds 0 to 7 emit composable content and skip their body when
 * shouldExecute returns false. Kind 8 picks a pager snap target as a float. Kind 9 and the default
 * case return modifiers built from remembered state. Kind 10 applies a typeface span. Each
 * composable kind reads the composer's remembered slots in a fixed order, so that order must stay
 * the same on every call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.joe.store.data.AppModel;
import com.joe.store.data.Images;

import java.util.List;

// Composable content and helper lambdas, chosen by kind.
public final class ComposeLambda implements TriFunction {
    /**
     * Selects the branch in invoke. Values 0 through 10 each have their own case, and any other
     * value falls to the default case, which builds a pointer-input modifier.
     */
    public final int kind;
    /**
     * The types of first and second depend on kind, for example the view model and click supplier
     * for kind 0. invoke casts them without checking, so a mismatched pair throws
     * ClassCastException when invoked.
     */
    public final Object first;
    public final Object second;

    /**
     * General constructor used for every kind. The two-argument constructor below is a shortcut
     * that fixes kind 9.
     */
    public ComposeLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        // Only case 8 returns this float. It stays 0 only if no branch there assigns it.
        float result = 0.0f;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        // The composer returns this marker from rememberedValue for an empty slot. Each kind
        // compares against it to decide whether to create and store a new remembered object.
        Sentinel empty = ComposerSentinels.EMPTY;
        // Returned by kinds 0 to 7 and 10, which produce UI or a span rather than a value.
        UnitValue unit = UnitValue.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        // Serves as the fling direction in case 8 and as the fallback font style in case 10. Both
        // uses rely on it starting at 0.
        int i = 0;
        switch (kind) {
            // Settings button: a 16-unit spacer, then a full-width button padded 16 units
            // horizontally, whose click task wraps the view model and the supplier.
            case 0: {
                StoreViewModel storeViewModel = (StoreViewModel) first;
                ValueSupplier valueSupplier = (ValueSupplier) second;
                SettingsScope settingsScope = (SettingsScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                // Dereferences the scope so that a null scope fails here with NullPointerException
                // instead of later.
                settingsScope.getClass();
                // The second argument is false only when bit 4 is set and bit 0 is clear. For
                // example, flags 16 gives (16 & 17) == 16, so it is false, while flags 17 gives
                // true. When shouldExecute returns false, the body is skipped through
                // skipToGroupEnd.
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    Spacers.spacer(composer, Sizing.height(modifier, 16.0f));
                    // Bitwise | makes both changed calls run every time. The click task is rebuilt
                    // when either input differs from the previous composition or when the slot is
                    // still empty.
                    boolean changed = composer.changedInstance(storeViewModel) | composer.changed(valueSupplier);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new DispatchTask(0, storeViewModel, valueSupplier);
                        composer.updateRememberedValue(remembered);
                    }
                    ValueSupplier onClick = (ValueSupplier) remembered;
                    UiModifier padded = LayoutUtils.paddingAxes(Sizing.fillWidth, 16.0f, 0.0f, 2);
                    ButtonStyle buttonStyle = ButtonStyles.DEFAULT;
                    CompositionKey colorKey = ColorKeys.colorScheme;
                    // Both button colors come from the current color scheme's button container and
                    // content entries, and the label comes from a shared composable part.
                    UiHelpers.button(onClick, padded, false, null, ButtonStyles.colors(((ColorPalette) composer.consume(colorKey)).buttonContainer, ((ColorPalette) composer.consume(colorKey)).buttonContent, composer, 12), null, null, null, ComposableParts.buttonLabel, composer, 805306416, 492);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Image page: loads source asynchronously into a full-size, center-cropped image,
            // using the Images description as its content description.
            case 1: {
                String source = (String) first;
                Images images = (Images) second;
                ReviewScope reviewScope = (ReviewScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                reviewScope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    String description = images.getDescription();
                    FillModifier fillSize = Sizing.fillSize;
                    // This group and the one opened just below must stay paired with the two
                    // endGroup(false) calls after asyncImage, closed in reverse order.
                    composer.startReplaceableGroup(1004188389);
                    BoxAlignment center = Alignments.center;
                    Sentinel marker = UiHelpers.defaultMarker;
                    LoaderHandle loader = ComposeUtils.rememberLoader(LoaderKeys.current, composer);
                    composer.startReplaceableGroup(-105413282);
                    ComposeUtils.asyncImage(new ImageRequest(source, marker, loader), description, fillSize, ImageDefaults.transform, center, ContentScaling.crop, composer, 1573248, 48);
                    composer.endGroup(false);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // App row: a 72-unit box holding an optional circular progress ring over the 64-unit
            // rounded icon, then a 16-unit gap, then a weighted column with the name, category and
            // description.
            case 2: {
                Float progress = (Float) first;
                AppModel appModel = (AppModel) second;
                ReviewScope reviewScope = (ReviewScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                reviewScope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    UiModifier rowModifier = LayoutUtils.paddingAll(modifier, 16.0f);
                    VerticalAlignment centerVertically = Alignments.centerVertically;
                    RowPolicy rowPolicy = RowLayout.measurePolicy(UiHelpers.startArrangement, centerVertically, composer, 48);
                    // Each emitted node is given the composer's current compound key hash, current
                    // locals and its materialized modifier before its children are emitted.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.currentLocals();
                    UiModifier materialized = LayoutUtils.materialize(composer, rowModifier);
                    NodeFactoryHolder.Companion.getClass();
                    NodeConstructor constructor = UiNodes.constructor;
                    // The node pattern repeated three times in this case works like this: start a
                    // reusable node, create it when the composer is inserting and reuse the
                    // existing one otherwise, set measure policy, locals, key hash and modifier,
                    // and later close it with endGroup(true).
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = UiNodes.setMeasurePolicy;
                    NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
                    NodeSetter setLocals = UiNodes.setLocals;
                    NodeUpdates.set(setLocals, composer, locals);
                    Integer keyHashValue = keyHash;
                    NodeSetter setKeyHash = UiNodes.setKeyHash;
                    NodeUpdates.set(setKeyHash, composer, keyHashValue);
                    NodeUpdater applyKeyHash = UiNodes.applyKeyHash;
                    NodeUpdates.apply(composer, applyKeyHash);
                    NodeSetter setModifier = UiNodes.setModifier;
                    NodeUpdates.set(setModifier, composer, materialized);
                    UiModifier boxModifier = Sizing.size(modifier, 72.0f);
                    BoxPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.center, false);
                    int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap boxLocals = composer.currentLocals();
                    UiModifier boxMaterialized = LayoutUtils.materialize(composer, boxModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
                    NodeUpdates.set(setLocals, composer, boxLocals);
                    // For inner nodes, KeyHashes.update takes the place of the separate set and
                    // apply calls used for the outer row.
                    KeyHashes.update(boxKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    NodeUpdates.set(setModifier, composer, boxMaterialized);
                    // A null progress shows no ring. The empty replace group in the else branch
                    // still opens and closes a group at this position, so both branches leave the
                    // same group structure.
                    if (progress != null) {
                        composer.startReplaceGroup(-1201554228);
                        // The ring fills the box and is drawn in the scheme's primary color.
                        ProgressIndicators.circular(progress, Sizing.fillSize.then(new OverlayElement()), ((ColorPalette) composer.consume(ColorKeys.colorScheme)).primary, 0L, 0L, 0.0f, 0.0f, false, composer, 48);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1201263045);
                        composer.endGroup(false);
                    }
                    // The content description is the name plus " icon", so an app named Notes gets
                    // "Notes icon". The icon is clipped to 12-unit rounded corners.
                    ImageViews.appIcon(appModel.getIcon(), appModel.getName() + " icon", Widgets.clip(Sizing.size(modifier, 64.0f), RoundedShapes.rounded(12.0f)), ContentScaling.crop, composer, 1572864);
                    // Closes the icon box. The column and the row are closed by the two
                    // endGroup(true) calls at the end of this case.
                    composer.endGroup(true);
                    Spacers.spacer(composer, Sizing.width(modifier, 16.0f));
                    // The column's modifier is this weight element alone, with weight 1.0 and true
                    // passed in.
                    WeightModifier weight = new WeightModifier(1.0f, true);
                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(UiHelpers.topArrangement, Alignments.start, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap columnLocals = composer.currentLocals();
                    UiModifier columnMaterialized = LayoutUtils.materialize(composer, weight);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
                    NodeUpdates.set(setLocals, composer, columnLocals);
                    KeyHashes.update(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    NodeUpdates.set(setModifier, composer, columnMaterialized);
                    String name = appModel.getName();
                    CompositionKey typographyKey = TypographyKeys.typography;
                    TextAppearance titleStyle = ((TypeScale) composer.consume(typographyKey)).titleMedium;
                    FontWeightValue bold = FontWeightValue.BOLD;
                    CompositionKey colorKey = ColorKeys.colorScheme;
                    // The name uses bold weight, the onSurface color and the titleMedium style.
                    // The category below uses medium weight and primary color.
                    TextViews.text(name, null, ((ColorPalette) composer.consume(colorKey)).onSurface, 0L, null, bold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002);
                    String category = appModel.getCategory();
                    TextAppearance labelStyle = ((TypeScale) composer.consume(typographyKey)).labelMedium;
                    TextViews.text(category, null, ((ColorPalette) composer.consume(colorKey)).primary, 0L, null, FontWeightValue.MEDIUM, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 1572864, 0, 131002);
                    String description = appModel.getDescription();
                    TextAppearance bodyStyle = ((TypeScale) composer.consume(typographyKey)).bodySmall;
                    // The description uses the onSurfaceVariant color and the bodySmall style,
                    // with no weight override.
                    TextViews.text(description, null, ((ColorPalette) composer.consume(colorKey)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, bodyStyle, composer, 0, 24576, 114682);
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Gallery: a full-size box holding a pager over the list's pages, with a small
            // indicator box at the bottom end.
            case 3: {
                PageState pageState = (PageState) first;
                List list = (List) second;
                ReviewScope reviewScope = (ReviewScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                reviewScope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    FillModifier fillSize = Sizing.fillSize;
                    BoxAlignment topStart = Alignments.topStart;
                    BoxPolicy boxPolicy = BoxLayout.measurePolicy(topStart, false);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.currentLocals();
                    UiModifier materialized = LayoutUtils.materialize(composer, fillSize);
                    NodeFactoryHolder.Companion.getClass();
                    NodeConstructor constructor = UiNodes.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = UiNodes.setMeasurePolicy;
                    NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
                    NodeSetter setLocals = UiNodes.setLocals;
                    NodeUpdates.set(setLocals, composer, locals);
                    Integer keyHashValue = keyHash;
                    NodeSetter setKeyHash = UiNodes.setKeyHash;
                    NodeUpdates.set(setKeyHash, composer, keyHashValue);
                    NodeUpdater applyKeyHash = UiNodes.applyKeyHash;
                    NodeUpdates.apply(composer, applyKeyHash);
                    NodeSetter setModifier = UiNodes.setModifier;
                    NodeUpdates.set(setModifier, composer, materialized);
                    // Each page is drawn by PageContent(1, list). The same pageState is passed to
                    // the indicator below, so both follow one page position.
                    ComposeUtils.pager(0.0f, 48, 16380, null, null, Lambdas.composableLambda(-1243183413, new PageContent(1, list), composer), composer, null, null, fillSize, null, null, pageState, null, false);
                    BoxAlignment bottomEnd = Alignments.bottomEnd;
                    // The modifier is built from the inside out: align to bottom end, zero edge
                    // padding, a black background at 30% alpha with 12-unit rounded corners, then
                    // 8 by 4 padding.
                    UiModifier indicatorModifier = LayoutUtils.paddingPair(Backgrounds.background(LayoutUtils.paddingEdges(BoxPlacement.INSTANCE.align(bottomEnd), 0.0f, 0.0f, 0.0f, 0.0f, 7), ColorValues.copyWithAlpha(0.3f, ColorValues.BLACK), RoundedShapes.rounded(12.0f)), 8.0f, 4.0f);
                    BoxPolicy indicatorPolicy = BoxLayout.measurePolicy(topStart, false);
                    int indicatorKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap indicatorLocals = composer.currentLocals();
                    UiModifier indicatorMaterialized = LayoutUtils.materialize(composer, indicatorModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(setMeasurePolicy, composer, indicatorPolicy);
                    NodeUpdates.set(setLocals, composer, indicatorLocals);
                    KeyHashes.update(indicatorKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    NodeUpdates.set(setModifier, composer, indicatorMaterialized);
                    // The indicator count equals the list size, so an empty list gives a count of
                    // zero.
                    int size = list.size();
                    long white = ColorValues.WHITE;
                    IndicatorDot dot = new IndicatorDot(28, white);
                    Widgets.pageIndicator(size, null, 0.0f, new IndicatorStyle(2, dot), pageState, composer, 0);
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Profile header: a 24-unit spacer, a 100-unit avatar surface with the extraLarge
            // shape and primaryContainer color, then the name and subtitle or a guest label, then
            // a 32-unit spacer.
            case 4: {
                StateValue nameState = (StateValue) first;
                StateValue subtitleState = (StateValue) second;
                SettingsScope settingsScope = (SettingsScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                settingsScope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    Spacers.spacer(composer, Sizing.height(modifier, 24.0f));
                    CornerShape extraLarge = ((ShapeScheme) composer.consume(ShapeKeys.shapes)).extraLarge;
                    CompositionKey colorKey = ColorKeys.colorScheme;
                    long containerColor = ((ColorPalette) composer.consume(colorKey)).primaryContainer;
                    Surfaces.surface(Sizing.size(modifier, 100.0f), extraLarge, containerColor, 0L, 0.0f, 0.0f, ComposableParts.avatarIcon, composer, 12582918, 120);
                    Spacers.spacer(composer, Sizing.height(modifier, 16.0f));
                    // A null name shows the fixed text Guest User with no subtitle. A present name
                    // shows the name followed by the subtitle.
                    if ((String) nameState.getValue() != null) {
                        composer.startReplaceGroup(978359446);
                        String name = (String) nameState.getValue();
                        // The state is read a second time here, so the empty-string fallback keeps
                        // the text non-null even if that read returns null.
                        String displayName = name == null ? "" : name;
                        CompositionKey typographyKey = TypographyKeys.typography;
                        TextAppearance headline = ((TypeScale) composer.consume(typographyKey)).headlineSmall;
                        TextViews.text(displayName, null, 0L, 0L, null, FontWeightValue.BOLD, 0L, null, 0L, 0, false, 0, 0, headline, composer, 1572864, 0, 131006);
                        String subtitle = (String) subtitleState.getValue();
                        // A null subtitle is shown as an empty string, drawn in the outline color
                        // with the bodyMedium style.
                        String displaySubtitle = subtitle == null ? "" : subtitle;
                        TextAppearance body = ((TypeScale) composer.consume(typographyKey)).bodyMedium;
                        TextViews.text(displaySubtitle, null, ((ColorPalette) composer.consume(colorKey)).outline, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, body, composer, 0, 0, 131066);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(978848874);
                        TextAppearance headline = ((TypeScale) composer.consume(TypographyKeys.typography)).headlineSmall;
                        TextViews.text("Guest User", null, 0L, 0L, null, FontWeightValue.BOLD, 0L, null, 0L, 0, false, 0, 0, headline, composer, 1572870, 0, 131006);
                        composer.endGroup(false);
                    }
                    Spacers.spacer(composer, Sizing.height(modifier, 32.0f));
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Item list: one ItemCollector is remembered across compositions, cleared, refilled by
            // the builder and rendered with itemContent.
            case 5: {
                UnaryFunction builder = (UnaryFunction) first;
                ItemContent itemContent = (ItemContent) second;
                ReviewScope reviewScope = (ReviewScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        // The collector is created only while its slot is empty, so the same
                        // instance is reused on later compositions.
                        remembered = new ItemCollector();
                        composer.updateRememberedValue(remembered);
                    }
                    ItemCollector collector = (ItemCollector) remembered;
                    // Clearing before the builder runs keeps items from earlier compositions from
                    // piling up in the reused collector.
                    collector.items.clear();
                    builder.apply(collector);
                    collector.render(itemContent, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Share button: an icon button with the share icon, whose click task DispatchTask(8,
            // ...) captures the app model and the context.
            case 6: {
                AppModel appModel = (AppModel) first;
                Context context = (Context) second;
                ActionScope actionScope = (ActionScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                actionScope.getClass();
                // With i still 0 at this point, the second argument reduces to the same test the
                // other composable kinds use.
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16 ? true : i != 0)) {
                    // The click task is rebuilt when either the app model or the context instance
                    // changes, or when the slot is empty.
                    boolean changed = composer.changedInstance(appModel) | composer.changedInstance(context);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new DispatchTask(8, appModel, context);
                        composer.updateRememberedValue(remembered);
                    }
                    Widgets.iconButton((ValueSupplier) remembered, null, false, null, null, Effects.shareIcon, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Category tabs appear only when the items list is non-empty and the selected value is
            // neither Search nor Premium. For example, a selection of Premium leaves only an empty
            // group.
            case 7: {
                StateValue itemsState = (StateValue) first;
                StateValue selectedState = (Tracker) second;
                SettingsScope settingsScope = (SettingsScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                settingsScope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // The items value is cast to List and used without a null check, so a null
                    // value throws NullPointerException here.
                    if (!((List) itemsState.getValue()).isEmpty() && !Equality.areEqual((String) selectedState.getValue(), "Search") && !Equality.areEqual((String) selectedState.getValue(), "Premium")) {
                        composer.startReplaceGroup(1720598468);
                        List items = (List) itemsState.getValue();
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            // The tab callback SimpleLambda(14) has no inputs, so it is created
                            // once, while its slot is empty, and then kept.
                            remembered = new SimpleLambda(14);
                            composer.updateRememberedValue(remembered);
                        }
                        Effects.categoryTabs(items, (ValueSupplier) remembered, composer, 48);
                        composer.endGroup(false);
                    } else {
                        // The empty group keeps a group at this position even when no tabs are
                        // shown.
                        composer.startReplaceGroup(1720785863);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Pager snap target: returns lowerBound or upperBound, chosen from the velocity, the
            // layout direction and the current fractional page offset.
            case 8: {
                PageState pageState = (PageState) first;
                Direction direction = (Direction) second;
                float velocity = (Float) obj;
                float lowerBound = (Float) obj2;
                float upperBound = (Float) obj3;
                boolean forward = PagerMath.isForward(pageState, velocity);
                // Horizontal pagers whose direction is not left-to-right flip the forward flag, so
                // that "forward" follows reading order.
                if (pageState.layoutInfo().orientation != Axis.Vertical && direction != Direction.Ltr) {
                    forward = !forward;
                }
                int pageSize = pageState.layoutInfo().pageSize;
                float pageOffset;
                // A page size of zero gives offset 0 instead of dividing by zero.
                if (pageSize == 0) {
                    pageOffset = 0.0f;
                } else {
                    pageOffset = PagerMath.currentOffsetPx(pageState) / pageSize;
                }
                // Keeps only the partial-page part of the offset. For example, 2.7 gives 0.7, and
                // -1.3 gives -0.3, because the int cast truncates toward zero.
                float fraction = pageOffset - (int) pageOffset;
                ScreenDensity density = pageState.density;
                // 1 flings forward, 2 backward, 0 settles by position
                if (!(Math.abs(velocity) < density.toPx(400.0f))) {
                    if (velocity > 0.0f) {
                        i = 1;
                    } else {
                        i = 2;
                    }
                }
                if (i == 0) {
                    // Past half a page, the target is the bound in the forward direction. For
                    // example, fraction 0.7 with forward true returns upperBound.
                    if (Math.abs(fraction) > 0.5f) {
                        if (!forward) {
                            result = lowerBound;
                        } else {
                            result = upperBound;
                        }
                    } else {
                        // Under half a page, the threshold is the smaller of 56 units in pixels
                        // and half a page, taken as a fraction of the page. Example: 168 px
                        // against a 1000 px page gives 0.168. An offset at or past the threshold
                        // picks by direction; below it, the bound closer to zero wins.
                        float absOffset = Math.abs(pageOffset);
                        ScreenDensity pageDensity = pageState.density;
                        SnapPosition snapPosition = SnapDefaults.START;
                        if (absOffset >= Math.abs(Math.min(pageDensity.toPx(56.0f), pageState.pageSizeWithSpacing() / 2.0f) / pageState.pageSizeWithSpacing()) ? !forward
                                : Math.abs(lowerBound) < Math.abs(upperBound)) {
                            result = lowerBound;
                        } else {
                            result = upperBound;
                        }
                    }
                } else if (i != 1) {
                    if (i == 2) {
                        result = lowerBound;
                    }
                } else {
                    result = upperBound;
                }
                return result;
            }
            // Animated offset modifier: derives a state from the supplier, animates toward its
            // packed offset, and passes the factory a supplier that reads the animation state.
            case 9: {
                ValueSupplier valueSupplier = (ValueSupplier) second;
                UnaryFunction modifierFactory = (UnaryFunction) first;
                UiModifier receiver = (UiModifier) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                // This group is opened before any remembered read and closed just before return.
                // The four remembered reads below depend on that fixed order.
                composer.startReplaceGroup(759876635);
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    // Created only while the slot is empty, so a different supplier passed on a
                    // later call does not replace this derived state.
                    remembered = States.derivedOf(valueSupplier);
                    composer.updateRememberedValue(remembered);
                }
                StateValue target = (StateValue) remembered;
                Object rememberedAnimation = composer.rememberedValue();
                if (rememberedAnimation == empty) {
                    // The animation starts from the target's value at first composition and uses
                    // the default offset converter and threshold.
                    PackedOffset value = (PackedOffset) target.getValue();
                    long packed = value.packed;
                    ValueConverter converter = AnimationDefaults.offsetConverter;
                    long threshold = AnimationDefaults.threshold;
                    PackedOffset thresholdOffset = new PackedOffset(threshold);
                    rememberedAnimation = new AnimatedValue(value, converter, thresholdOffset, 8);
                    composer.updateRememberedValue(rememberedAnimation);
                }
                AnimatedValue animated = (AnimatedValue) rememberedAnimation;
                boolean animationChanged = composer.changedInstance(animated);
                Object rememberedTask = composer.rememberedValue();
                if (animationChanged || rememberedTask == empty) {
                    // The effect task links the target and the animation. It is rebuilt when the
                    // animation instance changes or its slot is empty, and it is launched with
                    // unit as its key.
                    rememberedTask = new EffectTask(target, animated, null, 23);
                    composer.updateRememberedValue(rememberedTask);
                }
                Effects.launchEffect((BinaryFunction) rememberedTask, composer, unit);
                AnimState state = animated.state;
                boolean stateChanged = composer.changed(state);
                Object rememberedOffset = composer.rememberedValue();
                if (stateChanged || rememberedOffset == empty) {
                    // The offset supplier wraps the animation state object and is rebuilt whenever
                    // that object changes.
                    rememberedOffset = new OffsetLambda(state, 3);
                    composer.updateRememberedValue(rememberedOffset);
                }
                UiModifier animatedModifier = (UiModifier) modifierFactory.apply((ValueSupplier) rememberedOffset);
                composer.endGroup(false);
                return animatedModifier;
            }
            // Typeface span: resolves a typeface from the span style's family, weight, style and
            // synthesis, then sets it on the range from start to end.
            case 10: {
                Spannable spannable = (Spannable) first;
                TextLayoutHolder holder = (TextLayoutHolder) second;
                SpanStyleData spanStyle = (SpanStyleData) obj;
                int start = (Integer) obj2;
                int end = (Integer) obj3;
                FontFamilyRef fontFamily = spanStyle.fontFamily;
                FontWeightValue weight = spanStyle.fontWeight;
                // Missing values fall back as follows: weight to NORMAL, style to i (0) and
                // synthesis to 65535.
                FontWeightValue fontWeight = weight == null ? FontWeightValue.NORMAL : weight;
                FontStyleValue style = spanStyle.fontStyle;
                int fontStyle = style != null ? style.value : i;
                FontSynthesisValue synthesis = spanStyle.fontSynthesis;
                int fontSynthesis = synthesis != null ? synthesis.value : 65535;
                ParagraphData paragraph = (ParagraphData) holder.owner;
                ResolvedTypeface resolved = ((FontResolver) paragraph.fontResolver).resolve(fontFamily, fontWeight, fontStyle, fontSynthesis);
                Typeface typeface;
                // A result that is not a ResolvedTypeface is pushed onto the paragraph's
                // typefaceChain, and the typeface is read from the new chain head. Otherwise, the
                // typeface is taken directly from the result.
                if (!(resolved instanceof ResolvedTypeface)) {
                    TypefaceChain previous = paragraph.typefaceChain;
                    Object chainValue = (paragraph.typefaceChain = new TypefaceChain(resolved, previous)).value;
                    // getClass turns a null typeface into a NullPointerException before the cast.
                    chainValue.getClass();
                    typeface = (Typeface) chainValue;
                } else {
                    Object resolvedValue = resolved.typeface;
                    resolvedValue.getClass();
                    typeface = (Typeface) resolvedValue;
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
                // the range does not take this typeface.
                spannable.setSpan(new TypefaceSpanImpl(1, typeface), start, end, 33);
                return unit;
            }
            // Pointer-input modifier: remembers a coroutine scope and a tracker state, registers a
            // dispose effect keyed on settings, and installs a PointerHandler over scope, tracker,
            // settings and the latest handler.
            default: {
                GestureHandler handler = (GestureHandler) first;
                Settings settings = (Settings) second;
                UiModifier receiver = (UiModifier) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                composer.startReplaceGroup(-102778667);
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = Effects.rememberScope(composer);
                    composer.updateRememberedValue(remembered);
                }
                EffectScope scope = (EffectScope) remembered;
                Object rememberedTracker = composer.rememberedValue();
                if (rememberedTracker == empty) {
                    // The tracker starts as null and is shared by the dispose task and the pointer
                    // handler, so both see the same value.
                    rememberedTracker = MiscUtils.newMutableState(null);
                    composer.updateRememberedValue(rememberedTracker);
                }
                Tracker tracker = (Tracker) rememberedTracker;
                // The handler passes through rememberLatest, and this result, not the raw handler,
                // is what the pointer handler captures and keys on.
                Tracker latestHandler = MiscUtils.rememberLatest(handler, composer);
                boolean settingsChanged = composer.changed(settings);
                Object rememberedDispose = composer.rememberedValue();
                if (settingsChanged || rememberedDispose == empty) {
                    // Rebuilt only when settings change, which matches the key given to
                    // disposeEffect.
                    rememberedDispose = new DisposeTask(6, tracker, settings);
                    composer.updateRememberedValue(rememberedDispose);
                }
                Effects.disposeEffect(settings, (UnaryFunction) rememberedDispose, composer);
                boolean changed = composer.changedInstance(scope) | composer.changed(settings) | composer.changed(latestHandler);
                Object rememberedHandler = composer.rememberedValue();
                // The pointer handler is rebuilt when the scope, the settings or the
                // latest-handler tracker changes, or when its slot is empty.
                if (changed || rememberedHandler == empty) {
                    rememberedHandler = new PointerHandler(scope, tracker, settings, latestHandler);
                    composer.updateRememberedValue(rememberedHandler);
                }
                UiModifier pointerModifier = PointerInputs.pointerInput(modifier, settings, (PointerInputEventHandler) rememberedHandler);
                composer.endGroup(false);
                return pointerModifier;
            }
        }
    }

    /**
     * Kind-9 shortcut. The supplier goes into second and the factory into first, which matches the
     * casts in case 9.
     */
    public ComposeLambda(ValueSupplier valueSupplier, UnaryFunction unaryFunction) {
        this.kind = 9;
        this.second = valueSupplier;
        this.first = unaryFunction;
    }
}
