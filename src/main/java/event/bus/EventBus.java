/*
 * Static event relay: post passes an event to broadcaster, which calls onEvent on every listener
 * in activeListeners in array order, on the posting thread.
 */
package event.bus;

import java.util.ArrayList;
import java.util.List;

public final class EventBus {
  public static final Listener[] emptyListeners = new Listener[0];
  public static final List<Listener> listeners = new ArrayList<Listener>();
  public static volatile Listener[] activeListeners = emptyListeners;

  // Forwards every event to each currently active listener.
  public static final Listener broadcaster = new Listener() {
    @Override
    public void onEvent(String event, Object... data) {
      // One volatile read, so a concurrent replacement of the array doesn't affect this loop.
      Listener[] actives = activeListeners;

      for (Listener listener : actives)
        listener.onEvent(event, data);
    }
  };

  public static void post(String event, Object... data) {
    broadcaster.onEvent(event, data);
  }

  public abstract static class Listener {

    public final ThreadLocal<String> tag = new ThreadLocal<String>();

    public abstract void onEvent(String event, Object... data);

  }
}
