/*
 * Callback that receives a CallResult and may return any object.
 */
package unnamed;

public interface ResultCallback {
    Object onResult(CallResult result);
}
