/*
 * Packs three Compose screen bodies into one callable object. The constructor that is called fixes
 * kind and spreads its arguments over the shared generic fields, and invoke casts them back and
 * emits layout nodes through the Composer given as its second argument. Kind 0 draws an app page:
 * a header, stats, either a progress bar or install or update buttons, the description,
 * screenshots and reviews. Kind 1 draws a four-field form with an optional error line and a submit
 * button, and kind 2 wraps content in a pull-to-refresh box. Each branch runs only when the
 * Composer's changed flags call for it, skips to its group end otherwise, and returns Unit in both
 * cases. Click handlers are cached in remembered slots and rebuilt only when an input they capture
 * changes.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.joe.store.data.AppModel;
import com.joe.store.data.Review;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Holds the captured values of three composable lambdas; {@link #kind} selects which one
 * {@link #invoke} runs: 0 = app details body, 1 = text field form, 2 = pull-to-refresh content.
 */
public final class AppDetailsContent implements TriFunction {
    /**
     * Set to 2, 1 or 0 by the three constructors. invoke handles 0 and 1 explicitly, and every
     * other value takes the default branch, so kind 2 relies on that fallthrough.
     */
    public final int kind;
    /**
     * The five Object slots and the three state slots mean different things for each kind. The
     * constructor for that kind is the only record of which argument lands where, and invoke casts
     * them back with the same mapping, so changing one side needs the matching change on the
     * other.
     */
    public final Object firstValue;
    public final StoreViewModel viewModel;
    public final Object secondValue;
    /**
     * Holds refreshing for kind 2, the second text field for kind 1 and premium for kind 0. In
     * kind 0 it is captured by the install and update actions.
     */
    public final StateFlowValue primaryState;
    public final Object thirdValue;
    public final Object fourthValue;
    public final Object fifthValue;
    /**
     * Holds search for kind 2, the first masked field for kind 1 and the reviews list for kind 0.
     * In kind 0 the reviews list feeds the rating average, the review count and the review list.
     */
    public final StateFlowValue secondaryState;
    /**
     * Holds section for kind 2, the first text field for kind 1 and the shownScreenshot tracker
     * for kind 0. In kind 0 it is passed into the screenshot row content.
     */
    public final Tracker extraState;

    /**
     * Builds the pull-to-refresh variant. The arguments are not stored in parameter order: search
     * goes to secondaryState, apps to firstValue and section to extraState. The default branch of
     * invoke hands all of them to RefreshContent.
     */
    public AppDetailsContent(StoreViewModel storeViewModel, Tracker refreshing, Tracker search, Tracker apps, Tracker progress, Tracker categories, Tracker category, ItemContent itemContent, Tracker section) {
        this.kind = 2;
        this.viewModel = storeViewModel;
        this.primaryState = refreshing;
        this.secondaryState = search;
        this.firstValue = apps;
        this.secondValue = progress;
        this.thirdValue = categories;
        this.fourthValue = category;
        this.fifthValue = itemContent;
        this.extraState = section;
    }

    /**
     * Builds the form variant. firstField goes to extraState and secondField to primaryState, the
     * masked fields go to secondaryState and thirdValue, and the error and loading trackers go to
     * fourthValue and fifthValue. All six trackers later reach SubmitAction together.
     */
    public AppDetailsContent(StoreViewModel storeViewModel, ComposeStateProvider composeStateProvider, ValueSupplier onDone, Tracker firstField, Tracker secondField, Tracker firstMasked, Tracker secondMasked, Tracker errorState, Tracker loadingState) {
        this.kind = 1;
        this.firstValue = composeStateProvider;
        this.viewModel = storeViewModel;
        this.secondValue = onDone;
        this.extraState = firstField;
        this.primaryState = secondField;
        this.secondaryState = firstMasked;
        this.thirdValue = secondMasked;
        this.fourthValue = errorState;
        this.fifthValue = loadingState;
    }

