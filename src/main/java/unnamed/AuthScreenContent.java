/*
 * Renders one of three authentication screens as composable content, picked by the kind value that
 * the chosen constructor fixes. Every constructor stores the same navigator, store holder, submit
 * and navigate callbacks and five trackers, plus a payload. The payload is a loading tracker for
 * registration, a callback that opens registration for login, and the e-mail string for the
 * new-password screen. invoke emits a padded column holding an icon, headings, validated text
 * fields, an optional error line, a submit button and links. It reads the trackers on each pass,
 * so tracker changes appear on the next composition. Field handlers and submit actions live in the
 * composer's remembered slots, so they survive recomposition.
 */
package unnamed;

/**
 * Holds every input a screen needs as final fields. Several trackers play different roles
 * depending on kind, so read the matching branch of invoke before reusing one.
 */
public final class AuthScreenContent implements ContentFunction {
    /**
     * Chooses the branch in invoke. Each constructor sets 0, 1 or 2, and any value other than 0 or
     * 1 lands in the default branch, which casts payload to String.
     */
    public final int kind;
    public final Navigator navigator;
    public final StoreViewModel holder;
    /**
     * Handed to each submit action and checked with changedInstance, so the remembered action is
     * rebuilt when a different callback instance arrives.
     */
    public final ValueSupplier onSubmit;
    /**
     * Holds the e-mail text on login, the first registration field on registration (checked only
     * for emptiness), and the PIN text on the new-password screen.
     */
    public final Tracker emailState;
    /**
     * A null value means no error is present. While it is null, no field is marked invalid. Once
     * it is non-null, every field's invalid flag is computed and the message appears under the
     * fields.
     */
    public final Tracker errorState;
    /**
     * Holds the password text on login, the e-mail text on registration (checked for an '@'), and
     * the new password on the reset screen.
     */
    public final Tracker passwordState;
    /**
     * On registration it holds the password text. On login and reset it holds the Boolean that
     * switches between masked and plain password display.
     */
    public final Tracker confirmState;
    /**
     * On registration this is the password visibility Boolean. On login and reset it is the
     * loading Boolean that disables the submit button.
     */
    public final Tracker visibleState;
    /**
     * Its runtime type depends on kind, and invoke casts it without checking. Each constructor
     * fixes both kind and the payload's parameter type, which keeps those casts consistent.
     */
    public final Object payload;
    /**
     * Bound to a text-button link on every screen. On login it drives the secondary button inside
     * the box, while the bottom row link uses payload instead.
     */
    public final ValueSupplier onNavigate;

    /**
     * Builds the login variant (kind 1). payload is the callback that opens the registration
     * screen, confirmState is the visibility flag and visibleState is the loading flag. Note the
     * parameter order differs from the other two constructors.
     */
    public AuthScreenContent(Navigator navigator, StoreViewModel holder, ValueSupplier onSubmit, Tracker emailState,
            Tracker errorState, Tracker passwordState, Tracker confirmState, ValueSupplier onNavigate,
            Tracker visibleState, ValueSupplier payload) {
        kind = 1;
        this.navigator = navigator;
        this.holder = holder;
        this.onSubmit = onSubmit;
        this.emailState = emailState;
        this.errorState = errorState;
        this.passwordState = passwordState;
        this.confirmState = confirmState;
        this.onNavigate = onNavigate;
        this.visibleState = visibleState;
        this.payload = payload;
    }

