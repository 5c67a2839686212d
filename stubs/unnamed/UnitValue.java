package unnamed;

/** Stands in for kotlin.Unit under a second R8 name. */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
