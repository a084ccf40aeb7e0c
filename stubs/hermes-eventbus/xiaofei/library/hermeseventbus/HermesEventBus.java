// Stand-in for HermesEventBus: the app runs in one process, so each call is handed on to a greenrobot EventBus.
package xiaofei.library.hermeseventbus;

import org.greenrobot.eventbus.EventBus;

public class HermesEventBus {

    private static final HermesEventBus DEFAULT = new HermesEventBus();

    private volatile EventBus bus = EventBus.builder().build();

    public static HermesEventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return bus.isRegistered(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }

    public void postSticky(Object event) {
        bus.postSticky(event);
    }

    public <T> T removeStickyEvent(Class<T> eventType) {
        return bus.removeStickyEvent(eventType);
    }

    public void removeAllStickyEvents() {
        bus.removeAllStickyEvents();
    }

    /** Drops the bus with all its subscribers and sticky events; later calls use a fresh one. */
    public void destroy() {
        bus = EventBus.builder().build();
    }
}
