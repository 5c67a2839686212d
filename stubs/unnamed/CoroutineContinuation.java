// Stands in for kotlin.coroutines.Continuation under a second R8 name.
package unnamed;

public interface CoroutineContinuation extends ContinuationHandle {
}
