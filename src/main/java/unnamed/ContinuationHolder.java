/*
 * Immutable wrapper exposing one TwoArgFunction given at construction.
 */
package unnamed;

public final class ContinuationHolder {
    public final TwoArgFunction continuation;

    public ContinuationHolder(TwoArgFunction continuation) {
        this.continuation = continuation;
    }
}
