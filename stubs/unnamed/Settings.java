// Stands in for the settings object that R8 renamed Settings (OkHttp's HTTP/2 Settings, also used
// as a plain key): ten ids, each set or unset; members are added as callers need them.
package unnamed;

public class Settings {
    public int setFlags;
    public final int[] values = new int[10];

    /**
     * Ids outside 0..9 throw here; OkHttp ignores them.
     */
    public Settings set(int id, int value) {
        setFlags |= 1 << id;
        values[id] = value;
        return this;
    }

    /** The initial window size, 65535 when unset. */
    public int size() {
        return (setFlags & 1 << 7) != 0 ? values[7] : 65535;
    }
}
