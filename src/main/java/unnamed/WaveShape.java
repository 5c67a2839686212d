/*
 * Enumerates two wave shapes, Lsq2 and Impulse, in that ordinal order.
 */
package unnamed;

public enum WaveShape {
    Lsq2,
    Impulse;

    WaveShape() {
    }
}
