/*
 * Exposes the shared ConfigDefaults instance as a constant named DEFAULT.
 */
package unnamed;

public interface Defaults {
    ConfigDefaults DEFAULT = ConfigDefaults.INSTANCE;
}
