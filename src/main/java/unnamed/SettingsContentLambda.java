package unnamed;

/**
 * One class holds thirty composable bodies. The int given at construction picks which body invoke
 * runs, so adding a body takes a new case and callers that pass its number.
 */
public final class SettingsContentLambda implements Function2 {
    /**
     * This value is fixed for the life of the instance. Values 0 to 28 each select their own case.
     * Every other value, including negatives, falls to the default case and draws the "Games"
     * text.
     */
    public final int index;

    public SettingsContentLambda(int i) {
        this.index = i;
    }

    /**
     * Both arguments are cast without checks. The first must be a ComposerScope and the second an
     * Integer, or a ClassCastException is thrown; a null second argument throws
     * NullPointerException. Both branches of every case return Unit.a.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each index selects one composable body; when the call may be skipped, the group is skipped instead.
        switch (this.index) {
            case 0:
                ComposerScope composerScope = (ComposerScope) obj;
                int intValue = ((Integer) obj2).intValue();
                // The second argument is false only when the low two bits of intValue are exactly
                // 2. For intValue 2 or 6 it is false; for 0, 1, 3 or 7 it is true. The first
                // argument is just the lowest bit, 0 or 1.
                if (composerScope.O(intValue & 1, (intValue & 3) != 2)) {
                    // The vector is built on first use and kept in a static field, so later runs
                    // reuse one instance instead of rebuilding the path.
                    ImageVector icon = ShareIcons.d;
                    // Only a null field starts a build, and nothing in this class clears it. Once
                    // stored, the same vector is used for the rest of the process.
                    if (icon == null) {
                        // The path points below are written in the same 24 by 24 units as the four
                        // 24.0 values passed here. Changing those values without rescaling the
                        // points changes how the drawing fits.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i = ImageTint.a;
                        SolidPainter solidPainter = new SolidPainter(Colors.b);
                        PathBuilder pathBuilder = new PathBuilder(2);
                        pathBuilder.k(18.0f, 16.08f);
                        pathBuilder.e(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
                        pathBuilder.i(8.91f, 12.7f);
                        pathBuilder.e(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
                        pathBuilder.m(-0.04f, -0.47f, -0.09f, -0.7f);
                        pathBuilder.j(7.05f, -4.11f);
                        pathBuilder.e(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
                        pathBuilder.e(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                        pathBuilder.m(-1.34f, -3.0f, -3.0f, -3.0f);
                        pathBuilder.m(-3.0f, 1.34f, -3.0f, 3.0f);
                        pathBuilder.e(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
                        pathBuilder.i(8.04f, 9.81f);
                        pathBuilder.d(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
                        pathBuilder.e(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                        pathBuilder.m(1.34f, 3.0f, 3.0f, 3.0f);
                        pathBuilder.e(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
                        pathBuilder.j(7.12f, 4.16f);
                        pathBuilder.e(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                        pathBuilder.e(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
                        pathBuilder.e(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f);
                        pathBuilder.m(-1.31f, -2.92f, -2.92f, -2.92f);
                        pathBuilder.c();
                        ImageVectorBuilder.a(imageVectorBuilder, pathBuilder.a, solidPainter);
                        icon = imageVectorBuilder.b();
                        // The field is assigned only after the finished vector is returned, so it
                        // never holds a partly built path.
                        ShareIcons.d = icon;
                    }
                    // In this class, 48 and 12 go with calls that pass only a vector and a
                    // description. Calls that also pass a modifier use 432 and 8, and calls that
                    // pass a color end in 4. Copy the pair from a case with the same argument
                    // shape.
                    Icon.a(icon, "Share", null, 0L, composerScope, 48, 12);
                } else {
                    composerScope.R();
                }
                return Unit.a;
            case 1:
                ComposerScope composerScope2 = (ComposerScope) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composerScope2.O(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // This draws the icon at size 12 with no description. The 432, 8 pair matches
                    // the modifier argument being present.
                    Icon.a(ShareIcons.y(), null, SizeModifiers.e(DefaultModifier.f, 12.0f), 0L, composerScope2, 432, 8);
                } else {
                    composerScope2.R();
                }
                return Unit.a;
            case 2:
                ComposerScope composerScope3 = (ComposerScope) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composerScope3.O(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // The tint is ThemeColors field w, read from the scope each time this body
                    // runs and not kept by this class.
                    Icon.a(CloseIcons.r(), "Cancel Download", null, ((ThemeColors) composerScope3.j(ThemeLocals.a)).w, composerScope3, 48, 4);
                } else {
                    composerScope3.R();
                }
                return Unit.a;
            case 3:
                ComposerScope composerScope4 = (ComposerScope) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composerScope4.O(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // This uses the same vector as the Back icons in cases 7 and 9, but sized 20
                    // and with no description.
                    Icon.a(Icons.q(), null, Modifiers.L(SizeModifiers.e(DefaultModifier.f, 20.0f), 0.0f, null, 524031), 0L, composerScope4, 432, 8);
                } else {
                    composerScope4.R();
                }
                return Unit.a;
            case 4:
                ComposerScope composerScope5 = (ComposerScope) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composerScope5.O(intValue5 & 1, (intValue5 & 3) != 2)) {
                    // 262142 goes with passing only the text and the scope. Case 26, which also
                    // passes a color, uses 262138, so this value must change along with the
                    // arguments.
                    TextKt.b("Describe your experience (optional)", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope5, 6, 0, 262142);
                } else {
                    composerScope5.R();
                }
                return Unit.a;
            case 5:
                ComposerScope composerScope6 = (ComposerScope) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (composerScope6.O(intValue6 & 1, (intValue6 & 3) != 2)) {
                    // This uses the same lazy build as case 0 but its own cache field. If two
                    // icons shared one field, whichever was built first would be drawn in both
                    // places.
                    ImageVector icon2 = MoreVertIcons.a;
                    if (icon2 == null) {
                        ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("Filled.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i2 = ImageTint.a;
                        SolidPainter solidPainter2 = new SolidPainter(Colors.b);
                        PathBuilder pathBuilder2 = new PathBuilder(2);
                        pathBuilder2.k(12.0f, 8.0f);
                        pathBuilder2.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder2.m(-0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder2.m(-2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder2.m(0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder2.c();
                        pathBuilder2.k(12.0f, 10.0f);
                        pathBuilder2.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder2.m(0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder2.m(2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder2.m(-0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder2.c();
                        pathBuilder2.k(12.0f, 16.0f);
                        pathBuilder2.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder2.m(0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder2.m(2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder2.m(-0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder2.c();
                        ImageVectorBuilder.a(imageVectorBuilder2, pathBuilder2.a, solidPainter2);
                        icon2 = imageVectorBuilder2.b();
                        MoreVertIcons.a = icon2;
                    }
                    // This size 16 is the only size set for this icon; cases 1 and 3 use 12 and
                    // 20.
                    Icon.a(icon2, null, SizeModifiers.e(DefaultModifier.f, 16.0f), 0L, composerScope6, 432, 8);
                } else {
                    composerScope6.R();
                }
                return Unit.a;
            case 6:
                ComposerScope composerScope7 = (ComposerScope) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (composerScope7.O(intValue7 & 1, (intValue7 & 3) != 2)) {
                    // This uses the fixed color Colors.d instead of a theme field, unlike the
                    // close icons in cases 2 and 28.
                    Icon.a(CloseIcons.r(), "Close", null, Colors.d, composerScope7, 3120, 4);
                } else {
                    composerScope7.R();
                }
                return Unit.a;
            case 7:
                ComposerScope composerScope8 = (ComposerScope) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if (composerScope8.O(intValue8 & 1, (intValue8 & 3) != 2)) {
                    // Cases 7 and 9 draw identical content. Each must be edited separately.
                    Icon.a(Icons.q(), "Back", null, 0L, composerScope8, 48, 12);
                } else {
                    composerScope8.R();
                }
                return Unit.a;
            case 8:
                ComposerScope composerScope9 = (ComposerScope) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if (composerScope9.O(intValue9 & 1, (intValue9 & 3) != 2)) {
                    TextKt.b("Edit Profile", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope9, 6, 0, 262142);
                } else {
                    composerScope9.R();
                }
                return Unit.a;
            case 9:
                ComposerScope composerScope10 = (ComposerScope) obj;
                int intValue10 = ((Integer) obj2).intValue();
                if (composerScope10.O(intValue10 & 1, (intValue10 & 3) != 2)) {
                    Icon.a(Icons.q(), "Back", null, 0L, composerScope10, 48, 12);
                } else {
                    composerScope10.R();
                }
                return Unit.a;
            case 10:
                ComposerScope composerScope11 = (ComposerScope) obj;
                int intValue11 = ((Integer) obj2).intValue();
                if (composerScope11.O(intValue11 & 1, (intValue11 & 3) != 2)) {
                    TextKt.b("Username", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope11, 6, 0, 262142);
                } else {
                    composerScope11.R();
                }
                return Unit.a;
            case 11:
                ComposerScope composerScope12 = (ComposerScope) obj;
                int intValue12 = ((Integer) obj2).intValue();
                if (composerScope12.O(intValue12 & 1, (intValue12 & 3) != 2)) {
                    TextKt.b("Email", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope12, 6, 0, 262142);
                } else {
                    composerScope12.R();
                }
                return Unit.a;
            case 12:
                ComposerScope composerScope13 = (ComposerScope) obj;
                int intValue13 = ((Integer) obj2).intValue();
                if (composerScope13.O(intValue13 & 1, (intValue13 & 3) != 2)) {
                    TextKt.b("New Password (optional)", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope13, 6, 0, 262142);
                } else {
                    composerScope13.R();
                }
                return Unit.a;
            case 13:
                ComposerScope composerScope14 = (ComposerScope) obj;
                int intValue14 = ((Integer) obj2).intValue();
                if (composerScope14.O(intValue14 & 1, (intValue14 & 3) != 2)) {
                    TextKt.b("Confirm New Password", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope14, 6, 0, 262142);
                } else {
                    composerScope14.R();
                }
                return Unit.a;
            case 14:
                ComposerScope composerScope15 = (ComposerScope) obj;
                int intValue15 = ((Integer) obj2).intValue();
                if (composerScope15.O(intValue15 & 1, (intValue15 & 3) != 2)) {
                    TextKt.b("Email Address", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope15, 6, 0, 262142);
                } else {
                    composerScope15.R();
                }
                return Unit.a;
            case 15:
                ComposerScope composerScope16 = (ComposerScope) obj;
                int intValue16 = ((Integer) obj2).intValue();
                if (composerScope16.O(intValue16 & 1, (intValue16 & 3) != 2)) {
                    Icon.a(CloseIcons.t(), null, null, 0L, composerScope16, 48, 12);
                } else {
                    composerScope16.R();
                }
                return Unit.a;
            case 16:
                ComposerScope composerScope17 = (ComposerScope) obj;
                int intValue17 = ((Integer) obj2).intValue();
                if (composerScope17.O(intValue17 & 1, (intValue17 & 3) != 2)) {
                    TextKt.b("6-Digit PIN", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope17, 6, 0, 262142);
                } else {
                    composerScope17.R();
                }
                return Unit.a;
            case 17:
                ComposerScope composerScope18 = (ComposerScope) obj;
                int intValue18 = ((Integer) obj2).intValue();
                if (composerScope18.O(intValue18 & 1, (intValue18 & 3) != 2)) {
                    // The cache is SearchIcons.f even though the builder name is "Filled.Pin".
                    // Only the field is checked, so the name string plays no part in reuse.
                    ImageVector icon3 = SearchIcons.f;
                    if (icon3 == null) {
                        ImageVectorBuilder imageVectorBuilder3 = new ImageVectorBuilder("Filled.Pin", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i3 = ImageTint.a;
                        SolidPainter solidPainter3 = new SolidPainter(Colors.b);
                        PathBuilder pathBuilder3 = new PathBuilder(2);
                        pathBuilder3.k(20.0f, 4.0f);
                        pathBuilder3.g(4.0f);
                        pathBuilder3.d(2.9f, 4.0f, 2.0f, 4.9f, 2.0f, 6.0f);
                        pathBuilder3.p(12.0f);
                        pathBuilder3.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder3.h(16.0f);
                        pathBuilder3.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder3.o(6.0f);
                        pathBuilder3.d(22.0f, 4.9f, 21.1f, 4.0f, 20.0f, 4.0f);
                        pathBuilder3.c();
                        pathBuilder3.k(7.64f, 15.0f);
                        pathBuilder3.g(6.49f);
                        pathBuilder3.p(-4.5f);
                        pathBuilder3.j(-0.9f, 0.66f);
                        pathBuilder3.j(-0.58f, -0.89f);
                        pathBuilder3.i(6.77f, 9.0f);
                        pathBuilder3.h(0.87f);
                        pathBuilder3.o(15.0f);
                        pathBuilder3.c();
                        pathBuilder3.k(13.5f, 15.0f);
                        pathBuilder3.g(9.61f);
                        pathBuilder3.p(-1.02f);
                        pathBuilder3.e(1.07f, -1.07f, 1.77f, -1.77f, 2.13f, -2.15f);
                        pathBuilder3.e(0.4f, -0.42f, 0.54f, -0.69f, 0.54f, -1.06f);
                        pathBuilder3.e(0.0f, -0.4f, -0.31f, -0.72f, -0.81f, -0.72f);
                        pathBuilder3.e(-0.52f, 0.0f, -0.8f, 0.39f, -0.9f, 0.72f);
                        pathBuilder3.j(-1.01f, -0.42f);
                        pathBuilder3.e(0.01f, -0.02f, 0.18f, -0.76f, 1.0f, -1.15f);
                        pathBuilder3.e(0.69f, -0.33f, 1.48f, -0.2f, 1.95f, 0.03f);
                        pathBuilder3.e(0.86f, 0.44f, 0.91f, 1.24f, 0.91f, 1.48f);
                        pathBuilder3.e(0.0f, 0.64f, -0.31f, 1.26f, -0.92f, 1.86f);
                        pathBuilder3.e(-0.25f, 0.25f, -0.72f, 0.71f, -1.4f, 1.39f);
                        pathBuilder3.j(0.03f, 0.05f);
                        pathBuilder3.h(2.37f);
                        pathBuilder3.o(15.0f);
                        pathBuilder3.c();
                        pathBuilder3.k(18.75f, 14.15f);
                        pathBuilder3.d(18.67f, 14.28f, 18.19f, 15.0f, 16.99f, 15.0f);
                        pathBuilder3.e(-0.04f, 0.0f, -1.6f, 0.08f, -2.05f, -1.51f);
                        pathBuilder3.j(1.03f, -0.41f);
                        pathBuilder3.e(0.03f, 0.1f, 0.19f, 0.86f, 1.02f, 0.86f);
                        pathBuilder3.e(0.41f, 0.0f, 0.89f, -0.28f, 0.89f, -0.77f);
                        pathBuilder3.e(0.0f, -0.55f, -0.48f, -0.79f, -1.04f, -0.79f);
                        pathBuilder3.h(-0.5f);
                        pathBuilder3.p(-1.0f);
                        pathBuilder3.h(0.46f);
                        pathBuilder3.e(0.33f, 0.0f, 0.88f, -0.14f, 0.88f, -0.72f);
                        pathBuilder3.e(0.0f, -0.39f, -0.31f, -0.65f, -0.75f, -0.65f);
                        pathBuilder3.e(-0.5f, 0.0f, -0.74f, 0.32f, -0.85f, 0.64f);
                        pathBuilder3.j(-0.99f, -0.41f);
                        pathBuilder3.d(15.2f, 9.9f, 15.68f, 9.0f, 16.94f, 9.0f);
                        pathBuilder3.e(1.09f, 0.0f, 1.54f, 0.64f, 1.62f, 0.75f);
                        pathBuilder3.e(0.33f, 0.5f, 0.28f, 1.16f, 0.02f, 1.57f);
                        pathBuilder3.e(-0.15f, 0.22f, -0.32f, 0.38f, -0.52f, 0.48f);
                        pathBuilder3.p(0.07f);
                        pathBuilder3.e(0.28f, 0.11f, 0.51f, 0.28f, 0.68f, 0.52f);
                        pathBuilder3.d(19.11f, 12.91f, 19.07f, 13.66f, 18.75f, 14.15f);
                        pathBuilder3.c();
                        ImageVectorBuilder.a(imageVectorBuilder3, pathBuilder3.a, solidPainter3);
                        icon3 = imageVectorBuilder3.b();
                        SearchIcons.f = icon3;
                    }
                    // No description is passed here, unlike the share and games icons, which pass
                    // "Share" and "Games".
                    Icon.a(icon3, null, null, 0L, composerScope18, 48, 12);
                } else {
                    composerScope18.R();
                }
                return Unit.a;
            case 18:
                ComposerScope composerScope19 = (ComposerScope) obj;
                int intValue19 = ((Integer) obj2).intValue();
                if (composerScope19.O(intValue19 & 1, (intValue19 & 3) != 2)) {
                    TextKt.b("New Password", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope19, 6, 0, 262142);
                } else {
                    composerScope19.R();
                }
                return Unit.a;
            case 19:
                ComposerScope composerScope20 = (ComposerScope) obj;
                int intValue20 = ((Integer) obj2).intValue();
                if (composerScope20.O(intValue20 & 1, (intValue20 & 3) != 2)) {
                    Icon.a(SearchIcons.G(), null, null, 0L, composerScope20, 48, 12);
                } else {
                    composerScope20.R();
                }
                return Unit.a;
            case 20:
                ComposerScope composerScope21 = (ComposerScope) obj;
                int intValue21 = ((Integer) obj2).intValue();
                if (composerScope21.O(intValue21 & 1, (intValue21 & 3) != 2)) {
                    // This is the same build-once pattern, cached in GamesIcons.a.
                    ImageVector icon4 = GamesIcons.a;
                    if (icon4 == null) {
                        ImageVectorBuilder imageVectorBuilder4 = new ImageVectorBuilder("Filled.Games", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i4 = ImageTint.a;
                        SolidPainter solidPainter4 = new SolidPainter(Colors.b);
                        PathBuilder pathBuilder4 = new PathBuilder(2);
                        pathBuilder4.k(15.0f, 7.5f);
                        pathBuilder4.o(2.0f);
                        pathBuilder4.g(9.0f);
                        pathBuilder4.p(5.5f);
                        pathBuilder4.j(3.0f, 3.0f);
                        pathBuilder4.j(3.0f, -3.0f);
                        pathBuilder4.c();
                        pathBuilder4.k(7.5f, 9.0f);
                        pathBuilder4.g(2.0f);
                        pathBuilder4.p(6.0f);
                        pathBuilder4.h(5.5f);
                        pathBuilder4.j(3.0f, -3.0f);
                        pathBuilder4.j(-3.0f, -3.0f);
                        pathBuilder4.c();
                        pathBuilder4.k(9.0f, 16.5f);
                        pathBuilder4.o(22.0f);
                        pathBuilder4.h(6.0f);
                        pathBuilder4.p(-5.5f);
                        pathBuilder4.j(-3.0f, -3.0f);
                        pathBuilder4.j(-3.0f, 3.0f);
                        pathBuilder4.c();
                        pathBuilder4.k(16.5f, 9.0f);
                        pathBuilder4.j(-3.0f, 3.0f);
                        pathBuilder4.j(3.0f, 3.0f);
                        pathBuilder4.g(22.0f);
                        pathBuilder4.o(9.0f);
                        pathBuilder4.h(-5.5f);
                        pathBuilder4.c();
                        ImageVectorBuilder.a(imageVectorBuilder4, pathBuilder4.a, solidPainter4);
                        icon4 = imageVectorBuilder4.b();
                        GamesIcons.a = icon4;
                    }
                    Icon.a(icon4, "Games", null, 0L, composerScope21, 48, 12);
                } else {
                    composerScope21.R();
                }
                return Unit.a;
            case 21:
                ComposerScope composerScope22 = (ComposerScope) obj;
                int intValue22 = ((Integer) obj2).intValue();
                if (composerScope22.O(intValue22 & 1, (intValue22 & 3) != 2)) {
                    TextKt.b("Premium", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope22, 6, 0, 262142);
                } else {
                    composerScope22.R();
                }
                return Unit.a;
            case 22:
                ComposerScope composerScope23 = (ComposerScope) obj;
                int intValue23 = ((Integer) obj2).intValue();
                if (composerScope23.O(intValue23 & 1, (intValue23 & 3) != 2)) {
                    Icon.a(SearchIcons.I(), "Search", null, 0L, composerScope23, 48, 12);
                } else {
                    composerScope23.R();
                }
                return Unit.a;
            case 23:
                ComposerScope composerScope24 = (ComposerScope) obj;
                int intValue24 = ((Integer) obj2).intValue();
                if (composerScope24.O(intValue24 & 1, (intValue24 & 3) != 2)) {
                    TextKt.b("Search", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope24, 6, 0, 262142);
                } else {
                    composerScope24.R();
                }
                return Unit.a;
            case 24:
                ComposerScope composerScope25 = (ComposerScope) obj;
                int intValue25 = ((Integer) obj2).intValue();
                if (composerScope25.O(intValue25 & 1, (intValue25 & 3) != 2)) {
                    Icon.a(AccountIcons.B(), "Account", null, 0L, composerScope25, 48, 12);
                } else {
                    composerScope25.R();
                }
                return Unit.a;
            case 25:
                ComposerScope composerScope26 = (ComposerScope) obj;
                int intValue26 = ((Integer) obj2).intValue();
                if (composerScope26.O(intValue26 & 1, (intValue26 & 3) != 2)) {
                    TextKt.b("Account", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope26, 6, 0, 262142);
                } else {
                    composerScope26.R();
                }
                return Unit.a;
            case 26:
                ComposerScope composerScope27 = (ComposerScope) obj;
                int intValue27 = ((Integer) obj2).intValue();
                if (composerScope27.O(intValue27 & 1, (intValue27 & 3) != 2)) {
                    // The placeholder color is ThemeColors field s, the same field case 28 uses
                    // for the clear icon. Changing that field recolours both.
                    TextKt.b("Search apps...", null, ((ThemeColors) composerScope27.j(ThemeLocals.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope27, 6, 0, 262138);
                } else {
                    composerScope27.R();
                }
                return Unit.a;
            case 27:
                ComposerScope composerScope28 = (ComposerScope) obj;
                int intValue28 = ((Integer) obj2).intValue();
                if (composerScope28.O(intValue28 & 1, (intValue28 & 3) != 2)) {
                    // This tint uses ThemeColors field a, while the clear icon beside it uses
                    // field s.
                    Icon.a(SearchIcons.I(), null, null, ((ThemeColors) composerScope28.j(ThemeLocals.a)).a, composerScope28, 48, 4);
                } else {
                    composerScope28.R();
                }
                return Unit.a;
            case 28:
                ComposerScope composerScope29 = (ComposerScope) obj;
                int intValue29 = ((Integer) obj2).intValue();
                if (composerScope29.O(intValue29 & 1, (intValue29 & 3) != 2)) {
                    Icon.a(CloseIcons.r(), "Clear search", null, ((ThemeColors) composerScope29.j(ThemeLocals.a)).s, composerScope29, 48, 4);
                } else {
                    composerScope29.R();
                }
                return Unit.a;
            // The default case is reached for index 29 and for any value outside 0 to 28. A wrong
            // index from a caller still draws "Games" instead of failing.
            default:
                ComposerScope composerScope30 = (ComposerScope) obj;
                int intValue30 = ((Integer) obj2).intValue();
                if (composerScope30.O(intValue30 & 1, (intValue30 & 3) != 2)) {
                    TextKt.b("Games", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope30, 6, 0, 262142);
                } else {
                    composerScope30.R();
                }
                return Unit.a;
        }
    }
}
