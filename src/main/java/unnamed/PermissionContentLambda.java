/*
 * Composable content lambda for a bottom sheet, with two variants set by whichever constructor is
 * used. Both variants build a scoped container whose body is a SheetBodyLambda. That body is
 * remembered in the composer and rebuilt only when an input reports a change or nothing is stored
 * yet. Variant 1 also composes an overlay while its visibility Tracker holds true, using a
 * remembered dismiss lambda and content built from the view model and Context. The p3 argument
 * carries change bits that decide whether the body runs or the group is skipped.
 */
package unnamed;

import android.content.Context;

public final class PermissionContentLambda implements ButtonFunction {
    /**
     * 0 when built with ValueSupplier callbacks, 1 when built with Tracker callbacks and an
     * Android Context. This value selects the branch taken in invoke.
     */
    public final int variant;
    public final ValueState titleState;

    public final ValueState subtitleState;

    public final StoreViewModel navigator;

    /**
     * This and the next three fields are held as Object because their types differ by variant.
     * Each branch of invoke casts them to the types it expects.
     */
    public final Object onAccept;

    public final Object onDismiss;

    public final Object context;

    public final Object visibleState;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        UnitResult unit = UnitResult.INSTANCE;
        EmptyMarker empty = ComposeSentinels.EMPTY;
        Object accept = onAccept;
        Object dismiss = onDismiss;
        Object contextObj = context;
        Object visible = visibleState;
        switch (variant) {
            case 0: {
                ValueSupplier acceptFn = (ValueSupplier) accept;
                ValueSupplier dismissFn = (ValueSupplier) dismiss;
                ValueSupplier ctx = (ValueSupplier) contextObj;
                ValueSupplier visibleFn = (ValueSupplier) visible;
                LayoutScope bottomSheetScope = (LayoutScope) p1;
                UiComposer composer = (UiComposer) p2;
                int changed = (Integer) p3;
                // getClass() throws NullPointerException on a null scope before any composer work
                // happens.
                bottomSheetScope.getClass();

                // If neither bit 2 nor bit 4 is set, the scope's change state is still unknown.
                // The composer is asked, and the result is recorded as 4 when the scope changed
                // and 2 when it did not.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(bottomSheetScope) ? 4 : 2;
                }

                // The second argument is false only when the masked bits are exactly 18 (bits 2
                // and 16 set, bit 1 clear). Otherwise the body runs; when shouldExecute refuses,
                // the else branch skips to the group end.
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    LayoutModifier modifier = ScopeModifiers.inScope(BaseModifiers.DEFAULT, bottomSheetScope);

                    AlignmentSpec alignment = AlignmentPresets.DEFAULT_ALIGNMENT;
                    ValueState titleState = this.titleState;
                    ValueState subtitleState = this.subtitleState;
                    StoreViewModel vm = this.navigator;

                    // The non-short-circuit | makes every changed call run on each pass, so no
                    // input is left unchecked once an earlier one reports a change.
                    boolean changedFlag =
                            composer.changed(titleState)
                                    | composer.changed(subtitleState)
                                    | composer.changed(acceptFn)
                                    | composer.changed(dismissFn)
                                    | composer.changedInstance(vm)
                                    | composer.changed(ctx)
                                    | composer.changed(visibleFn);

                    Object composerValue = composer.rememberedValue();

                    // A new body lambda is built and stored when any input changed or the composer
                    // holds the EMPTY sentinel. Otherwise the remembered one is passed on
                    // unchanged.
                    if (changedFlag || composerValue == empty) {
                        SheetBodyLambda block = new SheetBodyLambda(titleState, subtitleState, acceptFn, dismissFn, vm, ctx, visibleFn);
                        composer.updateRememberedValue(block);
                        composerValue = block;
                    }

                    Layouts.container(modifier, null, null, null, alignment, null, false, null, (SingleArgFunction) composerValue, composer, 196608, 478);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Variant 1. Here the callbacks are ValueState objects, the context is an Android
            // Context and the visibility holder is a Tracker read below.
            default: {
                ValueState acceptFn = (ValueState) accept;
                ValueState dismissFn = (ValueState) dismiss;
                Context ctx = (Context) contextObj;
                Tracker visibleFn = (Tracker) visible;
                LayoutScope bottomSheetScope = (LayoutScope) p1;
                UiComposer composer = (UiComposer) p2;
                int changed = (Integer) p3;
                bottomSheetScope.getClass();

                if ((changed & 6) == 0) {
                    changed |= composer.changed(bottomSheetScope) ? 4 : 2;
                }

                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    LayoutModifier modifier = ScopeModifiers.inScope(BaseModifiers.DEFAULT, bottomSheetScope);
                    ValueState titleState = this.titleState;
                    ValueState subtitleState = this.subtitleState;
                    StoreViewModel vm = this.navigator;

                    // Unlike variant 0, visibleFn is not part of this check. It is read directly
                    // further down.
                    boolean changedFlag =
                            composer.changed(titleState)
                                    | composer.changed(subtitleState)
                                    | composer.changedInstance(vm)
                                    | composer.changed(acceptFn)
                                    | composer.changed(dismissFn)
                                    | composer.changedInstance(ctx);

                    Object composerValue = composer.rememberedValue();

                    if (changedFlag || composerValue == empty) {
                        // The argument order differs from variant 0 so that it matches the
                        // SheetBodyLambda constructor that takes these parameter types.
                        SheetBodyLambda block = new SheetBodyLambda(titleState, vm, subtitleState, acceptFn, dismissFn, ctx, visibleFn);
                        composer.updateRememberedValue(block);
                        composerValue = block;
                    }

                    Layouts.container(modifier, null, null, null, null, null, false, null, (SingleArgFunction) composerValue, composer, 0, 510);

                    // The overlay is only composed while the visibility state is set.
                    if ((Boolean) visibleFn.getValue()) {
                        // The overlay branch and the empty branch use different group keys, so
                        // each keeps its own group in the composer.
                        composer.startGroup(-1268365942);
                        Object dismissValue = composer.rememberedValue();
                        // The dismiss lambda is built only when nothing is remembered, with no
                        // change check. It therefore keeps the visibleFn it was first created
                        // with.
                        if (dismissValue == empty) {
                            dismissValue = new StateLambda(visibleFn, 12);
                            composer.updateRememberedValue(dismissValue);
                        }
                        ValueSupplier onDismissRequest = (ValueSupplier) dismissValue;
                        // The overlay content is rebuilt when the view model or Context instance
                        // changes, or when nothing is stored yet.
                        boolean contentChanged = composer.changedInstance(vm) | composer.changedInstance(ctx);
                        Object contentValue = composer.rememberedValue();
                        if (contentChanged || contentValue == empty) {
                            contentValue = new ViewModelContextLambda(vm, ctx, visibleFn, 13);
                            composer.updateRememberedValue(contentValue);
                        }
                        CoreUtil.showOverlay(onDismissRequest, (PairFunction) contentValue, composer, 6);
                        composer.endGroup(false);
                    } else {
                        // An empty group is opened and closed so this branch still contributes a
                        // group when the overlay is hidden.
                        composer.startGroup(-1268003645);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Builds variant 1. The Context is stored in the Object-typed context field, and the Tracker
     * is read for visibility in invoke.
     */
    public PermissionContentLambda(Tracker titleState, Tracker subtitleState, StoreViewModel navigator, Tracker onAccept, Tracker onDismiss, Context context, Tracker visibleState) {
        this.variant = 1;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.navigator = navigator;
        this.onAccept = onAccept;
        this.onDismiss = onDismiss;
        this.context = context;
        this.visibleState = visibleState;
    }

    /**
     * Builds variant 0, where every callback and the visibility are ValueSuppliers compared for
     * change and passed into the body lambda.
     */
    public PermissionContentLambda(Tracker titleState, Tracker subtitleState, ValueSupplier onAccept, ValueSupplier onDismiss, StoreViewModel navigator, ValueSupplier context, ValueSupplier visibleState) {
        this.variant = 0;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.onAccept = onAccept;
        this.onDismiss = onDismiss;
        this.navigator = navigator;
        this.context = context;
        this.visibleState = visibleState;
    }
}
