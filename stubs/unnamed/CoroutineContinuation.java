package unnamed;

/** Stands in for kotlin.coroutines.Continuation under a second R8 name. */
public interface CoroutineContinuation extends ContinuationHandle {
}
