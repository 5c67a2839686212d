// Stands in for Compose UI's PointerInputEventHandler (the pointer input block's interface), which
// the stand-in never runs.
package androidx.compose.ui.input.pointer;

/**
 * This declares no invoke, unlike Compose's interface.
 */
public interface PointerInputEventHandler {
}
