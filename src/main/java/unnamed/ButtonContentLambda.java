/*
 * Renders the content of one of several buttons or rows inside a composable slot, choosing the
 * variant by kind. Cases 0 to 4 and 6 read a Boolean from the tracker and draw either a 24-unit
 * loading spinner or a text label. Case 5 reads a String and tints an account icon, and the
 * default case builds and caches a bug-report vector icon and shows a settings row. Every case
 * first asks the composer whether to run, skips to the end of its group otherwise, and returns
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class ButtonContentLambda implements ButtonFunction {
    /**
     * Selects the case in invoke; any value other than 0 to 6 falls through to the settings-row
     * default.
     */
    public final int kind;
    /**
     * State read on each executing run: a Boolean loading or verifying flag for most kinds, a
     * String plan name for kind 5, and the tracker handed to StateLambda in the default case.
     */
    public final Tracker visible;

    public ButtonContentLambda(Tracker visible, int kind) {
        this.kind = kind;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObj, Object changedObj) {
        // currentChanged is set in every case, showLoading only in cases 0 and 2, and tint only in
        // cases 0 and 5; the other cases declare their own locals.
        int currentChanged;
        boolean showLoading;
        long tint;

        switch (kind) {
            case 0: {
                ActionScope loginScope = (ActionScope) receiver;
                Composer loginComposer = (Composer) composerObj;
                currentChanged = (Integer) changedObj;

                // Dereferences the scope so that a null receiver fails with NullPointerException
                // before any composing starts; the scope is not used otherwise.
                loginScope.getClass();
                // The second argument is false only when bit 4 is set and bit 0 is clear. A mask
                // of 16 gives 16 & 0x11 = 16, so it is false, while 17 gives 17 and 0 gives 0, so
                // both are true.
                if (loginComposer.shouldExecute(currentChanged & 1, (currentChanged & 0x11) != 16)) {
                    // Unboxing means a null tracker value throws NullPointerException here.
                    showLoading = (Boolean) this.visible.getValue();

                    if (showLoading) {
                        // Each branch opens a group with its own key and closes it with
                        // endGroup(false) before leaving. This keeps the two branches separate and
                        // the start and end calls balanced.
                        loginComposer.startGroup(-571127234);
                        UiModifier loginSizeModifier = SizeModifiers.size(ModifierRoot.INSTANCE, 24.0f);

                        // The spinner colour is the accent of the palette currently provided
                        // through PaletteLocals.CURRENT, so it follows whichever palette encloses
                        // this content.
                        ColorPalette loginColors = (ColorPalette) loginComposer.consume(PaletteLocals.CURRENT);
                        tint = loginColors.accent;

                        // Stroke width is 2.0f; the trailing 390 and 56 are passed as given and
                        // are the same in cases 0 to 4.
                        LoadingSpinner.draw(loginSizeModifier, tint, 2.0f, 0L, 0, 0.0f, loginComposer, 390, 56);
                        loginComposer.endGroup(false);
                    } else {
                        loginComposer.startGroup(-570871050);
                        Texts.text("Login", null, 0L, TextUnits.sp(16), null, FontWeights.SEMI_BOLD, 0L, null, 0L, 0, false, 0, 0, null, loginComposer, 1597446, 0, 262062);
                        loginComposer.endGroup(false);
                    }
                } else {
                    // When the composer says not to execute, this group's earlier output is kept
                    // by skipping to its end instead of drawing again.
                    loginComposer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Same flow as case 0; only the group keys and the Sign Up label differ.
            case 1: {
                ActionScope signupScope = (ActionScope) receiver;
                Composer signupComposer = (Composer) composerObj;
                currentChanged = (Integer) changedObj;

                signupScope.getClass();
                if (signupComposer.shouldExecute(currentChanged & 1, (currentChanged & 0x11) != 16)) {
                    boolean showLoadingSignup = (Boolean) this.visible.getValue();

                    if (showLoadingSignup) {
                        signupComposer.startGroup(-1128102511);
                        UiModifier signupSizeModifier = SizeModifiers.size(ModifierRoot.INSTANCE, 24.0f);

                        ColorPalette signupColors = (ColorPalette) signupComposer.consume(PaletteLocals.CURRENT);
                        long signupTint = signupColors.accent;

                        LoadingSpinner.draw(signupSizeModifier, signupTint, 2.0f, 0L, 0, 0.0f, signupComposer, 390, 56);
                        signupComposer.endGroup(false);
                    } else {
                        signupComposer.startGroup(-1127846265);
                        Texts.text("Sign Up", null, 0L, TextUnits.sp(16), null, FontWeights.SEMI_BOLD, 0L, null, 0L, 0, false, 0, 0, null, signupComposer, 1597446, 0, 262062);
                        signupComposer.endGroup(false);
                    }
                } else {
                    signupComposer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // The spinner branch matches case 0; the text branch differs, as noted below.
            case 2: {
                ActionScope saveScope = (ActionScope) receiver;
                Composer saveComposer = (Composer) composerObj;
                currentChanged = (Integer) changedObj;

                saveScope.getClass();
                if (saveComposer.shouldExecute(currentChanged & 1, (currentChanged & 0x11) != 16)) {
                    showLoading = (Boolean) this.visible.getValue();

                    if (showLoading) {
                        saveComposer.startGroup(-1880336780);
                        UiModifier saveSizeModifier = SizeModifiers.size(ModifierRoot.INSTANCE, 24.0f);

                        ColorPalette saveColors = (ColorPalette) saveComposer.consume(PaletteLocals.CURRENT);
                        long saveTint = saveColors.accent;

                        LoadingSpinner.draw(saveSizeModifier, saveTint, 2.0f, 0L, 0, 0.0f, saveComposer, 390, 56);
                        saveComposer.endGroup(false);
                    } else {
                        saveComposer.startGroup(-1880081991);
                        // Unlike cases 0, 1, 3 and 4, no font size or weight is passed (0L and
                        // null), and the trailing flags are 6 and 262142 instead of 1597446 and
                        // 262062.
                        Texts.text("Save Changes", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, saveComposer, 6, 0, 262142);
                        saveComposer.endGroup(false);
                    }
                } else {
                    saveComposer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Same flow as case 0, with its own group keys and the Send PIN label.
            case 3: {
                ActionScope pinScope = (ActionScope) receiver;
                Composer pinComposer = (Composer) composerObj;
                currentChanged = (Integer) changedObj;

                pinScope.getClass();
                if (pinComposer.shouldExecute(currentChanged & 1, (currentChanged & 0x11) != 16)) {
                    boolean showLoadingPin = (Boolean) this.visible.getValue();

                    if (showLoadingPin) {
                        pinComposer.startGroup(886622977);
                        UiModifier pinSizeModifier = SizeModifiers.size(ModifierRoot.INSTANCE, 24.0f);

                        ColorPalette pinColors = (ColorPalette) pinComposer.consume(PaletteLocals.CURRENT);
                        long pinTint = pinColors.accent;

                        LoadingSpinner.draw(pinSizeModifier, pinTint, 2.0f, 0L, 0, 0.0f, pinComposer, 390, 56);
                        pinComposer.endGroup(false);
                    } else {
                        pinComposer.startGroup(886879254);
                        Texts.text("Send PIN", null, 0L, TextUnits.sp(16), null, FontWeights.SEMI_BOLD, 0L, null, 0L, 0, false, 0, 0, null, pinComposer, 1597446, 0, 262062);
                        pinComposer.endGroup(false);
                    }
                } else {
                    pinComposer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Same flow as case 0, with its own group keys and the Reset Password label.
            case 4: {
                ActionScope resetScope = (ActionScope) receiver;
                Composer resetComposer = (Composer) composerObj;
                currentChanged = (Integer) changedObj;

                resetScope.getClass();
                if (resetComposer.shouldExecute(currentChanged & 1, (currentChanged & 0x11) != 16)) {
                    boolean showLoadingReset = (Boolean) this.visible.getValue();

                    if (showLoadingReset) {
                        resetComposer.startGroup(-424866911);
                        UiModifier resetSizeModifier = SizeModifiers.size(ModifierRoot.INSTANCE, 24.0f);

                        ColorPalette resetColors = (ColorPalette) resetComposer.consume(PaletteLocals.CURRENT);
                        long resetTint = resetColors.accent;

                        LoadingSpinner.draw(resetSizeModifier, resetTint, 2.0f, 0L, 0, 0.0f, resetComposer, 390, 56);
                        resetComposer.endGroup(false);
                    } else {
                        resetComposer.startGroup(-424610448);
                        Texts.text("Reset Password", null, 0L, TextUnits.sp(16), null, FontWeights.SEMI_BOLD, 0L, null, 0L, 0, false, 0, 0, null, resetComposer, 1597446, 0, 262062);
                        resetComposer.endGroup(false);
                    }
                } else {
                    resetComposer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Here the tracker holds a String, not a Boolean, and the receiver is a
            // ContainerScope.
            case 5: {
                ContainerScope target = (ContainerScope) receiver;
                Composer textComposer = (Composer) composerObj;
                currentChanged = (Integer) changedObj;

                target.getClass();
                if (textComposer.shouldExecute(currentChanged & 1, (currentChanged & 0x11) != 16)) {
                    // The icon is fetched before the tint is chosen and is drawn after both tint
                    // branches have closed their groups.
                    VectorIcon accountTitleStyle = CommonUi.accountIcon();

                    // Only the exact string Premium selects the highlight tint; every other value
                    // gets the neutral colour.
                    boolean isPremium = Equality.areEqual((String) this.visible.getValue(), "Premium");

                    if (isPremium) {
                        textComposer.startGroup(511037778);
                        // The palette is read inside its own group, so the consume call is made
                        // only on the premium path.
                        tint = ((ColorPalette) textComposer.consume(PaletteLocals.CURRENT)).highlight;
                        textComposer.endGroup(false);
                    } else {
                        // The non-premium branch still opens and closes an empty group, so its
                        // group structure matches the premium branch.
                        textComposer.startGroup(511038225);
                        textComposer.endGroup(false);
                        tint = StandardColors.NEUTRAL;
                    }

                    // Drawn outside both groups, so the icon call is made on every executing run,
                    // whichever tint was chosen.
                    IconViews.icon(accountTitleStyle, "Account", null, tint, textComposer, 48, 4);
                } else {
                    textComposer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Shows a spinner while verifying, otherwise a larger bold Verify Payment label.
            case 6: {
                ActionScope paymentScope = (ActionScope) receiver;
                Composer paymentComposer = (Composer) composerObj;
                currentChanged = (Integer) changedObj;

                paymentScope.getClass();
                if (paymentComposer.shouldExecute(currentChanged & 1, (currentChanged & 0x11) != 16)) {
                    boolean isVerifying = (Boolean) this.visible.getValue();

                    if (isVerifying) {
                        paymentComposer.startGroup(403921946);
                        // Unlike cases 0 to 4, the colour is the fixed ColorValues.SPINNER rather
                        // than the palette accent, and the palette is not consumed.
                        long paymentStrokeColor = ColorValues.SPINNER;
                        UiModifier paymentSizeModifier = SizeModifiers.size(ModifierRoot.INSTANCE, 24.0f);
                        // Passes 0.0f as the stroke width and 54 and 60 as trailing flags, which
                        // differ from the other spinner calls.
                        LoadingSpinner.draw(paymentSizeModifier, paymentStrokeColor, 0.0f, 0L, 0, 0.0f, paymentComposer, 54, 60);
                        paymentComposer.endGroup(false);
                    } else {
                        paymentComposer.startGroup(404025083);
                        // Uses 18 sp and bold, where the other labels use 16 sp and semi-bold.
                        Texts.text("Verify Payment", null, 0L, TextUnits.sp(18), null, FontWeights.BOLD, 0L, null, 0L, 0, false, 0, 0, null, paymentComposer, 1597446, 0, 262062);
                        paymentComposer.endGroup(false);
                    }
                } else {
                    paymentComposer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Also handles any kind outside 0 to 6; the receiver must be a SettingsScope.
            default: {
                SettingsScope settingsScope = (SettingsScope) receiver;
                Composer composer = (Composer) composerObj;
                currentChanged = (Integer) changedObj;

                settingsScope.getClass();
                if (composer.shouldExecute(currentChanged & 1, (currentChanged & 0x11) != 16)) {
                    // CommonUi.bugReportIcon is a static cache. The first run that finds it null
                    // builds the icon and stores it, and later runs reuse the stored instance.
                    VectorIcon bugReportIcon = CommonUi.bugReportIcon;

                    if (bugReportIcon == null) {
                        // Sets up a 24 by 24 viewport, and every path coordinate below stays
                        // within it.
                        VectorBuilder builder = new VectorBuilder("Filled.BugReport", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidBrush strokeBrush = new SolidBrush(ColorValues.ICON_FILL);
                        // Holds three closed subpaths: the outer outline, then two 4 by 2
                        // rectangles spanning x 10 to 14, at y 14 to 16 and y 10 to 12.
                        PathSpec pathNodes = new PathSpec(2);
                        pathNodes.moveTo(20.0f, 8.0f);
                        pathNodes.horizontalLineRelative(-2.81f);
                        pathNodes.curveRelative(-0.45f, -0.78f, -1.07f, -1.45f, -1.82f, -1.96f);
                        pathNodes.lineTo(17.0f, 4.41f);
                        pathNodes.lineTo(15.59f, 3.0f);
                        pathNodes.lineRelative(-2.17f, 2.17f);
                        pathNodes.curveTo(12.96f, 5.06f, 12.49f, 5.0f, 12.0f, 5.0f);
                        pathNodes.curveRelative(-0.49f, 0.0f, -0.96f, 0.06f, -1.41f, 0.17f);
                        pathNodes.lineTo(8.41f, 3.0f);
                        pathNodes.lineTo(7.0f, 4.41f);
                        pathNodes.lineRelative(1.62f, 1.63f);
                        pathNodes.curveTo(7.88f, 6.55f, 7.26f, 7.22f, 6.81f, 8.0f);
                        pathNodes.lineTo(4.0f, 8.0f);
                        pathNodes.verticalLineRelative(2.0f);
                        pathNodes.horizontalLineRelative(2.09f);
                        pathNodes.curveRelative(-0.05f, 0.33f, -0.09f, 0.66f, -0.09f, 1.0f);
                        pathNodes.verticalLineRelative(1.0f);
                        pathNodes.lineTo(4.0f, 12.0f);
                        pathNodes.verticalLineRelative(2.0f);
                        pathNodes.horizontalLineRelative(2.0f);
                        pathNodes.verticalLineRelative(1.0f);
                        pathNodes.curveRelative(0.0f, 0.34f, 0.04f, 0.67f, 0.09f, 1.0f);
                        pathNodes.lineTo(4.0f, 16.0f);
                        pathNodes.verticalLineRelative(2.0f);
                        pathNodes.horizontalLineRelative(2.81f);
                        pathNodes.curveRelative(1.04f, 1.79f, 2.97f, 3.0f, 5.19f, 3.0f);
                        pathNodes.reflectiveCurveRelative(4.15f, -1.21f, 5.19f, -3.0f);
                        pathNodes.lineTo(20.0f, 18.0f);
                        pathNodes.verticalLineRelative(-2.0f);
                        pathNodes.horizontalLineRelative(-2.09f);
                        pathNodes.curveRelative(0.05f, -0.33f, 0.09f, -0.66f, 0.09f, -1.0f);
                        pathNodes.verticalLineRelative(-1.0f);
                        pathNodes.horizontalLineRelative(2.0f);
                        pathNodes.verticalLineRelative(-2.0f);
                        pathNodes.horizontalLineRelative(-2.0f);
                        pathNodes.verticalLineRelative(-1.0f);
                        pathNodes.curveRelative(0.0f, -0.34f, -0.04f, -0.67f, -0.09f, -1.0f);
                        pathNodes.lineTo(20.0f, 10.0f);
                        pathNodes.lineTo(20.0f, 8.0f);
                        pathNodes.close();
                        pathNodes.moveTo(14.0f, 16.0f);
                        pathNodes.horizontalLineRelative(-4.0f);
                        pathNodes.verticalLineRelative(-2.0f);
                        pathNodes.horizontalLineRelative(4.0f);
                        pathNodes.verticalLineRelative(2.0f);
                        pathNodes.close();
                        pathNodes.moveTo(14.0f, 12.0f);
                        pathNodes.horizontalLineRelative(-4.0f);
                        pathNodes.verticalLineRelative(-2.0f);
                        pathNodes.horizontalLineRelative(4.0f);
                        pathNodes.verticalLineRelative(2.0f);
                        pathNodes.close();
                        // The path is added with the solid ICON_FILL brush before build, so the
                        // cached icon carries its colour.
                        VectorBuilder.addPath(builder, pathNodes.nodes, strokeBrush);
                        bugReportIcon = builder.build();
                        CommonUi.bugReportIcon = bugReportIcon;
                    }

                    // The click handler is remembered in the composer's slot. It is created only
                    // while the slot still holds the EMPTY sentinel, and the same StateLambda is
                    // returned on later runs.
                    Object nextValueAction = composer.rememberedValue();
                    if (nextValueAction == ComposerConstants.EMPTY) {
                        // No key is checked, so a remembered handler keeps the tracker it was
                        // built with, together with selector 11.
                        nextValueAction = new StateLambda(this.visible, 11);
                        composer.updateRememberedValue(nextValueAction);
                    }

                    ValueSupplier onSendClick = (ValueSupplier) nextValueAction;
                    String supportDescription = "Help us improve by reporting bugs";

                    SettingsRows.settingsItem("Report an issue", supportDescription, bugReportIcon, onSendClick, composer, 3126);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
