// Stands in for kotlin.Unit under a second R8 name.
package unnamed;

/**
 * toString is Object's default here, unlike kotlin.Unit, which gives "kotlin.Unit".
 */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