    /**
     * Builds the app page variant. progress may be null, and invoke uses that to choose between
     * the progress bar and the install buttons. screenshots must be non-null, because invoke calls
     * isEmpty on it.
     */
    public AppDetailsContent(Float progress, StoreViewModel storeViewModel, AppModel appModel, StateFlowValue premium, Context context, NavigationController navigationController, List screenshots, StateFlowValue reviews, Tracker shownScreenshot) {
        this.kind = 0;
        this.firstValue = progress;
        this.viewModel = storeViewModel;
        this.secondValue = appModel;
        this.primaryState = premium;
        this.thirdValue = context;
        this.fourthValue = navigationController;
        this.fifthValue = screenshots;
        this.secondaryState = reviews;
        this.extraState = shownScreenshot;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int kind = this.kind;
        StateFlowValue secondaryState = this.secondaryState;
        Unit unit = Unit.INSTANCE;
        // The sentinel that rememberedValue returns for a slot that has never been filled. Every
        // remember block below compares against it by identity to decide whether to build its
        // cached value.
        EmptySlot empty = ComposerSlots.EMPTY;
        Object fifthValue = this.fifthValue;
        Object fourthValue = this.fourthValue;
        Object thirdValue = this.thirdValue;
        Object secondValue = this.secondValue;
        Object firstValue = this.firstValue;
        switch (kind) {
            case 0:
                {
                    Float progress = (Float) firstValue;
                    AppModel model = (AppModel) secondValue;
                    Context context = (Context) thirdValue;
                    NavigationController navController = (NavigationController) fourthValue;
                    Collection screenshots = (List) fifthValue;
                    Composer composer = (Composer) arg2;
                    int changedFlags = (Integer) arg3;
                    HorizontalArrangement start = Layouts.START;
                    VerticalArrangement top = Layouts.TOP;
                    VerticalAlignment rowAlign = Alignments.ROW_ALIGN;
                    // Bit 0 of the flags is passed as the force argument. The second argument is
                    // false only when bits 0x11 read exactly 16. For example, flags 16 give 16 &
                    // 0x11 = 16, so the Composer may skip; flags 0 give 0, so the body runs.
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                        FillModifier fillWidth = Sizes.FILL_WIDTH;
                        // The outer column spans the width with 24 of horizontal padding and no
                        // vertical padding. Every section below is a child of this column.
                        ComposeModifier outerModifier = ModifierUtils.paddingSymmetric(fillWidth, 24.0F, 0.0F, 2);
                        HorizontalAlignment columnAlign = Alignments.COLUMN_ALIGN;
                        ColumnPolicy outerPolicy = ColumnLayouts.columnMeasurePolicy(top, columnAlign, composer, 0);
                        // The key hash, local map and materialized modifier are read before
                        // startReusableNode so they describe the node about to be emitted. The
                        // same sequence repeats for every nested Row, Column and Box in this
                        // branch.
                        int outerHash = Long.hashCode(composer.compositeKeyHash);
                        LocalMap outerLocals = composer.currentLocalMap();
                        ComposeModifier outerMaterialized = ModifierUtils.materializeModifier(composer, outerModifier);
                        NodeFactory constructor = NodeSetters.CONSTRUCTOR;
                        // Each startReusableNode is matched by a later end(true). While inserting,
                        // a new node is created from the constructor; otherwise the node already
                        // at this position is reused.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                        // The setters run in a fixed order for every node: measure policy, locals,
                        // key hash with its apply action, then modifier.
                        Updaters.update(setMeasurePolicy, composer, outerPolicy);
                        NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
                        Updaters.update(setLocalMap, composer, outerLocals);
                        Integer outerKeyHash = outerHash;
                        NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                        Updaters.update(setKeyHash, composer, outerKeyHash);
                        NodeAction applyKeyHash = NodeSetters.APPLY_KEY_HASH;
                        Updaters.apply(composer, applyKeyHash);
                        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                        Updaters.update(setModifier, composer, outerMaterialized);
                        // The header row spans the width and gets only 16 of top padding. It holds
                        // the icon box, a 20 spacer and the title column.
                        ComposeModifier headerModifier = ModifierUtils.paddingEdges(fillWidth, 0.0F, 16.0F, 0.0F, 0.0F, 13);
                        RowPolicy headerPolicy = RowLayouts.rowMeasurePolicy(start, rowAlign, composer, 48);
                        int headerHash = Long.hashCode(composer.compositeKeyHash);
                        LocalMap headerLocals = composer.currentLocalMap();
                        ComposeModifier headerMaterialized = ModifierUtils.materializeModifier(composer, headerModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updaters.update(setMeasurePolicy, composer, headerPolicy);
                        Updaters.update(setLocalMap, composer, headerLocals);
                        // Receives the same key-hash setter and apply action that the outer column
                        // used written out in full, so the header node gets its hash like its
                        // parent.
                        CommonUtils.setCompositeKeyHash(headerHash, composer, setKeyHash, composer, applyKeyHash);
                        Updaters.update(setModifier, composer, headerMaterialized);
                        // relative icon paths are resolved against the backend host
                        String iconUrl = StringChecks.startsWith(model.getIcon(), "http", false) ? model.getIcon()
                                : CommonUtils.concat(ApiClient.baseUrl(),
                                StringChecks.startsWith(model.getIcon(), "/", false) ? "" : "/", model.getIcon());
                        // The empty modifier chain is the base for the fixed-size spacers, boxes
                        // and dividers in this branch.
                        ModifierBase base = ModifierBase.EMPTY;
                        // The 88 box is 8 larger than the 80 icon, which leaves room for the
                        // progress ring drawn around the icon when progress is non-null.
                        ComposeModifier iconBoxModifier = Sizes.size(base, 88.0F);
                        BoxPolicy iconBoxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.BOX_ALIGN, false);
                        int iconBoxHash = Long.hashCode(composer.compositeKeyHash);
                        LocalMap iconBoxLocals = composer.currentLocalMap();
                        ComposeModifier iconBoxMaterialized = ModifierUtils.materializeModifier(composer, iconBoxModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updaters.update(setMeasurePolicy, composer, iconBoxPolicy);
                        Updaters.update(setLocalMap, composer, iconBoxLocals);
                        CommonUtils.setCompositeKeyHash(iconBoxHash, composer, setKeyHash, composer, applyKeyHash);
                        Updaters.update(setModifier, composer, iconBoxMaterialized);
                        // Both arms open a replace group with its own key, and the else arm leaves
                        // it empty. Toggling progress therefore swaps one group for the other
                        // instead of shifting the slots that follow.
                        if (progress != null) {
                            composer.startReplaceGroup(-1885688382);
                            Widgets.circularProgress(progress, Sizes.FILL_SIZE.then(new OverlayElement()), Graphics.color(4278290271L), 0L, 0L, 0.0F, 0.0F, false, composer, 432);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-1885332812);
                            composer.end(false);
                        }
                        // The icon is emitted after the ring, inside the same box, clipped to 16
                        // rounded corners at size 80.
                        RemoteImages.load(iconUrl, null, Controls.clip(Sizes.size(base, 80.0F), Shapes.rounded(16.0F)), ImageScaling.DEFAULT_SCALE, composer, 1572912);
                        // Closes the icon box; the ring and the icon are its only children.
                        composer.end(true);
                        LayoutHelpers.spacer(composer, Sizes.width(base, 20.0F));
                        // Weight 1 with fill true makes the title column take whatever width the
                        // row has left after the 88 box and the 20 spacer.
                        WeightModifier weight = new WeightModifier(1.0F, true);
                        ColumnPolicy titlePolicy = ColumnLayouts.columnMeasurePolicy(top, columnAlign, composer, 0);
                        int titleHash = Long.hashCode(composer.compositeKeyHash);
                        LocalMap titleLocals = composer.currentLocalMap();
                        ComposeModifier titleMaterialized = ModifierUtils.materializeModifier(composer, weight);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updaters.update(setMeasurePolicy, composer, titlePolicy);
                        Updaters.update(setLocalMap, composer, titleLocals);
                        CommonUtils.setCompositeKeyHash(titleHash, composer, setKeyHash, composer, applyKeyHash);
                        Updaters.update(setModifier, composer, titleMaterialized);
                        // Name, category and a fixed label are stacked in the title column. The
                        // name is bold at 28 sp, and the category uses the primary color.
                        String name = model.getName();
                        CompositionKey typographyKey = TypographyLocals.LOCAL;
                        TextStyle headline = ((Typography) composer.consume(typographyKey)).headline;
                        TextViews.text(name, null, 0L, 0L, null, FontWeights.BOLD, 0L, null, Units.sp(28), 0, false, 0, 0, headline, composer, 1572864, 48,
                                128958);
                        String category = model.getCategory();
                        TextStyle title = ((Typography) composer.consume(typographyKey)).title;
                        CompositionKey colorsKey = ColorLocals.LOCAL;
                        TextViews.text(category, null, ((ColorScheme) composer.consume(colorsKey)).primary, 0L, null, FontWeights.MEDIUM, 0L, null, 0L, 0, false, 0, 0, title, composer,
                                1572864, 0, 131002);
                        TextStyle small = ((Typography) composer.consume(typographyKey)).labelSmall;
                        TextViews.text("Contains ads \u00b7 In-app purchases", null, ((ColorScheme) composer.consume(colorsKey)).secondaryText, 0L, null, null, 0L, null,
                                0L, 0, false, 0, 0, small, composer, 6, 0, 131066);
                        // Closes the title column and then the header row. Each end(true) matches
                        // one startReusableNode, so adding a node means adding its end at the same
                        // depth.
                        composer.end(true);
                        composer.end(true);
                        LayoutHelpers.spacer(composer, Sizes.height(base, 24.0F));
                        // The stats row uses the STATS_ROW arrangement across the full width and
                        // holds three stat items separated by two 24-high dividers.
                        RowPolicy statsPolicy = RowLayouts.rowMeasurePolicy(Layouts.STATS_ROW, rowAlign, composer, 54);
                        int statsHash = Long.hashCode(composer.compositeKeyHash);
                        LocalMap statsLocals = composer.currentLocalMap();
                        ComposeModifier statsMaterialized = ModifierUtils.materializeModifier(composer, fillWidth);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updaters.update(setMeasurePolicy, composer, statsPolicy);
                        Updaters.update(setLocalMap, composer, statsLocals);
                        CommonUtils.setCompositeKeyHash(statsHash, composer, setKeyHash, composer, applyKeyHash);
                        Updaters.update(setModifier, composer, statsMaterialized);
                        // The average is computed only when reviews exist, so ListMath.average
                        // never receives an empty list from here. For example, ratings 5, 4 and 3
                        // give 4.0.
                        double averageRating;
                        if (!((List) secondaryState.getValue()).isEmpty()) {
                            Iterable value = (List) secondaryState.getValue();
                            ArrayList ratings = new ArrayList<>(CollectionUtils.sizeOrDefault(value, 10));
                            for (Review review : (Iterable<Review>) value) {
                                // Each review contributes its rating as a boxed Integer to the
                                // list that is averaged.
                                ratings.add(Integer.valueOf(review.getRating()));
                            }
                            averageRating = ListMath.average(ratings);
                        } else {
                            averageRating = 0.0;
                        }
                        // With no reviews the item shows "--" and "0 reviews"; otherwise it shows
                        // one decimal and a star. String.format uses the default locale, so some
                        // locales print 4,0 rather than 4.0.
                        Layouts.statItem(!((List) secondaryState.getValue()).isEmpty()
                                ? String.format("%.1f \u2605", Arrays.copyOf(new Object[]{Double.valueOf(averageRating)}, 1))
                                : "--", ((List) secondaryState.getValue()).size() + " reviews", null, composer, 0, 4);
                        Graphics.verticalDivider(Sizes.height(base, 24.0F), 0.0F, 0L, composer, 6);
                        // Counts of 1000 or more are divided by 1000 and suffixed "K+". For an
                        // integer count, 12345 shows as "12K+" and 999 stays "999".
                        Layouts.statItem(model.getDownloads() >= 1000 ? model.getDownloads() / 1000 + "K+"
                                : String.valueOf(model.getDownloads()), "Downloads", null, composer, 48, 4);
                        Graphics.verticalDivider(Sizes.height(base, 24.0F), 0.0F, 0L, composer, 6);
                        // The third stat is fixed to "E" and "Everyone" with a badge slot and does
                        // not read the model.
                        Layouts.statItem("E", "Everyone", ComposableSlots.BADGE_CONTENT, composer, 438, 0);
                        composer.end(true);
                        LayoutHelpers.spacer(composer, Sizes.height(base, 24.0F));
                        StoreViewModel viewModel = this.viewModel;
                        // actionsModifier is set to FILL_WIDTH in each of the three branches
                        // below. It is then reused after them as the modifier of the reviews
                        // header row.
                        FillModifier actionsModifier;
                        // A non-null progress replaces the install and update buttons with a
                        // progress column. The buttons appear only when progress is null.
                        if (progress != null) {
                            composer.startReplaceGroup(-90357947);
                            actionsModifier = Sizes.FILL_WIDTH;
                            ColumnPolicy progressPolicy = ColumnLayouts.columnMeasurePolicy(top, Alignments.COLUMN_CENTER, composer, 48);
                            int progressHash = Long.hashCode(composer.compositeKeyHash);
                            LocalMap progressLocals = composer.currentLocalMap();
                            ComposeModifier progressMaterialized = ModifierUtils.materializeModifier(composer, actionsModifier);
                            NodeFactory progressConstructor = NodeSetters.CONSTRUCTOR;
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(progressConstructor);
                            } else {
                                composer.useNode();
                            }
                            NodeSetter progressMeasureSetter = NodeSetters.SET_MEASURE_POLICY;
                            Updaters.update(progressMeasureSetter, composer, progressPolicy);
                            NodeSetter progressLocalsSetter = NodeSetters.SET_LOCAL_MAP;
                            Updaters.update(progressLocalsSetter, composer, progressLocals);
                            Integer progressKeyHash = progressHash;
                            NodeSetter progressKeyHashSetter = NodeSetters.SET_KEY_HASH;
                            Updaters.update(progressKeyHashSetter, composer, progressKeyHash);
                            NodeAction progressKeyHashAction = NodeSetters.APPLY_KEY_HASH;
                            Updaters.apply(composer, progressKeyHashAction);
                            NodeSetter progressModifierSetter = NodeSetters.SET_MODIFIER;
                            Updaters.update(progressModifierSetter, composer, progressMaterialized);
                            RowPolicy progressRowPolicy = RowLayouts.rowMeasurePolicy(start, rowAlign, composer, 48);
                            int progressRowHash = Long.hashCode(composer.compositeKeyHash);
                            LocalMap progressRowLocals = composer.currentLocalMap();
                            ComposeModifier progressRowMaterialized = ModifierUtils.materializeModifier(composer, actionsModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(progressConstructor);
                            } else {
                                composer.useNode();
                            }
                            Updaters.update(progressMeasureSetter, composer, progressRowPolicy);
                            Updaters.update(progressLocalsSetter, composer, progressRowLocals);
                            CommonUtils.setCompositeKeyHash(progressRowHash, composer, progressKeyHashSetter, composer, progressKeyHashAction);
                            Updaters.update(progressModifierSetter, composer, progressRowMaterialized);
                            float progressValue = progress;
                            // The bar takes the row width left over after the spacer and the icon
                            // button, at height 25. It is clipped to a shape with corner size 50
                            // on all four corners.
                            ComposeModifier barHeight = Sizes.height(new WeightModifier(1.0F, true), 25.0F);
                            CornerSize corner = new CornerSize(50.0F);
                            ComposeModifier barModifier = Controls.clip(barHeight, new RoundedShape(corner, corner, corner, corner));
                            CompositionKey progressColorsKey = ColorLocals.LOCAL;
                            // The track color is the primary color at 0.12 alpha, so track and
                            // fill share a hue.
                            Widgets.linearProgress(progressValue, barModifier, ((ColorScheme) composer.consume(progressColorsKey)).primary, 0L, ColorUtils.withAlpha(0.12F, ((ColorScheme) composer.consume(progressColorsKey)).primary), 3.0F, 36.0F,
                                    1000, false, composer, 115015680);
                            LayoutHelpers.spacer(composer, Sizes.width(base, 16.0F));
                            // The two checks are joined with a bitwise | so both changedInstance
                            // calls always run. The Composer records a value for each call, and a
                            // short-circuit || would skip the later one and misalign the slots.
                            boolean changed = composer.changedInstance(viewModel) | composer.changedInstance(model);
                            Object progressAction = composer.rememberedValue();
                            // Rebuilt when the view model or model instance changes, or on the
                            // first pass while the slot still holds the sentinel. Otherwise the
                            // cached instance keeps its identity across recompositions.
                            if (changed || progressAction == empty) {
                                progressAction = new ModelAction(viewModel, model, 0);
                                composer.updateRememberedValue(progressAction);
                            }
                            Controls.iconButton((ValueSupplier) progressAction, Sizes.size(base, 24.0F), false, null, null, ComposableSlots.PROGRESS_ACTION_CONTENT, composer, 1572912, 60);
                            composer.end(true);
                            // The value is scaled and then cast, which truncates toward zero. For
                            // example, 0.456 becomes 45.6 and shows as "45%".
                            String percent = (int) (progress * 100.0F) + "%";
                            TextStyle percentStyle = ((Typography) composer.consume(TypographyLocals.LOCAL)).labelMedium;
                            long percentColor = ((ColorScheme) composer.consume(progressColorsKey)).secondaryText;
                            TextViews.text(percent, ModifierUtils.paddingEdges(base, 0.0F, 4.0F, 0.0F, 0.0F, 13), percentColor, 0L, null, null, 0L, null, 0L, 0, false,
                                    0, 0, percentStyle, composer, 48, 0, 131064);
                            // Closes the inner row, then the progress column, then the replace
                            // group opened for the progress arm.
                            composer.end(true);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-87415272);
                            String packageName = model.getPackageName();
                            int installed;
                            // A package counts as installed only when its name is not blank and
                            // PackageManager finds it. NameNotFoundException maps to 0, and a
                            // blank name skips the lookup entirely. The lookup uses the view
                            // model's context field, not the captured Context.
                            if (!TextChecks.isBlank(packageName)) {
                                try {
                                    viewModel.context.getPackageManager().getPackageInfo(packageName, 0);
                                    installed = 1;
                                } catch (PackageManager.NameNotFoundException e) {
                                    installed = 0;
                                }
                            } else {
                                installed = 0;
                            }
                            boolean hasUpdate = viewModel.isUpdateAvailable(model);
                            StateFlowValue primaryState = this.primaryState;
                            // Not installed gives one full-width install button. Installed gives a
                            // row of two buttons, whose content depends on hasUpdate.
                            if (installed == 0) {
                                composer.startReplaceGroup(-87374073);
                                // The premium state object is compared with changed, which tests
                                // equality. The other four inputs are compared with
                                // changedInstance, which tests identity. Any change rebuilds the
                                // InstallAction.
                                boolean changed = composer.changed(primaryState) | composer.changedInstance(context) | composer.changedInstance(viewModel) | composer.changedInstance(model) | composer.changedInstance(navController);
                                Object installAction = composer.rememberedValue();
                                if (changed || installAction == empty) {
                                    installAction = new InstallAction(context, viewModel, model, navController, primaryState);
                                    composer.updateRememberedValue(installAction);
                                }
                                ValueSupplier onInstall = (ValueSupplier) installAction;
                                actionsModifier = Sizes.FILL_WIDTH;
                                ComposeModifier installModifier = Sizes.height(actionsModifier, 48.0F);
                                RoundedShape installShape = Shapes.rounded(24.0F);
                                Layouts.button(onInstall, installModifier, false, installShape, ButtonStyles.colors(Graphics.color(4278290271L), 0L, composer, 14), null, null, null, ComposableSlots.INSTALL_CONTENT,
                                        composer, 805306416, 484);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(-85510291);
                                actionsModifier = Sizes.FILL_WIDTH;
                                // The row spaces its children 12 apart. Both buttons carry weight
                                // 1, so they split the remaining width evenly.
                                RowPolicy buttonsPolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(12.0F, true, new ArrangementAlign(6)), Alignments.BUTTON_ROW_ALIGN, composer, 6);
                                int buttonsHash = Long.hashCode(composer.compositeKeyHash);
                                LocalMap buttonsLocals = composer.currentLocalMap();
                                ComposeModifier buttonsMaterialized = ModifierUtils.materializeModifier(composer, actionsModifier);
                                NodeFactory buttonsConstructor = NodeSetters.CONSTRUCTOR;
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(buttonsConstructor);
                                } else {
                                    composer.useNode();
                                }
                                Updaters.update(NodeSetters.SET_MEASURE_POLICY, composer, buttonsPolicy);
                                Updaters.update(NodeSetters.SET_LOCAL_MAP, composer, buttonsLocals);
                                Integer buttonsKeyHash = buttonsHash;
                                Updaters.update(NodeSetters.SET_KEY_HASH, composer, buttonsKeyHash);
                                Updaters.apply(composer, NodeSetters.APPLY_KEY_HASH);
                                Updaters.update(NodeSetters.SET_MODIFIER, composer, buttonsMaterialized);
                                // With an update available, a filled update button comes first and
                                // then an outlined one. Without one, an outlined button comes
                                // first and then a filled one. Each button captures a ModelAction
                                // built with its own int, 1 to 3.
                                if (hasUpdate) {
                                    composer.startReplaceGroup(-1652075358);
                                    // The update action also captures the premium state, so a
                                    // different or unequal state object rebuilds it.
                                    boolean changed = composer.changed(primaryState) | composer.changedInstance(viewModel) | composer.changedInstance(model);
                                    Object updateAction = composer.rememberedValue();
                                    if (changed || updateAction == empty) {
                                        updateAction = new TrackedModelAction(viewModel, model, primaryState, 5);
                                        composer.updateRememberedValue(updateAction);
                                    }
                                    ValueSupplier onUpdate = (ValueSupplier) updateAction;
                                    ComposeModifier updateModifier = Sizes.height(new WeightModifier(1.0F, true), 48.0F);
                                    RoundedShape updateShape = Shapes.rounded(24.0F);
                                    Layouts.button(onUpdate, updateModifier, false, updateShape, ButtonStyles.colors(Graphics.color(4278290271L), 0L, composer, 14), null, null, null,
                                            ComposableSlots.UPDATE_CONTENT, composer, 805306368, 484);
                                    // This second remember in the same group reads the next slot
                                    // in order, so it caches its own action apart from the update
                                    // action.
                                    boolean secondChanged = composer.changedInstance(viewModel) | composer.changedInstance(model);
                                    Object secondAction = composer.rememberedValue();
                                    if (secondChanged || secondAction == empty) {
                                        secondAction = new ModelAction(viewModel, model, 1);
                                        composer.updateRememberedValue(secondAction);
                                    }
                                    Layouts.outlinedButton((ValueSupplier) secondAction, Sizes.height(new WeightModifier(1.0F, true), 48.0F), false, Shapes.rounded(24.0F), null,
                                            Graphics.border(1.0F, Graphics.color(4278290271L)), null, ComposableSlots.UPDATE_SECONDARY_CONTENT, composer, 806879232);
                                    composer.end(false);
                                } else {
                                    composer.startReplaceGroup(-1649866887);
                                    boolean changed = composer.changedInstance(viewModel) | composer.changedInstance(model);
                                    Object outlinedAction = composer.rememberedValue();
                                    if (changed || outlinedAction == empty) {
                                        outlinedAction = new ModelAction(viewModel, model, 2);
                                        composer.updateRememberedValue(outlinedAction);
                                    }
                                    Layouts.outlinedButton((ValueSupplier) outlinedAction, Sizes.height(new WeightModifier(1.0F, true), 48.0F), false, Shapes.rounded(24.0F), null,
                                            Graphics.border(1.0F, ((ColorScheme) composer.consume(ColorLocals.LOCAL)).secondaryText), null, ComposableSlots.OUTLINED_CONTENT, composer, 805306368);
                                    boolean secondChanged = composer.changedInstance(viewModel) | composer.changedInstance(model);
                                    Object mainAction = composer.rememberedValue();
                                    if (secondChanged || mainAction == empty) {
                                        mainAction = new ModelAction(viewModel, model, 3);
                                        composer.updateRememberedValue(mainAction);
                                    }
                                    ValueSupplier onAction = (ValueSupplier) mainAction;
                                    ComposeModifier actionModifier = Sizes.height(new WeightModifier(1.0F, true), 48.0F);
                                    RoundedShape actionShape = Shapes.rounded(24.0F);
                                    Layouts.button(onAction, actionModifier, false, actionShape, ButtonStyles.colors(Graphics.color(4278290271L), 0L, composer, 14), null, null, null,
                                            ComposableSlots.ACTION_CONTENT, composer, 805306368, 484);
                                    composer.end(false);
                                }
                                // Closes the button row, its replace group and then the group
                                // around the installed check; the outer replace group closes after
                                // that.
                                composer.end(true);
                                composer.end(false);
                            }
                            composer.end(false);
                        }
                        // The description section follows the action area. The body text uses the
                        // bodyText color with a 20 sp line height.
                        LayoutHelpers.spacer(composer, Sizes.height(base, 32.0F));
                        CompositionKey typography = TypographyLocals.LOCAL;
                        TextStyle sectionStyle = ((Typography) composer.consume(typography)).title;
                        FontWeights bold = FontWeights.BOLD;
                        TextViews.text("About this app", null, 0L, 0L, null, bold, 0L, null, 0L, 0, false, 0, 0, sectionStyle, composer, 1572870, 0,
                                131006);
                        LayoutHelpers.spacer(composer, Sizes.height(base, 8.0F));
                        String description = model.getDescription();
                        TextStyle bodyStyle = ((Typography) composer.consume(typography)).body;
                        TextViews.text(description, null, ((ColorScheme) composer.consume(ColorLocals.LOCAL)).bodyText, 0L, null, null, 0L, null, Units.sp(20), 0, false, 0,
                                0, bodyStyle, composer, 0, 48, 129018);
                        // The screenshot section is emitted only for a non-empty list. An empty
                        // list gets an empty replace group, so later slots keep their positions.
                        if (!screenshots.isEmpty()) {
                            composer.startReplaceGroup(-80312614);
                            LayoutHelpers.spacer(composer, Sizes.height(base, 24.0F));
                            TextViews.text("Screenshots", null, 0L, 0L, null, bold, 0L, null, 0L, 0, false, 0, 0,
                                    ((Typography) composer.consume(typography)).title, composer, 1572870, 0, 131006);
                            LayoutHelpers.spacer(composer, Sizes.height(base, 12.0F));
                            FixedPadding rowPadding = ModifierUtils.paddingOf(0.0F, 2);
                            SpacedArrangement rowSpacing = new SpacedArrangement(12.0F, true, new ArrangementAlign(6));
                            // The row content is rebuilt only when a different list instance
                            // arrives. Its tracker comes from extraState, which this remember does
                            // not check.
                            boolean listChanged = composer.changedInstance(screenshots);
                            Object rowContent = composer.rememberedValue();
                            if (listChanged || rowContent == empty) {
                                rowContent = new ListContent(11, screenshots, this.extraState);
                                composer.updateRememberedValue(rowContent);
                            }
                            // The lazy row has no extra content padding and spaces its items 12
                            // apart, using the same arrangement type as the button row.
                            Widgets.lazyRow(null, null, rowPadding, rowSpacing, null, null, false, null, (ItemContent) rowContent, composer, 24960, 491);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-79439406);
                            composer.end(false);
                            System.out.println((Object) "images not loaded");
                        }
                        LayoutHelpers.spacer(composer, Sizes.height(base, 24.0F));
                        // The divider gets 8 of vertical padding and sits between the screenshots
                        // and the reviews header.
                        Graphics.horizontalDivider(ModifierUtils.paddingSymmetric(base, 0.0F, 8.0F, 1), 0.0F, 0L, composer, 6);
                        RowPolicy reviewsHeaderPolicy = RowLayouts.rowMeasurePolicy(Layouts.HEADER_ROW, rowAlign, composer, 54);
                        int reviewsHeaderHash = Long.hashCode(composer.compositeKeyHash);
                        LocalMap reviewsHeaderLocals = composer.currentLocalMap();
                        // The header row reuses the full-width modifier chosen in the action
                        // branches above.
                        ComposeModifier reviewsHeaderMaterialized = ModifierUtils.materializeModifier(composer, actionsModifier);
                        NodeFactory reviewsHeaderConstructor = NodeSetters.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(reviewsHeaderConstructor);
                        } else {
                            composer.useNode();
                        }
                        Updaters.update(NodeSetters.SET_MEASURE_POLICY, composer, reviewsHeaderPolicy);
                        Updaters.update(NodeSetters.SET_LOCAL_MAP, composer, reviewsHeaderLocals);
                        Integer reviewsHeaderKeyHash = reviewsHeaderHash;
                        Updaters.update(NodeSetters.SET_KEY_HASH, composer, reviewsHeaderKeyHash);
                        Updaters.apply(composer, NodeSetters.APPLY_KEY_HASH);
                        Updaters.update(NodeSetters.SET_MODIFIER, composer, reviewsHeaderMaterialized);
                        TextViews.text("Ratings and reviews", null, 0L, 0L, null, bold, 0L, null, 0L, 0, false, 0, 0,
                                ((Typography) composer.consume(typography)).title, composer, 1572870, 0, 131006);
                        // The header action has no inputs, so it is created once and kept for as
                        // long as this slot lives.
                        Object headerAction = composer.rememberedValue();
                        if (headerAction == empty) {
                            headerAction = new SimpleAction(12);
                            composer.updateRememberedValue(headerAction);
                        }
                        Controls.iconButton((ValueSupplier) headerAction, null, false, null, null, ComposableSlots.HEADER_ACTION_CONTENT, composer, 1572870, 62);
                        composer.end(true);
                        // The reviews list renders the current reviews value under the header,
                        // inside the outer column.
                        Layouts.reviewList((List) secondaryState.getValue(), composer, 0);
                        // Closes the outer column opened at the top of this branch.
                        composer.end(true);
                    } else {
                        // When skipping, the Composer keeps the output this group produced last
                        // time unchanged.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    ComposeStateProvider provider = (ComposeStateProvider) firstValue;
                    ValueSupplier onDone = (ValueSupplier) secondValue;
                    // The fields are declared as StateFlowValue but hold Trackers for this kind,
                    // so these casts recover the type stored by the form constructor.
                    Tracker secondField = (Tracker) this.primaryState;
                    Tracker firstMasked = (Tracker) secondaryState;
                    Tracker secondMasked = (Tracker) thirdValue;
                    Tracker errorState = (Tracker) fourthValue;
                    Tracker loadingState = (Tracker) fifthValue;
                    ContentPadding padding = (ContentPadding) arg1;
                    Composer composer = (Composer) arg2;
                    int changedFlags = (Integer) arg3;
                    // When bits 1 and 2 carry no verdict on the padding yet, the Composer is
                    // asked: 4 means changed and 2 means unchanged. Flags 16 with unchanged
                    // padding become 18, and 18 & 0x13 = 18, so the Composer may skip. Flags 0
                    // with changed padding become 4, and 4 & 0x13 = 0, so the body runs.
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= composer.changed(padding) ? 4 : 2;
                    }
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
                        // The form fills the size, is inset by the scaffold padding passed in
                        // arg1, and then gets 16 more on every side.
                        ComposeModifier formModifier = ModifierUtils.paddingAll(ModifierUtils.paddingValues(Sizes.FILL_SIZE, padding), 16.0F);
                        HorizontalAlignment center = Alignments.COLUMN_CENTER;
                        ColumnPolicy formPolicy = ColumnLayouts.columnMeasurePolicy(Layouts.TOP, center, composer, 48);
                        int formHash = Long.hashCode(composer.compositeKeyHash);
                        LocalMap formLocals = composer.currentLocalMap();
                        ComposeModifier formMaterialized = ModifierUtils.materializeModifier(composer, formModifier);
                        NodeFactory constructor = NodeSetters.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updaters.update(NodeSetters.SET_MEASURE_POLICY, composer, formPolicy);
                        Updaters.update(NodeSetters.SET_LOCAL_MAP, composer, formLocals);
                        Integer formKeyHash = formHash;
                        Updaters.update(NodeSetters.SET_KEY_HASH, composer, formKeyHash);
                        Updaters.apply(composer, NodeSetters.APPLY_KEY_HASH);
                        Updaters.update(NodeSetters.SET_MODIFIER, composer, formMaterialized);
                        Tracker firstField = this.extraState;
                        String firstText = (String) firstField.getValue();
                        FillModifier fillWidth = Sizes.FILL_WIDTH;
                        // The setter keys on nothing, so it is built once on the first pass. Each
                        // field passes a different int to StateSetter, 3 to 6, along with its own
                        // tracker.
                        Object firstSetter = composer.rememberedValue();
                        if (firstSetter == empty) {
                            firstSetter = new StateSetter(firstField, 3);
                            composer.updateRememberedValue(firstSetter);
                        }
                        TextFields.outlinedField(firstText, (ItemContent) firstSetter, fillWidth, false, null, Controls.FIRST_FIELD_LABEL, null, null, null, null, null, null, false, 0, 0,
                                null, null, composer, 1573296, 0, 8388536);
                        ModifierBase base = ModifierBase.EMPTY;
                        LayoutHelpers.spacer(composer, Sizes.height(base, 8.0F));
                        String secondText = (String) secondField.getValue();
                        Object secondSetter = composer.rememberedValue();
                        if (secondSetter == empty) {
                            secondSetter = new StateSetter(secondField, 4);
                            composer.updateRememberedValue(secondSetter);
                        }
                        TextFields.outlinedField(secondText, (ItemContent) secondSetter, fillWidth, false, null, Controls.SECOND_FIELD_LABEL, null, null, null, null, null, null, false, 0, 0,
                                null, null, composer, 1573296, 0, 8388536);
                        LayoutHelpers.spacer(composer, Sizes.height(base, 8.0F));
                        String firstMaskedText = (String) firstMasked.getValue();
                        // The masked fields differ from the plain ones only by the
                        // MaskTransformation argument and their last flag word. A new
                        // transformation is made on every run of the body.
                        MaskTransformation firstMask = new MaskTransformation();
                        Object firstMaskedSetter = composer.rememberedValue();
                        if (firstMaskedSetter == empty) {
                            firstMaskedSetter = new StateSetter(firstMasked, 5);
                            composer.updateRememberedValue(firstMaskedSetter);
                        }
                        TextFields.outlinedField(firstMaskedText, (ItemContent) firstMaskedSetter, fillWidth, false, null, Controls.FIRST_MASKED_LABEL, null, null, null, firstMask, null, null, false, 0, 0,
                                null, null, composer, 1573296, 0, 8372152);
                        LayoutHelpers.spacer(composer, Sizes.height(base, 8.0F));
                        String secondMaskedText = (String) secondMasked.getValue();
                        MaskTransformation secondMask = new MaskTransformation();
                        Object secondMaskedSetter = composer.rememberedValue();
                        if (secondMaskedSetter == empty) {
                            secondMaskedSetter = new StateSetter(secondMasked, 6);
                            composer.updateRememberedValue(secondMaskedSetter);
                        }
                        TextFields.outlinedField(secondMaskedText, (ItemContent) secondMaskedSetter, fillWidth, false, null, Controls.SECOND_MASKED_LABEL, null, null, null, secondMask, null, null, false, 0, 0,
                                null, null, composer, 1573296, 0, 8372152);
                        String errorText = (String) errorState.getValue();
                        // Only null hides the error line. An empty string is not null, so it still
                        // emits the padded text.
                        if (errorText == null) {
                            composer.startReplaceGroup(1174824070);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1174824071);
                            long errorColor = ((ColorScheme) composer.consume(ColorLocals.LOCAL)).error;
                            TextViews.text(errorText, ModifierUtils.paddingEdges(base, 0.0F, 8.0F, 0.0F, 0.0F, 13), errorColor, 0L, null, null, 0L, null, 0L, 0,
                                    false, 0, 0, null, composer, 48, 0, 262136);
                            composer.end(false);
                        }
                        LayoutHelpers.spacer(composer, Sizes.height(base, 24.0F));
                        boolean providerChanged = composer.changedInstance(provider);
                        StoreViewModel viewModel = this.viewModel;
                        // The provider and view model are compared by identity and onDone by
                        // equality. The six trackers are not keys, so the cached SubmitAction
                        // keeps the trackers it was built with.
                        boolean changed = providerChanged | composer.changedInstance(viewModel) | composer.changed(onDone);
                        Object submitAction = composer.rememberedValue();
                        if (changed || submitAction == empty) {
                            submitAction = new SubmitAction(viewModel, provider, onDone, firstMasked, secondMasked, errorState, firstField, secondField, loadingState);
                            composer.updateRememberedValue(submitAction);
                        }
                        // The button is enabled only while loadingState holds false. Its label is
                        // a ButtonLabel that reads the same tracker, wrapped with a fixed key.
                        Layouts.button((ValueSupplier) submitAction, fillWidth, !(Boolean) loadingState.getValue(), null, null, null, null, null,
                                ComposableLambdas.remember(-278022803, new ButtonLabel(loadingState, 2), composer), composer, 805306416, 504);
                        // Closes the form column; the error text and spacers above are its
                        // children too.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // The apps, progress, categories and category slots were stored as Trackers
                    // and are read back as StateFlowValue. They pass straight into RefreshContent.
                    StateFlowValue firstState = (StateFlowValue) firstValue;
                    StateFlowValue secondState = (StateFlowValue) secondValue;
                    StateFlowValue thirdState = (StateFlowValue) thirdValue;
                    StateFlowValue fourthState = (StateFlowValue) fourthValue;
                    ItemContent itemContent = (ItemContent) fifthValue;
                    ContentPadding padding = (ContentPadding) arg1;
                    Composer composer = (Composer) arg2;
                    int changedFlags = (Integer) arg3;
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= composer.changed(padding) ? 4 : 2;
                    }
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x13) != 18)) {
                        StateFlowValue refreshing = this.primaryState;
                        // Reads the refreshing flag once per run and passes it to the refresh box
                        // as a plain boolean.
                        boolean isRefreshing = (Boolean) refreshing.getValue();
                        StoreViewModel viewModel = this.viewModel;
                        boolean changed = composer.changedInstance(viewModel);
                        Object refreshAction = composer.rememberedValue();
                        // The refresh action captures only the view model, so it is rebuilt only
                        // when the view model instance changes.
                        if (changed || refreshAction == empty) {
                            refreshAction = new RefreshAction(viewModel, 1);
                            composer.updateRememberedValue(refreshAction);
                        }
                        // This branch emits no node of its own; refreshBox owns the layout. It
                        // fills the size inside the scaffold padding, and its content receives all
                        // eight state holders plus the item content in the order RefreshContent
                        // takes them.
                        LayoutHelpers.refreshBox(isRefreshing, (ValueSupplier) refreshAction, ModifierUtils.paddingValues(Sizes.FILL_SIZE, padding), null, null, null,
                                ComposableLambdas.remember(198605830, new RefreshContent(itemContent, this.extraState, this.secondaryState, firstState, refreshing, secondState, thirdState, fourthState), composer), composer, 1572864);
                    } else {
                        // Skipping leaves the previous refresh box and its content in place.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