    // kind 0: registration screen, 1: login screen, 2: new password screen
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Fields are copied into locals once per call. visibilityToggle aliases confirmState:
        // kinds 1 and 2 use it as the mask toggle, while kind 0 reads confirmState again as its
        // password text.
        int kind = this.kind;
        Tracker visibilityToggle = this.confirmState;
        Unit unit = Unit.INSTANCE;
        // Sentinel that rememberedValue returns for a slot never written before. Each remember
        // block below compares against it by identity to decide whether to create its value.
        EmptyMarker empty = Markers.EMPTY;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                {
                    // Registration takes its loading flag from payload rather than visibleState,
                    // because visibleState drives password visibility on this screen.
                    Tracker loadingState = (Tracker) payload;
                    Composer composer = (Composer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    // The second argument is false only when the low two bits of changedFlags
                    // equal binary 10. Together with bit 0, this lets shouldExecute choose between
                    // emitting the content again and, in the else branch, skipping to the group
                    // end and keeping the earlier output.
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                        // The column fills the available space with 24 units of padding. Its
                        // measure policy combines the shared column arrangement with a horizontal
                        // alignment.
                        Modifier columnModifier = ComposeHelpers.padding(SizeModifiers.FILL_MAX_SIZE, 24.0F);
                        HorizontalAlignment columnAlignment = Alignments.COLUMN_ALIGNMENT;
                        ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(
                                MaterialComponents.COLUMN_ARRANGEMENT, columnAlignment, composer, 54);
                        // The compound key hash identifies this position in the composition. It is
                        // folded from long to int with Long.hashCode before being stored on the
                        // node.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                        // The padded modifier is materialized against the composer before the node
                        // opens, so it is ready when SET_MODIFIER runs below.
                        Modifier materializedColumn = ComposeHelpers.materializeModifier(composer, columnModifier);
                        NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                        // Opens the column node: a new node is created while inserting, otherwise
                        // the existing node is reused. The matching end(true) comes at the end of
                        // this branch, right after the row's end.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // Node properties are written in a fixed sequence: measure policy, local
                        // map, key hash, the reuse action, then modifier. Every layout node in
                        // this method repeats that sequence.
                        NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                        NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
                        NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
                        NodeUpdates.set(setLocalMap, composer, localMap);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
                        NodeUpdates.set(setKeyHash, composer, keyHashValue);
                        NodeAction applyReused = NodeSetters.APPLY_REUSED;
                        NodeUpdates.apply(composer, applyReused);
                        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                        NodeUpdates.set(setModifier, composer, materializedColumn);
                        // Builds and caches the person-add icon on first use
                        ImageVector personAddIcon = Widgets.personAddIcon;
                        // A null static means first use. The built vector is stored back into the
                        // static field, so later passes and other instances skip building the path
                        // again.
                        if (personAddIcon == null) {
                            // The vector uses a 24 by 24 viewport. Its path is filled black, and
                            // the icon call below passes the theme's primary colour as its colour
                            // argument.
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.PersonAdd", 24.0F, 24.0F,
                                    24.0F, 24.0F, 0L, 0, false, 96);
                            SolidColor fill = new SolidColor(ColorValues.BLACK);
                            // Path steps mix absolute and relative commands. moveTo and lineTo use
                            // absolute coordinates, while each relative* call offsets from the
                            // previous point.
                            PathBuilder path = new PathBuilder(2);
                            path.moveTo(15.0F, 12.0F);
                            path.relativeCurveTo(2.21F, 0.0F, 4.0F, -1.79F, 4.0F, -4.0F);
                            path.relativeReflectiveCurveTo(-1.79F, -4.0F, -4.0F, -4.0F);
                            path.relativeReflectiveCurveTo(-4.0F, 1.79F, -4.0F, 4.0F);
                            path.relativeReflectiveCurveTo(1.79F, 4.0F, 4.0F, 4.0F);
                            path.close();
                            path.moveTo(6.0F, 10.0F);
                            path.lineTo(6.0F, 7.0F);
                            path.lineTo(4.0F, 7.0F);
                            // Relative offsets build on the last point: after lineTo(4, 7),
                            // relativeVerticalLineTo(3) reaches (4, 10), which matches the
                            // absolute lineTo(1, 10) that follows on the same row.
                            path.relativeVerticalLineTo(3.0F);
                            path.lineTo(1.0F, 10.0F);
                            path.relativeVerticalLineTo(2.0F);
                            path.relativeHorizontalLineTo(3.0F);
                            path.relativeVerticalLineTo(3.0F);
                            path.relativeHorizontalLineTo(2.0F);
                            path.relativeVerticalLineTo(-3.0F);
                            path.relativeHorizontalLineTo(3.0F);
                            path.relativeVerticalLineTo(-2.0F);
                            path.lineTo(6.0F, 10.0F);
                            path.close();
                            path.moveTo(15.0F, 14.0F);
                            path.relativeCurveTo(-2.67F, 0.0F, -8.0F, 1.34F, -8.0F, 4.0F);
                            path.relativeVerticalLineTo(2.0F);
                            path.relativeHorizontalLineTo(16.0F);
                            path.relativeVerticalLineTo(-2.0F);
                            path.relativeCurveTo(0.0F, -2.66F, -5.33F, -4.0F, -8.0F, -4.0F);
                            path.close();
                            // The collected path nodes become one filled path of the builder.
                            // build() then freezes the vector that gets cached.
                            ImageVectorBuilder.addPath(builder, path.nodes, fill);
                            personAddIcon = builder.build();
                            Widgets.personAddIcon = personAddIcon;
                        }
                        EmptyModifier base = EmptyModifier.INSTANCE;
                        // The icon is sized to a 64-unit square from the empty base modifier,
                        // which each later element also starts from.
                        IconComposable.icon(personAddIcon, null, SizeModifiers.size(base, 64.0F),
                                ThemeAccess.colors(composer).primary, composer, 432, 0);
                        Widgets.spacer(composer, SizeModifiers.height(base, 16.0F));
                        TextStyle headline = ThemeAccess.typography(composer).headline;
                        // The heading combines the typography's headline style with a bold weight.
                        TextKt.text("Create Account", null, 0L, 0L, null, FontWeights.BOLD, 0L, null, 0L, 0, false, 0,
                                0, headline, composer, 1572870, 0, 131006);
                        TextStyle bodyStyle = ThemeAccess.typography(composer).body;
                        // The subtitle uses the body style and the scheme's secondary text colour.
                        TextKt.text("Start your journey with Bright Market", null,
                                ThemeAccess.colors(composer).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0,
                                0, bodyStyle, composer, 6, 0, 131066);
                        Widgets.spacer(composer, SizeModifiers.height(base, 32.0F));
                        // On this screen emailState holds the first field. Its value is read once
                        // for display and again inside the invalid check.
                        Tracker firstField = this.emailState;
                        String firstValue = (String) firstField.getValue();
                        FillModifier fillMaxWidth = SizeModifiers.FILL_MAX_WIDTH;
                        Tracker errorState = this.errorState;
                        // An empty first field is flagged only after an error exists. With a
                        // non-null error and empty text the field is invalid, but an empty field
                        // with no error shows nothing.
                        boolean firstInvalid = (String) errorState.getValue() != null
                                && ((String) firstField.getValue()).length() == 0;
                        // Remembered slots are consumed in call order, so every remember block in
                        // this branch must keep its position across passes. Moving one would hand
                        // it another block's stored value.
                        Object firstHandler = composer.rememberedValue();
                        if (firstHandler == empty) {
                            // The handler is created once and never rebuilt, so it keeps the
                            // trackers from first composition. Selector 2 tells FieldChangeHandler
                            // which field's behaviour to apply.
                            firstHandler = new FieldChangeHandler(firstField, errorState, 2);
                            composer.updateRememberedValue(firstHandler);
                        }
                        Widgets.outlinedField(firstValue, (ValueCallback) firstHandler, fillMaxWidth, false, null,
                                ComposeHelpers.registerFirstFieldLabel, null, ComposeHelpers.registerFirstFieldIcon,
                                null, firstInvalid, null, null, null, true, 0, 0, null, null, composer, 102236592,
                                12582912, 8249016);
                        Widgets.spacer(composer, SizeModifiers.height(base, 16.0F));
                        // passwordState serves as the e-mail field on this screen and gets its own
                        // keyboard settings.
                        Tracker emailField = this.passwordState;
                        String emailValue = (String) emailField.getValue();
                        KeyboardSettings emailKeyboard = new KeyboardSettings(6, 123);
                        boolean emailInvalid;
                        // Invalid when an error exists and the text is empty or lacks '@'. For
                        // example, 'name' fails and 'a@b' passes; no further address check is made
                        // here.
                        if ((String) errorState.getValue() != null
                                && (((String) emailField.getValue()).length() == 0
                                        || !StringUtils.contains((String) emailField.getValue(), "@", false))) {
                            emailInvalid = true;
                        } else {
                            emailInvalid = false;
                        }
                        Object emailHandler = composer.rememberedValue();
                        if (emailHandler == empty) {
                            // Selector 3 ties this handler to the e-mail field; like the others,
                            // it is stored only on first composition.
                            emailHandler = new FieldChangeHandler(emailField, errorState, 3);
                            composer.updateRememberedValue(emailHandler);
                        }
                        Widgets.outlinedField(emailValue, (ValueCallback) emailHandler, fillMaxWidth, false, null,
                                ComposeHelpers.registerEmailLabel, null, ComposeHelpers.registerEmailIcon, null,
                                emailInvalid, null, emailKeyboard, null, true, 0, 0, null, null, composer, 102236592,
                                12779520, 8216248);
                        Widgets.spacer(composer, SizeModifiers.height(base, 16.0F));
                        // confirmState serves as the password field on this screen, and
                        // visibleState controls its masking.
                        Tracker passwordField = this.confirmState;
                        String passwordValue = (String) passwordField.getValue();
                        Tracker visibleState = this.visibleState;
                        // When visibleState is true the text shows as typed. Otherwise a new
                        // PasswordTransformation is created on each pass to mask it.
                        TextTransformation transformation = ((Boolean) visibleState.getValue()).booleanValue()
                                ? EmptyMarker.NO_TRANSFORMATION
                                : new PasswordTransformation();
                        KeyboardSettings passwordKeyboard = new KeyboardSettings(7, 123);
                        // The password needs at least six characters once an error exists: 'abcde'
                        // (5) is flagged, 'abcdef' (6) is not.
                        boolean passwordInvalid = (String) errorState.getValue() != null
                                && ((String) passwordField.getValue()).length() < 6;
                        Object passwordHandler = composer.rememberedValue();
                        if (passwordHandler == empty) {
                            passwordHandler = new FieldChangeHandler(passwordField, errorState, 4);
                            composer.updateRememberedValue(passwordHandler);
                        }
                        // The trailing icon is a composable lambda around VisibilityToggleIcon
                        // bound to visibleState, so tapping it can flip the mask used above.
                        Widgets.outlinedField(passwordValue, (ValueCallback) passwordHandler, fillMaxWidth, false,
                                null, ComposeHelpers.registerPasswordLabel, null, ComposeHelpers.registerPasswordIcon,
                                LambdaFactory.composableLambda(943268847, new VisibilityToggleIcon(visibleState, 1),
                                        composer),
                                passwordInvalid, transformation, passwordKeyboard, null, true, 0, 0, null, null,
                                composer, 907542960, 12779520, 8199352);
                        // The error line sits in a replace group whose key differs between
                        // branches, so switching between shown and hidden swaps the group rather
                        // than misaligning slots. The empty else group keeps the group structure
                        // present in both cases.
                        if ((String) errorState.getValue() != null) {
                            composer.startReplaceGroup(-1868521906);
                            String errorMessage = (String) errorState.getValue();
                            long errorColor = ThemeAccess.colors(composer).error;
                            TextStyle smallStyle = ThemeAccess.typography(composer).small;
                            // The error text gets 8 units of top padding, the scheme's error
                            // colour and the small text style.
                            TextKt.text(errorMessage,
                                    ComposeHelpers.paddingWithDefaults(base, 0.0F, 8.0F, 0.0F, 0.0F, 13), errorColor,
                                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, smallStyle, composer, 48, 0,
                                    131064);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-1868273534);
                            composer.end(false);
                        }
                        Widgets.spacer(composer, SizeModifiers.height(base, 24.0F));
                        Navigator navigator = this.navigator;
                        // The non-short-circuit | makes every changed call run, because each one
                        // reads and updates its own slot. With ||, an early true would skip later
                        // calls and shift the slots after them.
                        boolean navigatorChanged = composer.changed(navigator);
                        StoreViewModel holder = this.holder;
                        boolean holderChanged = navigatorChanged | composer.changed(holder);
                        ValueSupplier onSubmit = this.onSubmit;
                        boolean anyChanged = holderChanged | composer.changedInstance(onSubmit);
                        Object registerAction = composer.rememberedValue();
                        // The register action is rebuilt when the navigator, holder or onSubmit
                        // instance changes, or on first composition when the slot still holds the
                        // sentinel.
                        if (anyChanged || registerAction == empty) {
                            // The action captures the trackers themselves, not their values. A
                            // click therefore sees the text current at click time rather than the
                            // values read during this pass.
                            registerAction = new RegisterAction(navigator, firstField, emailField, passwordField,
                                    errorState, loadingState, holder, onSubmit);
                            composer.updateRememberedValue(registerAction);
                        }
                        // The button is 56 units tall at full width. It is disabled while
                        // loadingState is true, which blocks repeat submits, and its content
                        // lambda watches the same loading flag.
                        MaterialComponents.button((ValueSupplier) registerAction,
                                SizeModifiers.height(fillMaxWidth, 56.0F), !(Boolean) loadingState.getValue(),
                                ((ShapeSet) composer.consume(ShapeLocal.CURRENT)).buttonShape, null, null, null, null,
                                LambdaFactory.composableLambda(-946802000, new ButtonContentLambda(loadingState, 1),
                                        composer),
                                composer, 805306416, 496);
                        Widgets.spacer(composer, SizeModifiers.height(base, 16.0F));
                        // A row below the button pairs a prompt with a link. It opens a second
                        // node nested inside the column.
                        VerticalAlignment rowAlignment = Alignments.ROW_ALIGNMENT;
                        RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(MaterialComponents.ROW_ARRANGEMENT,
                                rowAlignment, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
                        Modifier materializedRow = ComposeHelpers.materializeModifier(composer, base);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
                        NodeUpdates.set(setLocalMap, composer, rowLocalMap);
                        // The helper writes the key hash and the reuse action in one call,
                        // replacing the two separate steps used for the column.
                        CompositeKeyHelper.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer,
                                applyReused);
                        NodeUpdates.set(setModifier, composer, materializedRow);
                        TextKt.text("Already have an account?", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
                                0, ThemeAccess.typography(composer).body, composer, 6, 0, 131070);
                        ComposableContent loginLink = ComposeHelpers.loginLinkContent;
                        // The link calls onNavigate; its label content comes from a shared
                        // composable.
                        MaterialComponents.textButton(onNavigate, null, false, null, null, null, loginLink, composer,
                                805306368);
                        // The first end closes the row node and the second closes the column. They
                        // must stay in this order and match the two startReusableNode calls.
                        composer.end(true);
                        composer.end(true);
                    } else {
                        // When nothing changed, the whole group is skipped and the previously
                        // emitted tree stays in place.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // On login the payload is the callback that opens registration. It is bound to
                    // the link in the bottom row.
                    ValueSupplier registerNavigate = (ValueSupplier) payload;
                    Composer composer = (Composer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                        Modifier columnModifier = ComposeHelpers.padding(SizeModifiers.FILL_MAX_SIZE, 24.0F);
                        HorizontalAlignment columnAlignment = Alignments.COLUMN_ALIGNMENT;
                        ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(
                                MaterialComponents.COLUMN_ARRANGEMENT, columnAlignment, composer, 54);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                        Modifier materializedColumn = ComposeHelpers.materializeModifier(composer, columnModifier);
                        NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                        NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
                        NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
                        NodeUpdates.set(setLocalMap, composer, localMap);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
                        NodeUpdates.set(setKeyHash, composer, keyHashValue);
                        NodeAction applyReused = NodeSetters.APPLY_REUSED;
                        NodeUpdates.apply(composer, applyReused);
                        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                        NodeUpdates.set(setModifier, composer, materializedColumn);
                        // The login icon comes from a shared accessor instead of an inline cached
                        // build like the other two screens.
                        ImageVector loginIcon = AppIcons.loginIcon();
                        EmptyModifier base = EmptyModifier.INSTANCE;
                        IconComposable.icon(loginIcon, null, SizeModifiers.size(base, 64.0F),
                                ThemeAccess.colors(composer).primary, composer, 432, 0);
                        Widgets.spacer(composer, SizeModifiers.height(base, 16.0F));
                        TextStyle headline = ThemeAccess.typography(composer).headline;
                        TextKt.text("Welcome Back", null, 0L, 0L, null, FontWeights.BOLD, 0L, null, 0L, 0, false, 0, 0,
                                headline, composer, 1572870, 0, 131006);
                        TextStyle bodyStyle = ThemeAccess.typography(composer).body;
                        TextKt.text("Login to your account", null, ThemeAccess.colors(composer).secondaryText, 0L,
                                null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0, 131066);
                        Widgets.spacer(composer, SizeModifiers.height(base, 32.0F));
                        Tracker emailField = this.emailState;
                        String emailValue = (String) emailField.getValue();
                        FillModifier fillMaxWidth = SizeModifiers.FILL_MAX_WIDTH;
                        Tracker errorState = this.errorState;
                        // Both login fields are flagged only for emptiness, and only after an
                        // error exists. With a non-null error, a one-character password already
                        // passes.
                        boolean emailInvalid = (String) errorState.getValue() != null
                                && ((String) emailField.getValue()).length() == 0;
                        Object emailHandler = composer.rememberedValue();
                        if (emailHandler == empty) {
                            // Selector 0 picks the login e-mail behaviour in FieldChangeHandler.
                            emailHandler = new FieldChangeHandler(emailField, errorState, 0);
                            composer.updateRememberedValue(emailHandler);
                        }
                        Widgets.outlinedField(emailValue, (ValueCallback) emailHandler, fillMaxWidth, false, null,
                                ComposeHelpers.loginEmailLabel, null, ComposeHelpers.loginEmailIcon, null,
                                emailInvalid, null, null, null, true, 0, 0, null, null, composer, 102236592, 12582912,
                                8249016);
                        Widgets.spacer(composer, SizeModifiers.height(base, 16.0F));
                        Tracker passwordField = this.passwordState;
                        String passwordValue = (String) passwordField.getValue();
                        // confirmState, read through visibilityToggle, decides masking on this
                        // screen.
                        TextTransformation transformation = ((Boolean) visibilityToggle.getValue()).booleanValue()
                                ? EmptyMarker.NO_TRANSFORMATION
                                : new PasswordTransformation();
                        KeyboardSettings passwordKeyboard = new KeyboardSettings(7, 123);
                        boolean passwordInvalid = (String) errorState.getValue() != null
                                && ((String) passwordField.getValue()).length() == 0;
                        Object passwordHandler = composer.rememberedValue();
                        if (passwordHandler == empty) {
                            // Selector 1 picks the login password behaviour; the handler is
                            // created once and kept in its slot.
                            passwordHandler = new FieldChangeHandler(passwordField, errorState, 1);
                            composer.updateRememberedValue(passwordHandler);
                        }
                        Widgets.outlinedField(passwordValue, (ValueCallback) passwordHandler, fillMaxWidth, false,
                                null, ComposeHelpers.loginPasswordLabel, null, ComposeHelpers.loginPasswordIcon,
                                LambdaFactory.composableLambda(-398279323,
                                        new VisibilityToggleIcon(visibilityToggle, 0), composer),
                                passwordInvalid, transformation, passwordKeyboard, null, true, 0, 0, null, null,
                                composer, 907542960, 12779520, 8199352);
                        // A full-width box holds the secondary text button bound to onNavigate.
                        // The box opens and closes its own node here, before the error line.
                        MeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignments.BOX_ALIGNMENT, false);
                        int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap boxLocalMap = composer.currentCompositionLocalMap();
                        Modifier materializedBox = ComposeHelpers.materializeModifier(composer, fillMaxWidth);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
                        NodeUpdates.set(setLocalMap, composer, boxLocalMap);
                        CompositeKeyHelper.setCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer,
                                applyReused);
                        NodeUpdates.set(setModifier, composer, materializedBox);
                        ComposableContent secondaryContent = ComposeHelpers.loginSecondaryButtonContent;
                        MaterialComponents.textButton(onNavigate, null, false, null, null, null, secondaryContent,
                                composer, 805306368);
                        // Closes only the box node; the column stays open for the remaining
                        // children.
                        composer.end(true);
                        // Same replace-group pattern as registration, with its own pair of keys so
                        // the two screens' groups stay distinct.
                        if ((String) errorState.getValue() != null) {
                            composer.startReplaceGroup(1067911419);
                            String errorMessage = (String) errorState.getValue();
                            long errorColor = ThemeAccess.colors(composer).error;
                            TextStyle smallStyle = ThemeAccess.typography(composer).small;
                            TextKt.text(errorMessage,
                                    ComposeHelpers.paddingWithDefaults(base, 0.0F, 8.0F, 0.0F, 0.0F, 13), errorColor,
                                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, smallStyle, composer, 48, 0,
                                    131064);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1068159791);
                            composer.end(false);
                        }
                        Widgets.spacer(composer, SizeModifiers.height(base, 24.0F));
                        Navigator navigator = this.navigator;
                        boolean navigatorChanged = composer.changed(navigator);
                        StoreViewModel holder = this.holder;
                        boolean holderChanged = navigatorChanged | composer.changed(holder);
                        ValueSupplier onSubmit = this.onSubmit;
                        boolean anyChanged = holderChanged | composer.changedInstance(onSubmit);
                        Object loginAction = composer.rememberedValue();
                        // On this screen the loading flag comes from visibleState. It is read
                        // after rememberedValue and does not take part in the change check.
                        Tracker loadingState = this.visibleState;
                        if (anyChanged || loginAction == empty) {
                            // The login action receives selector 0 along with the e-mail,
                            // password, error and loading trackers, holder and callbacks.
                            loginAction = new SubmitAction(navigator, emailField, passwordField, errorState,
                                    loadingState, holder, onSubmit, 0);
                            composer.updateRememberedValue(loginAction);
                        }
                        // As on registration, the button is disabled while loading, and its
                        // content lambda reads the same flag with its own selector.
                        MaterialComponents.button((ValueSupplier) loginAction,
                                SizeModifiers.height(fillMaxWidth, 56.0F), !(Boolean) loadingState.getValue(),
                                ((ShapeSet) composer.consume(ShapeLocal.CURRENT)).buttonShape, null, null, null, null,
                                LambdaFactory.composableLambda(-715967197, new ButtonContentLambda(loadingState, 0),
                                        composer),
                                composer, 805306416, 496);
                        Widgets.spacer(composer, SizeModifiers.height(base, 16.0F));
                        VerticalAlignment rowAlignment = Alignments.ROW_ALIGNMENT;
                        RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(MaterialComponents.ROW_ARRANGEMENT,
                                rowAlignment, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
                        Modifier materializedRow = ComposeHelpers.materializeModifier(composer, base);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
                        NodeUpdates.set(setLocalMap, composer, rowLocalMap);
                        CompositeKeyHelper.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer,
                                applyReused);
                        NodeUpdates.set(setModifier, composer, materializedRow);
                        TextKt.text("Don't have an account?", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ThemeAccess.typography(composer).body, composer, 6, 0, 131070);
                        // The row link uses payload, the registration callback, rather than
                        // onNavigate.
                        MaterialComponents.textButton(registerNavigate, null, false, null, null, null,
                                ComposeHelpers.registerLinkContent, composer, 805306368);
                        // Closes the row, then the column, matching their start calls in reverse
                        // order.
                        composer.end(true);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // The reset screen's payload is the e-mail string shown in the hint.
                    // String.concat throws NullPointerException on null, so this variant needs a
                    // non-null value.
                    String email = (String) payload;
                    Composer composer = (Composer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                        Modifier columnModifier = ComposeHelpers.padding(SizeModifiers.FILL_MAX_SIZE, 24.0F);
                        HorizontalAlignment columnAlignment = Alignments.COLUMN_ALIGNMENT;
                        ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(
                                MaterialComponents.COLUMN_ARRANGEMENT, columnAlignment, composer, 54);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                        Modifier materializedColumn = ComposeHelpers.materializeModifier(composer, columnModifier);
                        NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // The same node property sequence as the other branches, with the setters
                        // passed inline because this branch opens only one node.
                        NodeUpdates.set(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
                        NodeUpdates.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
                        Integer keyHashValue = keyHash;
                        NodeUpdates.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer, keyHashValue);
                        NodeUpdates.apply(composer, NodeSetters.APPLY_REUSED);
                        NodeUpdates.set(NodeSetters.SET_MODIFIER, composer, materializedColumn);
                        // Builds and caches the lock-reset icon on first use
                        ImageVector lockResetIcon = IconCache.lockResetIcon;
                        // Same lazy cache as the registration icon, held in
                        // IconCache.lockResetIcon.
                        if (lockResetIcon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.LockReset", 24.0F, 24.0F,
                                    24.0F, 24.0F, 0L, 0, false, 96);
                            SolidColor fill = new SolidColor(ColorValues.BLACK);
                            PathBuilder path = new PathBuilder(2);
                            path.moveTo(13.0F, 3.0F);
                            path.relativeCurveTo(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
                            // Worked trace: moveTo(13, 3) and the relative curve end at (4, 12).
                            // horizontalLineTo(1) then reaches (1, 12), relativeLineTo(4, 4)
                            // reaches (5, 16), relativeLineTo(4, -4) reaches (9, 12), and
                            // horizontalLineTo(6) returns to (6, 12).
                            path.horizontalLineTo(1.0F);
                            path.relativeLineTo(4.0F, 4.0F);
                            path.relativeLineTo(4.0F, -4.0F);
                            path.horizontalLineTo(6.0F);
                            path.relativeCurveTo(0.0F, -3.86F, 3.14F, -7.0F, 7.0F, -7.0F);
                            path.relativeReflectiveCurveTo(7.0F, 3.14F, 7.0F, 7.0F);
                            path.relativeReflectiveCurveTo(-3.14F, 7.0F, -7.0F, 7.0F);
                            path.relativeCurveTo(-1.9F, 0.0F, -3.62F, -0.76F, -4.88F, -1.99F);
                            path.lineTo(6.7F, 18.42F);
                            path.curveTo(8.32F, 20.01F, 10.55F, 21.0F, 13.0F, 21.0F);
                            path.relativeCurveTo(4.97F, 0.0F, 9.0F, -4.03F, 9.0F, -9.0F);
                            path.reflectiveCurveTo(17.97F, 3.0F, 13.0F, 3.0F);
                            path.close();
                            path.moveTo(15.0F, 11.0F);
                            path.relativeVerticalLineTo(-1.0F);
                            path.relativeCurveTo(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            path.relativeReflectiveCurveTo(-2.0F, 0.9F, -2.0F, 2.0F);
                            path.relativeVerticalLineTo(1.0F);
                            path.relativeCurveTo(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                            path.relativeVerticalLineTo(3.0F);
                            path.relativeCurveTo(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            path.relativeHorizontalLineTo(4.0F);
                            path.relativeCurveTo(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.relativeVerticalLineTo(-3.0F);
                            path.curveTo(16.0F, 11.45F, 15.55F, 11.0F, 15.0F, 11.0F);
                            path.close();
                            path.moveTo(14.0F, 11.0F);
                            path.relativeHorizontalLineTo(-2.0F);
                            path.relativeVerticalLineTo(-1.0F);
                            path.relativeCurveTo(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                            path.relativeReflectiveCurveTo(1.0F, 0.45F, 1.0F, 1.0F);
                            path.verticalLineTo(11.0F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.nodes, fill);
                            lockResetIcon = builder.build();
                            IconCache.lockResetIcon = lockResetIcon;
                        }
                        EmptyModifier base = EmptyModifier.INSTANCE;
                        Modifier iconModifier = SizeModifiers.size(base, 64.0F);
                        // This branch reads the colour scheme and typography through
                        // composer.consume on the composition locals, instead of the ThemeAccess
                        // helpers the other branches use.
                        CompositionLocal colorSchemeLocal = ColorSchemeLocal.CURRENT;
                        IconComposable.icon(lockResetIcon, null, iconModifier,
                                ((ColorScheme) composer.consume(colorSchemeLocal)).primary, composer, 432, 0);
                        Widgets.spacer(composer, SizeModifiers.height(base, 16.0F));
                        CompositionLocal typographyLocal = TypographyLocal.CURRENT;
                        TextStyle headline = ((Typography) composer.consume(typographyLocal)).headline;
                        TextKt.text("New Password", null, 0L, 0L, null, FontWeights.BOLD, 0L, null, 0L, 0, false, 0, 0,
                                headline, composer, 1572870, 0, 131006);
                        Widgets.spacer(composer, SizeModifiers.height(base, 8.0F));
                        // The hint appends the e-mail to the fixed prefix. An e-mail X yields
                        // 'Enter the 6-digit PIN sent to X'.
                        String pinHint = "Enter the 6-digit PIN sent to ".concat(email);
                        TextStyle bodyStyle = ((Typography) composer.consume(typographyLocal)).body;
                        // The hint uses the secondary text colour and an explicit text alignment,
                        // unlike the other screens' subtitles.
                        TextKt.text(pinHint, null, ((ColorScheme) composer.consume(colorSchemeLocal)).secondaryText,
                                0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, bodyStyle, composer, 0,
                                0, 130042);
                        Widgets.spacer(composer, SizeModifiers.height(base, 32.0F));
                        // On this screen emailState holds the PIN text, entered with its own
                        // keyboard settings.
                        Tracker pinField = this.emailState;
                        String pinValue = (String) pinField.getValue();
                        KeyboardSettings pinKeyboard = new KeyboardSettings(3, 123);
                        FillModifier fillMaxWidth = SizeModifiers.FILL_MAX_WIDTH;
                        Tracker errorState = this.errorState;
                        // The PIN must be exactly six characters once an error exists: '12345' and
                        // '1234567' are flagged, '123456' is not. Only the char count is checked,
                        // not whether the characters are digits.
                        boolean pinInvalid = (String) errorState.getValue() != null
                                && ((String) pinField.getValue()).length() != 6;
                        Object pinHandler = composer.rememberedValue();
                        if (pinHandler == empty) {
                            // Selector 6 picks the PIN behaviour in FieldChangeHandler.
                            pinHandler = new FieldChangeHandler(pinField, errorState, 6);
                            composer.updateRememberedValue(pinHandler);
                        }
                        Widgets.outlinedField(pinValue, (ValueCallback) pinHandler, fillMaxWidth, false, null,
                                ResetPasswordComposables.pinLabel, null, ResetPasswordComposables.pinIcon, null,
                                pinInvalid, null, pinKeyboard, null, true, 0, 0, null, null, composer, 102236592,
                                12779520, 8216248);
                        Widgets.spacer(composer, SizeModifiers.height(base, 16.0F));
                        Tracker newPasswordField = this.passwordState;
                        String newPasswordValue = (String) newPasswordField.getValue();
                        // Masking follows the same toggle as login, read from confirmState.
                        TextTransformation transformation = ((Boolean) visibilityToggle.getValue()).booleanValue()
                                ? EmptyMarker.NO_TRANSFORMATION
                                : new PasswordTransformation();
                        KeyboardSettings passwordKeyboard = new KeyboardSettings(7, 123);
                        // The new password is flagged only when empty, unlike registration's
                        // six-character minimum.
                        boolean newPasswordInvalid = (String) errorState.getValue() != null
                                && ((String) newPasswordField.getValue()).length() == 0;
                        Object newPasswordHandler = composer.rememberedValue();
                        if (newPasswordHandler == empty) {
                            // Selector 7 picks the new-password behaviour; the handler is stored
                            // once and reused.
                            newPasswordHandler = new FieldChangeHandler(newPasswordField, errorState, 7);
                            composer.updateRememberedValue(newPasswordHandler);
                        }
                        Widgets.outlinedField(newPasswordValue, (ValueCallback) newPasswordHandler, fillMaxWidth,
                                false, null, ResetPasswordComposables.newPasswordLabel, null,
                                ResetPasswordComposables.newPasswordIcon,
                                LambdaFactory.composableLambda(1920815646,
                                        new VisibilityToggleIcon(visibilityToggle, 2), composer),
                                newPasswordInvalid, transformation, passwordKeyboard, null, true, 0, 0, null, null,
                                composer, 907542960, 12779520, 8199352);
                        // Replace group for the error line, again with branch-specific keys.
                        if ((String) errorState.getValue() != null) {
                            composer.startReplaceGroup(923244414);
                            String errorMessage = (String) errorState.getValue();
                            long errorColor = ((ColorScheme) composer.consume(colorSchemeLocal)).error;
                            TextStyle smallStyle = ((Typography) composer.consume(typographyLocal)).small;
                            TextKt.text(errorMessage,
                                    ComposeHelpers.paddingWithDefaults(base, 0.0F, 8.0F, 0.0F, 0.0F, 13), errorColor,
                                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, smallStyle, composer, 48, 0,
                                    131064);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(923492786);
                            composer.end(false);
                        }
                        Widgets.spacer(composer, SizeModifiers.height(base, 32.0F));
                        Navigator navigator = this.navigator;
                        // As above, every changed call must run so each updates its slot.
                        boolean navigatorChanged = composer.changed(navigator);
                        StoreViewModel holder = this.holder;
                        boolean holderChanged = navigatorChanged | composer.changed(holder);
                        ValueSupplier onSubmit = this.onSubmit;
                        boolean anyChanged = holderChanged | composer.changedInstance(onSubmit);
                        Object resetAction = composer.rememberedValue();
                        Tracker loadingState = this.visibleState;
                        if (anyChanged || resetAction == empty) {
                            // The reset action gets selector 1 and receives the PIN, error and
                            // new-password trackers in that order, followed by the loading
                            // tracker, holder and callbacks.
                            resetAction = new SubmitAction(navigator, pinField, errorState, newPasswordField,
                                    loadingState, holder, onSubmit, 1);
                            composer.updateRememberedValue(resetAction);
                        }
                        // Same button rules as the other screens: 56 units tall, full width,
                        // disabled while loadingState is true.
                        MaterialComponents.button((ValueSupplier) resetAction,
                                SizeModifiers.height(fillMaxWidth, 56.0F), !(Boolean) loadingState.getValue(),
                                ((ShapeSet) composer.consume(ShapeLocal.CURRENT)).buttonShape, null, null, null, null,
                                LambdaFactory.composableLambda(-70080864, new ButtonContentLambda(loadingState, 4),
                                        composer),
                                composer, 805306416, 496);
                        Widgets.spacer(composer, SizeModifiers.height(base, 16.0F));
                        ComposableContent bottomLink = ResetPasswordComposables.bottomLinkContent;
                        // The bottom link calls onNavigate with shared label content.
                        MaterialComponents.textButton(onNavigate, null, false, null, null, null, bottomLink, composer,
                                805306368);
                        // Only the column node is open on this screen, so a single end(true)
                        // closes it.
                        composer.end(true);
                    } else {
                        // Skipped passes keep the earlier output of this screen.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Builds the registration variant (kind 0). payload is the loading tracker, visibleState is
     * the password visibility flag, and confirmState holds the password text.
     */
    public AuthScreenContent(Navigator navigator, StoreViewModel holder, ValueSupplier onSubmit, Tracker emailState,
            Tracker errorState, Tracker passwordState, Tracker confirmState, Tracker visibleState, Tracker payload,
            ValueSupplier onNavigate) {
        kind = 0;
        this.navigator = navigator;
        this.holder = holder;
        this.onSubmit = onSubmit;
        this.emailState = emailState;
        this.errorState = errorState;
        this.passwordState = passwordState;
        this.confirmState = confirmState;
        this.visibleState = visibleState;
        this.payload = payload;
        this.onNavigate = onNavigate;
    }

    /**
     * Builds the new-password variant (kind 2). The e-mail string comes first and is kept as
     * payload for the hint text.
     */
    public AuthScreenContent(String payload, Navigator navigator, StoreViewModel holder, ValueSupplier onSubmit,
            ValueSupplier onNavigate, Tracker emailState, Tracker errorState, Tracker passwordState,
            Tracker confirmState, Tracker visibleState) {
        kind = 2;
        this.payload = payload;
        this.navigator = navigator;
        this.holder = holder;
        this.onSubmit = onSubmit;
        this.onNavigate = onNavigate;
        this.emailState = emailState;
        this.errorState = errorState;
        this.passwordState = passwordState;
        this.confirmState = confirmState;
        this.visibleState = visibleState;
    }
}
