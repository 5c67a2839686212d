/*
 * Registry that maps an event class to the handlers subscribed to it, each paired with
 * SameThreadExecutor.INSTANCE.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class SubscriberRegistry implements EventSubscriber, EventPublisher {
    public final HashMap subscribers;
    public ArrayDeque pendingEvents;

    public SubscriberRegistry() {
        SameThreadExecutor executor = SameThreadExecutor.INSTANCE;
        subscribers = new HashMap();
        pendingEvents = new ArrayDeque();
    }

    public final synchronized void subscribe(CollectionEventHandler handler) {
        // The inner ConcurrentHashMap for CollectionEvent is created on the first subscription;
        // synchronized makes this check-then-put atomic per registry. Subscribing the same handler
        // again overwrites its entry, so each handler is kept once.
        if (!this.subscribers.containsKey(CollectionEvent.class)) {
            this.subscribers.put(CollectionEvent.class, new ConcurrentHashMap());
        }
        ((ConcurrentHashMap) this.subscribers.get(CollectionEvent.class)).put(handler, SameThreadExecutor.INSTANCE);
    }
}
