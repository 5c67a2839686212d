/*
 * Implements a two-argument function whose fixed index picks one of 30 small composable bodies,
 * cases 0 to 28 plus a default, and runs it with the composer passed as the first argument. Each
 * body draws either one icon or one text label. Because the index is set once in the constructor,
 * an instance always draws the same element. Four vector icons are built from path commands on
 * first use and stored in IconCache fields; the others come from Icons, StarIcons and CommonUi.
 * Three icon tints and one text colour are read from the current colour scheme through the
 * composer.
 */
package unnamed;

/**
 * Instances differ only in index, so callers can hold any of them as a plain Function2.
 */
public final class SettingsContentLambda implements Function2 {
    /**
     * Final, so an instance cannot change bodies later. Any int is accepted; values outside 0 to
     * 28 select the default body.
     */
    public final int index;

    public SettingsContentLambda(int index) {
        this.index = index;
    }

    /**
     * Both arguments are cast without checks. The first must be a Composer and the second an
     * Integer, or a ClassCastException is thrown; a null second argument throws
     * NullPointerException. Both branches of every case return Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each index selects one composable body; when the call may be skipped, the group is skipped instead.
        switch (this.index) {
            // Draws the vector named "Filled.Share" with the label "Share" and no modifier. The
            // same check, build and store sequence appears in cases 5, 17 and 20, each with its
            // own IconCache field.
            case 0: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // The second argument is false only when the low two bits of changed are exactly
                // 2. For changed 2 or 6 it is false; for 0, 1, 3 or 7 it is true. The first
                // argument is just the lowest bit, 0 or 1.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ImageVector icon = IconCache.shareIcon;
                    // The field is null only until some run reaches the store below. After that,
                    // every later run of case 0, from this or any other instance, skips the whole
                    // build.
                    if (icon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidColor fill = new SolidColor(ColorValues.BLACK);
                        PathBuilder path = new PathBuilder(2);
                        // Absolute commands such as moveTo take points directly, while relative
                        // ones add their offsets to the current point. From (18, 16.08), the next
                        // relative curve ends at (18 - 1.96, 16.08 + 0.77) = (16.04, 16.85).
                        path.moveTo(18.0f, 16.08f);
                        path.relativeCurveTo(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
                        path.lineTo(8.91f, 12.7f);
                        path.relativeCurveTo(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
                        // A reflective curve mirrors the previous curve's second control point
                        // through the current point, so it takes only four numbers instead of six.
                        path.relativeReflectiveCurveTo(-0.04f, -0.47f, -0.09f, -0.7f);
                        path.relativeLineTo(7.05f, -4.11f);
                        path.relativeCurveTo(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
                        path.relativeCurveTo(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                        path.relativeReflectiveCurveTo(-1.34f, -3.0f, -3.0f, -3.0f);
                        path.relativeReflectiveCurveTo(-3.0f, 1.34f, -3.0f, 3.0f);
                        path.relativeCurveTo(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
                        path.lineTo(8.04f, 9.81f);
                        path.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
                        path.relativeCurveTo(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                        path.relativeReflectiveCurveTo(1.34f, 3.0f, 3.0f, 3.0f);
                        path.relativeCurveTo(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
                        path.relativeLineTo(7.12f, 4.16f);
                        path.relativeCurveTo(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                        path.relativeCurveTo(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
                        path.relativeCurveTo(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f);
                        path.relativeReflectiveCurveTo(-1.31f, -2.92f, -2.92f, -2.92f);
                        // This close ends the only subpath, so the whole shape is one path with
                        // one black fill.
                        path.close();
                        // The nodes are added before build() so that the built vector contains
                        // this path.
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        // Storing the result is what limits the build to one run. Without this
                        // line, every run would rebuild the vector.
                        IconCache.shareIcon = icon;
                    }
                    // Passes the cached vector, so runs after the first draw the same instance.
                    IconComposable.icon(icon, "Share", null, 0L, composer, 48, 12);
                } else {
                    // Every case has this else branch. When shouldExecute returns false, it is the
                    // only call made, so nothing is fetched, built or drawn; for cases 0, 5, 17
                    // and 20 the cache is also left unfilled on such a run.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Draws the star from StarIcons at size 12 with no label. The star is fetched on every
            // run, so any reuse of it is up to StarIcons.
            case 1: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconComposable.icon(StarIcons.starIcon(), null, SizeModifiers.size(EmptyModifier.INSTANCE, 12.0f), 0L, composer, 432, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 2, 6 and 28 all draw Icons.closeIcon() but differ in label and tint: "Cancel
            // Download" with the error colour, "Close" with white, and "Clear search" with
            // onSurfaceVariant.
            case 2: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The tint is the colour scheme's error colour, read from the composer each
                    // time this body runs and not kept by this class.
                    IconComposable.icon(Icons.closeIcon(), "Cancel Download", null, ((ColorScheme) composer.consume(ColorSchemeLocal.CURRENT)).error, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Draws the back icon with no label, in a size-20 modifier wrapped by graphicsLayer.
            // All graphicsLayer arguments are literals here, so any change to the layer means
            // editing this call.
            case 3: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconComposable.icon(Icons.backIcon(), null, Modifiers.graphicsLayer(SizeModifiers.size(EmptyModifier.INSTANCE, 20.0f), 0.0f, null, 524031), 0L, composer, 432, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Text bodies like this one pass only a literal string and the composer; every other
            // argument is zero, null or false. The final integer is 262142 in every text call
            // except case 26.
            case 4: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.text("Describe your experience (optional)", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Draws the vector named "Filled.MoreVert" at size 16 with no label, built once and
            // kept in IconCache.moreVertIcon.
            case 5: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ImageVector icon = IconCache.moreVertIcon;
                    if (icon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidColor fill = new SolidColor(ColorValues.BLACK);
                        PathBuilder path = new PathBuilder(2);
                        // The first of three closed loops, each made of four curves. This one goes
                        // from (12, 8) to (14, 6), (12, 4), (10, 6) and back to (12, 8).
                        path.moveTo(12.0f, 8.0f);
                        path.relativeCurveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.relativeReflectiveCurveTo(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.relativeReflectiveCurveTo(-2.0f, 0.9f, -2.0f, 2.0f);
                        path.relativeReflectiveCurveTo(0.9f, 2.0f, 2.0f, 2.0f);
                        path.close();
                        // The second loop starts at (12, 10) and passes (10, 12), (12, 14) and
                        // (14, 12) before returning to (12, 10).
                        path.moveTo(12.0f, 10.0f);
                        path.relativeCurveTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.relativeReflectiveCurveTo(0.9f, 2.0f, 2.0f, 2.0f);
                        path.relativeReflectiveCurveTo(2.0f, -0.9f, 2.0f, -2.0f);
                        path.relativeReflectiveCurveTo(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.close();
                        // The third loop starts at (12, 16) and passes (10, 18), (12, 20) and (14,
                        // 18) before returning to (12, 16).
                        path.moveTo(12.0f, 16.0f);
                        path.relativeCurveTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.relativeReflectiveCurveTo(0.9f, 2.0f, 2.0f, 2.0f);
                        path.relativeReflectiveCurveTo(2.0f, -0.9f, 2.0f, -2.0f);
                        path.relativeReflectiveCurveTo(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        // This is a different field from case 0's, so each icon's build happens on
                        // the first run of its own case.
                        IconCache.moreVertIcon = icon;
                    }
                    IconComposable.icon(icon, null, SizeModifiers.size(EmptyModifier.INSTANCE, 16.0f), 0L, composer, 432, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // This uses the fixed color ColorValues.WHITE instead of a theme colour,
                    // unlike the close icons in cases 2 and 28.
                    IconComposable.icon(Icons.closeIcon(), "Close", null, ColorValues.WHITE, composer, 3120, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 7 and 9 make the identical call: the back icon labelled "Back" with no
            // modifier and a 0L tint. Case 3 draws the same icon with no label and a size.
            case 7: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconComposable.icon(Icons.backIcon(), "Back", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 8 and 10 to 13 are text labels built like case 4. Cases 12 and 18 differ only
            // by the "(optional)" suffix, so a wording change needs both.
            case 8: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.text("Edit Profile", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconComposable.icon(Icons.backIcon(), "Back", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.text("Username", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.text("Email", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.text("New Password (optional)", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.text("Confirm New Password", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 14/15, 16/17 and 18/19 each give a text label followed by an icon with a null
            // label. Of the three icons, only case 17 builds its own vector.
            case 14: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.text("Email Address", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconComposable.icon(Icons.emailIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.text("6-Digit PIN", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Only the cache field is checked, so the name string plays no part in reuse.
                    ImageVector icon = IconCache.pinIcon;
                    if (icon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Pin", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidColor fill = new SolidColor(ColorValues.BLACK);
                        PathBuilder path = new PathBuilder(2);
                        // The first subpath traces a border: from (20, 4) left to x 4, a curve to
                        // (2, 6), down 12 to y 18, a curve to (4, 20), right 16 to x 20, a curve
                        // to (22, 18), up to y 6, then a curve back to (20, 4). horizontalLineTo
                        // and verticalLineTo change one coordinate only.
                        path.moveTo(20.0f, 4.0f);
                        path.horizontalLineTo(4.0f);
                        path.curveTo(2.9f, 4.0f, 2.0f, 4.9f, 2.0f, 6.0f);
                        path.relativeVerticalLineTo(12.0f);
                        path.relativeCurveTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.relativeHorizontalLineTo(16.0f);
                        path.relativeCurveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.verticalLineTo(6.0f);
                        path.curveTo(22.0f, 4.9f, 21.1f, 4.0f, 20.0f, 4.0f);
                        path.close();
                        // The second subpath goes from (7.64, 15) left to x 6.49 and up 4.5 to y
                        // 10.5. It then moves to (5.59, 11.16) and (5.01, 10.27), on to (6.77, 9),
                        // right 0.87 to x 7.64, and down to y 15 where it began.
                        path.moveTo(7.64f, 15.0f);
                        path.horizontalLineTo(6.49f);
                        path.relativeVerticalLineTo(-4.5f);
                        path.relativeLineTo(-0.9f, 0.66f);
                        path.relativeLineTo(-0.58f, -0.89f);
                        path.lineTo(6.77f, 9.0f);
                        path.relativeHorizontalLineTo(0.87f);
                        path.verticalLineTo(15.0f);
                        path.close();
                        // The third subpath begins and ends on the line y 15, between x 9.61 and
                        // 13.5; everything between is relative curves and lines.
                        path.moveTo(13.5f, 15.0f);
                        path.horizontalLineTo(9.61f);
                        path.relativeVerticalLineTo(-1.02f);
                        path.relativeCurveTo(1.07f, -1.07f, 1.77f, -1.77f, 2.13f, -2.15f);
                        path.relativeCurveTo(0.4f, -0.42f, 0.54f, -0.69f, 0.54f, -1.06f);
                        path.relativeCurveTo(0.0f, -0.4f, -0.31f, -0.72f, -0.81f, -0.72f);
                        path.relativeCurveTo(-0.52f, 0.0f, -0.8f, 0.39f, -0.9f, 0.72f);
                        path.relativeLineTo(-1.01f, -0.42f);
                        path.relativeCurveTo(0.01f, -0.02f, 0.18f, -0.76f, 1.0f, -1.15f);
                        path.relativeCurveTo(0.69f, -0.33f, 1.48f, -0.2f, 1.95f, 0.03f);
                        path.relativeCurveTo(0.86f, 0.44f, 0.91f, 1.24f, 0.91f, 1.48f);
                        path.relativeCurveTo(0.0f, 0.64f, -0.31f, 1.26f, -0.92f, 1.86f);
                        path.relativeCurveTo(-0.25f, 0.25f, -0.72f, 0.71f, -1.4f, 1.39f);
                        path.relativeLineTo(0.03f, 0.05f);
                        path.relativeHorizontalLineTo(2.37f);
                        path.verticalLineTo(15.0f);
                        path.close();
                        // The fourth subpath's last absolute curve lands back on its start point
                        // (18.75, 14.15), so the close below joins two equal points.
                        path.moveTo(18.75f, 14.15f);
                        path.curveTo(18.67f, 14.28f, 18.19f, 15.0f, 16.99f, 15.0f);
                        path.relativeCurveTo(-0.04f, 0.0f, -1.6f, 0.08f, -2.05f, -1.51f);
                        path.relativeLineTo(1.03f, -0.41f);
                        path.relativeCurveTo(0.03f, 0.1f, 0.19f, 0.86f, 1.02f, 0.86f);
                        path.relativeCurveTo(0.41f, 0.0f, 0.89f, -0.28f, 0.89f, -0.77f);
                        path.relativeCurveTo(0.0f, -0.55f, -0.48f, -0.79f, -1.04f, -0.79f);
                        path.relativeHorizontalLineTo(-0.5f);
                        path.relativeVerticalLineTo(-1.0f);
                        path.relativeHorizontalLineTo(0.46f);
                        path.relativeCurveTo(0.33f, 0.0f, 0.88f, -0.14f, 0.88f, -0.72f);
                        path.relativeCurveTo(0.0f, -0.39f, -0.31f, -0.65f, -0.75f, -0.65f);
                        path.relativeCurveTo(-0.5f, 0.0f, -0.74f, 0.32f, -0.85f, 0.64f);
                        path.relativeLineTo(-0.99f, -0.41f);
                        path.curveTo(15.2f, 9.9f, 15.68f, 9.0f, 16.94f, 9.0f);
                        path.relativeCurveTo(1.09f, 0.0f, 1.54f, 0.64f, 1.62f, 0.75f);
                        path.relativeCurveTo(0.33f, 0.5f, 0.28f, 1.16f, 0.02f, 1.57f);
                        path.relativeCurveTo(-0.15f, 0.22f, -0.32f, 0.38f, -0.52f, 0.48f);
                        path.relativeVerticalLineTo(0.07f);
                        path.relativeCurveTo(0.28f, 0.11f, 0.51f, 0.28f, 0.68f, 0.52f);
                        path.curveTo(19.11f, 12.91f, 19.07f, 13.66f, 18.75f, 14.15f);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        // This is the only write to IconCache.pinIcon in this class; until it
                        // runs, the null check above keeps rebuilding.
                        IconCache.pinIcon = icon;
                    }
                    // Draws the icon with a null label and no modifier, like the other icons in
                    // cases 15 and 19.
                    IconComposable.icon(icon, null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.text("New Password", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconComposable.icon(Icons.lockIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // This is the same build-once pattern, cached in IconCache.gamesIcon.
                    ImageVector icon = IconCache.gamesIcon;
                    if (icon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Games", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidColor fill = new SolidColor(ColorValues.BLACK);
                        PathBuilder path = new PathBuilder(2);
                        // The first of four closed subpaths. It goes from (15, 7.5) up to y 2,
                        // left to x 9, down 5.5 to y 7.5, then to (12, 10.5) and back to (15,
                        // 7.5).
                        path.moveTo(15.0f, 7.5f);
                        path.verticalLineTo(2.0f);
                        path.horizontalLineTo(9.0f);
                        path.relativeVerticalLineTo(5.5f);
                        path.relativeLineTo(3.0f, 3.0f);
                        path.relativeLineTo(3.0f, -3.0f);
                        path.close();
                        // The second subpath goes from (7.5, 9) to (2, 9), (2, 15), (7.5, 15) and
                        // (10.5, 12), then back to (7.5, 9).
                        path.moveTo(7.5f, 9.0f);
                        path.horizontalLineTo(2.0f);
                        path.relativeVerticalLineTo(6.0f);
                        path.relativeHorizontalLineTo(5.5f);
                        path.relativeLineTo(3.0f, -3.0f);
                        path.relativeLineTo(-3.0f, -3.0f);
                        path.close();
                        // The third subpath goes from (9, 16.5) to (9, 22), (15, 22), (15, 16.5)
                        // and (12, 13.5), then back to (9, 16.5).
                        path.moveTo(9.0f, 16.5f);
                        path.verticalLineTo(22.0f);
                        path.relativeHorizontalLineTo(6.0f);
                        path.relativeVerticalLineTo(-5.5f);
                        path.relativeLineTo(-3.0f, -3.0f);
                        path.relativeLineTo(-3.0f, 3.0f);
                        path.close();
                        // The fourth subpath goes from (16.5, 9) to (13.5, 12), (16.5, 15), (22,
                        // 15) and (22, 9), then back. The four tips (12, 10.5), (10.5, 12), (12,
                        // 13.5) and (13.5, 12) all lie 1.5 from the point (12, 12).
                        path.moveTo(16.5f, 9.0f);
                        path.relativeLineTo(-3.0f, 3.0f);
                        path.relativeLineTo(3.0f, 3.0f);
                        path.horizontalLineTo(22.0f);
                        path.verticalLineTo(9.0f);
                        path.relativeHorizontalLineTo(-5.5f);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        IconCache.gamesIcon = icon;
                    }
                    // Labelled "Games", the same word the default case draws as text.
                    IconComposable.icon(icon, "Games", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.text("Premium", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 22/23 and 24/25 each give a labelled icon and then the same word as text, the
            // reverse of the text-then-icon order in cases 14 to 19.
            case 22: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconComposable.icon(Icons.searchIcon(), "Search", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.text("Search", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // This is the only body that takes its icon from CommonUi.
                    IconComposable.icon(CommonUi.accountIcon(), "Account", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextKt.text("Account", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The placeholder color is the scheme's onSurfaceVariant, the same colour case
                    // 28 uses for the clear icon. Changing that field recolours both.
                    TextKt.text("Search apps...", null, ((ColorScheme) composer.consume(ColorSchemeLocal.CURRENT)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // This tint uses the scheme's primary colour, while the clear icon beside it
                    // uses onSurfaceVariant.
                    IconComposable.icon(Icons.searchIcon(), null, null, ((ColorScheme) composer.consume(ColorSchemeLocal.CURRENT)).primary, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The colour scheme is looked up on every run, so the tint follows whatever
                    // scheme the composer provides at that moment.
                    IconComposable.icon(Icons.closeIcon(), "Clear search", null, ((ColorScheme) composer.consume(ColorSchemeLocal.CURRENT)).onSurfaceVariant, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for any index other than 0 to 28, including negative values, so an
            // out-of-range index draws this text instead of throwing.
            default: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Uses the same plain text call as case 4.
                    TextKt.text("Games", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
