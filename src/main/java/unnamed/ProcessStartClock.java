/*
 * Records System.nanoTime once, when the class is first initialized.
 */
package unnamed;

public abstract class ProcessStartClock {
    public static final int ORIGIN;
    public static final long START_NANOS;

    static {
        ORIGIN = 0;
        START_NANOS = System.nanoTime();
    }
}
