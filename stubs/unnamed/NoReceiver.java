// Stands in for kotlin's CallableReference.NoReceiver as R8 renamed it: the real NO_RECEIVER.
package unnamed;

public final class NoReceiver {
    public static final Object INSTANCE = kotlin.jvm.internal.CallableReference.NO_RECEIVER;
}
