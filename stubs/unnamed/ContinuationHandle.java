// Stands in for kotlin.coroutines.Continuation as R8 renamed it; extends the real one.
package unnamed;

public interface ContinuationHandle extends kotlin.coroutines.Continuation<Object> {
}
