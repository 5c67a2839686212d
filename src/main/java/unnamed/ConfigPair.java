/*
 * Immutable pair of an int limit and an enabled flag; DEFAULT has limit 0 and is disabled.
 */
package unnamed;

public final class ConfigPair {

    public static final ConfigPair DEFAULT = new ConfigPair(0, false);
    public final boolean enabled;
    public final int limit;

    public ConfigPair(int limit, boolean enabled) {
        this.enabled = enabled;
        this.limit = limit;
    }
}
