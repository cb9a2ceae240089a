/*
 * Routes each event to the handlers registered for its exact class, each handler with its own
 * executor. Subscribing and the switch away from queueing hold the bus's monitor, but delivery
 * runs outside it. Delivery hands one EventDelivery task per handler to that handler's executor.
 * Because publishing only queues until enablePublishingAndFlushPending runs, handlers registered
 * before that call still receive the early events.
 */
package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Events published before enablePublishingAndFlushPending() is called are queued, and that call
 * drains them once and switches to direct delivery.
 */
class EventBus implements b.a.b.a.d, b.a.b.a.c {

  /**
   * The outer HashMap is touched only inside synchronized methods. The inner maps are concurrent,
   * so delivery can iterate them without the lock. Each inner key is a handler and its value the
   * executor it runs on.
   */
  private final Map<Class<?>, ConcurrentHashMap<b.a.b.a.b_2<Object>, Executor>> handlerMap;
  private final Executor defaultExecutor;
  /**
   * Non-null until enablePublishingAndFlushPending() runs. Null means events are delivered
   * immediately.
   */
  private Queue<b.a.b.a.a_2<?>> pendingEvents;

  EventBus(Executor executor) {
    this.handlerMap = new HashMap<>();
    this.pendingEvents = new ArrayDeque<>();
    this.defaultExecutor = executor;
  }

  @Override
  public <T> void a(Class<T> type, b.a.b.a.b_2<? super T> handler) {
    // Uses the executor given to the constructor; the overload below does the checks and the
    // locking.
    a(type, defaultExecutor, handler);
  }

  @Override
  public synchronized <T> void a(Class<T> type, Executor executor, b.a.b.a.b_2<? super T> handler) {
    // A null type, handler or executor fails here, before the map is changed.
    Preconditions.checkNotNull(type);
    Preconditions.checkNotNull(handler);
    Preconditions.checkNotNull(executor);
    if (!handlerMap.containsKey(type)) {
      handlerMap.put(type, new ConcurrentHashMap<b.a.b.a.b_2<Object>, Executor>());
    }
    // Registering the same handler again for a type replaces its executor.
    handlerMap.get(type).put((b.a.b.a.b_2<Object>) handler, executor);
  }

  void enablePublishingAndFlushPending() {
    // Stays null if the queue was already taken, so a second call delivers nothing and returns.
    Queue<b.a.b.a.a_2<?>> events = null;
    synchronized (this) {
      if (pendingEvents != null) {
        events = pendingEvents;
        // The queue is taken under the lock and dispatched outside it. An event published during
        // the drain goes out directly and can overtake queued ones.
        pendingEvents = null;
      }
    }
    if (events != null) {
      // pendingEvents is now null, so a(event) delivers each queued event instead of queueing it
      // again, and it does so in publish order.
      for (b.a.b.a.a_2<?> event : events) {
        a(event);
      }
    }
  }

  public void a(b.a.b.a.a_2<?> event) {
    // A null event is rejected before it can reach the queue.
    Preconditions.checkNotNull(event);
    synchronized (this) {
      if (pendingEvents != null) {
        pendingEvents.add(event);
        return;
      }
    }

    // Each handler gets a separate task on its own executor, so the order across handlers depends
    // on those executors. An event type with no handlers does nothing.
    for (Map.Entry<b.a.b.a.b_2<Object>, Executor> entry : getHandlers(event)) {
      entry.getValue().execute(EventDelivery.of(entry, event));
    }
  }

  private synchronized Set<Map.Entry<b.a.b.a.b_2<Object>, Executor>> getHandlers(
      b.a.b.a.a_2<?> event) {
    // Lookup uses the exact class key, so handlers registered for a supertype are not found.
    Map<b.a.b.a.b_2<Object>, Executor> subscribers = handlerMap.get(event.b());
    // This is the live entry set of a ConcurrentHashMap, iterated without the lock, and
    // subscriptions added meanwhile may or may not be seen.
    return subscribers == null
        ? Collections.<Map.Entry<b.a.b.a.b_2<Object>, Executor>>emptySet()
        : subscribers.entrySet();
  }

  /**
   * Raw parameters let the Runnable pass any entry. The unchecked cast relies on the entry having
   * come from the handler map of that event's type.
   */
  static void deliver(Map.Entry entry,
      b.a.b.a.a_2 event) {
    ((b.a.b.a.b_2<Object>) entry.getKey()).a(event);
  }

}
