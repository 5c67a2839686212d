/*
 * Composes one indexed item of a SettingsScope inside the theme's content. Its height comes from a
 * derived state built from the theme, the index and the size supplier, remembered until the
 * supplied size changes. A modifier of that height, followed by a lambda modifier wrapping the
 * action for this index, is held in a mutable state remembered until the height changes, then
 * passed to CommonUi.themeContent.
 */
package unnamed;

public final class ScreenContentLambda extends LambdaBase implements ContentFunction {
    public final ValueSupplier sizeSupplier;
    public final ThemeState theme;
    public final TwoArgFunction action;

    public ScreenContentLambda(ValueSupplier sizeSupplier, ThemeState theme, TwoArgFunction action) {
        super(4);
        this.sizeSupplier = sizeSupplier;
        this.theme = theme;
        this.action = action;
    }

    @Override
    public final Object invoke(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        SettingsScope scope = (SettingsScope) scopeObj;
        int index = ((Number) indexObj).intValue();
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();

        scope.getClass();

        // When the caller left the index bits 0x70 unset, they are filled in from the composer: 32
        // if the index changed, 16 if it did not.
        if ((changed & 0x70) == 0) {
            changed |= composer.changedInt(index) ? 32 : 16;
        }

        // Skips only when the masked bits equal 0x90 and the composer is skipping. For example,
        // changed 0x10 after the step above gives mask 0x10, so the body runs.
        int mask = 0x2d1 & changed;
        if (mask != 0x90 || !composer.getSkipping()) {
            ValueSupplier supplier = this.sizeSupplier;
            // The size is read on every executing run so it can be compared with the remembered
            // size.
            float sizeValue = ((Number) supplier.get()).floatValue();

            composer.startGroup(-1855390577);
            boolean sizeChanged = composer.changedFloat(sizeValue);
            Object stateObj = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            ThemeState theme = this.theme;

            // The first run, or a new size, rebuilds the derived height state; otherwise the
            // remembered state is reused.
            if (sizeChanged || stateObj == empty) {
                stateObj = DerivedStates.derivedStateOf(new ItemHeightLambda(theme, index, supplier));
                composer.updateRememberedValue(stateObj);
            }

            ValueState state = (ValueState) stateObj;
            composer.endGroup(false);

            float stateValue = ((DpValue) state.getValue()).value;
            composer.startGroup(-1855383959);
            boolean stateChanged = composer.changedFloat(stateValue);
            Object trackerObj = composer.rememberedValue();

            // Keyed on the current derived height, so the modifier state is rebuilt only when the
            // height value changes.
            if (stateChanged || trackerObj == empty) {
                float containerHeight = ((DpValue) state.getValue()).value;
                ModifierRoot clipModifier = ModifierRoot.INSTANCE;
                UiModifier clipped = SizeModifiers.height(clipModifier, containerHeight);

                TwoArgFunction originalAction = this.action;
                IndexedAction originalLambda = new IndexedAction(originalAction, index);

                WrappedFunction groupedAction = new WrappedFunction(2, originalLambda);
                LambdaModifier measureFn = new LambdaModifier(groupedAction);

                trackerObj = MutableStates.mutableStateOf(clipped.then(measureFn));
                composer.updateRememberedValue(trackerObj);
            }

            ValueState modifierTracker = (Tracker) trackerObj;
            composer.endGroup(false);

            ThemeContent stateMutable = (ThemeContent) theme.content;
            UiModifier finalModifier = (UiModifier) modifierTracker.getValue();
            CommonUi.themeContent(stateMutable, finalModifier, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }
}
