/*
 * Function object, exposed through the shared MAX instance, that converts two Numbers with
 * intValue and returns the larger one boxed as an Integer.
 */
package unnamed;

public final class IntMaxFunction extends FunctionRef implements PairFunction {
    public static final IntMaxFunction MAX = new IntMaxFunction(2, IntMath.class, "max", "max(II)I", 1);

    @Override
    public final Object invoke(Object first, Object second) {
        int a = ((Number) first).intValue();
        int b = ((Number) second).intValue();

        return Math.max(a, b);
    }

    public IntMaxFunction(int argCount, Class ownerFKClass, String functionName, String signature, int flags) {
        super(argCount, ownerFKClass, functionName, signature, flags);
    }
}
