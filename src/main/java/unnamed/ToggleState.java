package unnamed;

/**
 * Holds one flag, fixed at construction.
 */
public final class ToggleState {
    public final boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }
}
