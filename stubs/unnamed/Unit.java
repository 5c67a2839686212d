// Stands in for kotlin.Unit as R8 renamed it: the single value that a lambda body returns.
package unnamed;

/**
 * toString is Object's default here, unlike kotlin.Unit, which gives "kotlin.Unit".
 */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
