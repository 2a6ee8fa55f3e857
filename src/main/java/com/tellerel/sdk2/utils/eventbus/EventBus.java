/*
 * Process-wide string bus. Receivers register on one shared instance, and post calls each of them
 * in turn on the posting thread.
 */
package com.tellerel.sdk2.utils.eventbus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private static final EventBus instance = new EventBus();
    /**
     * A copy-on-write list, so receivers may register or unregister during post without breaking
     * the loop.
     */
    private final List<Receiver> receivers = new CopyOnWriteArrayList<>();

    public interface Receiver {
        void onEvent(String msg);
    }

    public static EventBus getInstance() {
        return instance;
    }

    public void register(Receiver receiver) {
        receivers.add(receiver);
    }

    public void unregister(Receiver receiver) {
        receivers.remove(receiver);
    }

    public void post(String msg) {
        for (Receiver receiver : receivers) {
            receiver.onEvent(msg);
        }
    }
}
