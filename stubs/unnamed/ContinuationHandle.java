package unnamed;

/** Stands in for kotlin.coroutines.Continuation as R8 renamed it; extends the real one. */
public interface ContinuationHandle extends kotlin.coroutines.Continuation<Object> {
}
