package unnamed;

/** Stands in for kotlin's CallableReference.NoReceiver as R8 renamed it: the real NO_RECEIVER. */
public final class NoReceiver {
    public static final Object INSTANCE = kotlin.jvm.internal.CallableReference.NO_RECEIVER;
}
