package unnamed;

/**
 * Republishes nine shapes from ShapeValues as static defaults, copied once when the class is
 * initialized.
 */
public abstract class PercentDefaults {
    public static final CornerShape defaultStyleA;
    public static final CornerShape defaultStyleB;
    public static final CornerShape defaultStyleC;
    public static final CornerShape defaultStyleD;
    public static final CornerShape defaultStyleE;
    public static final CornerShape defaultStyleF;
    public static final CornerShape defaultStyleG;
    public static final CornerShape defaultStyleH;
    public static final BasicShape defaultStyleI;

    static {
        defaultStyleA = ShapeValues.styleA;
        defaultStyleB = ShapeValues.styleB;
        defaultStyleC = ShapeValues.styleC;
        defaultStyleD = ShapeValues.styleD;
        defaultStyleE = ShapeValues.styleE;
        defaultStyleF = ShapeValues.styleF;
        defaultStyleG = ShapeValues.styleG;
        defaultStyleH = ShapeValues.styleH;
        defaultStyleI = ShapeValues.styleI;
        // The bounds checked here are the literals 0 and 100, both inside [0, 100], so this
        // condition is false and raise is not reached.
        if (0.0f > 100.0f || 100.0f > 100.0f) {
            ErrorUtils.raise("The percent should be in the range of [0, 100]");
        }
    }
}
