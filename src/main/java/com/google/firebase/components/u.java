package com.google.firebase.components;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Events published before a() is called are queued, and a() drains them once and switches to
 * direct delivery.
 */
class u implements b.a.b.a.d, b.a.b.a.c {

  private final Map<Class<?>, ConcurrentHashMap<b.a.b.a.b_2<Object>, Executor>> a;
  private final Executor c;
  /**
   * Non-null until a() runs. Null means events are delivered immediately.
   */
  private Queue<b.a.b.a.a_2<?>> b;

  u(Executor executor) {
    this.a = new HashMap<>();
    this.b = new ArrayDeque<>();
    this.c = executor;
  }

  @Override
  public <T> void a(Class<T> type, b.a.b.a.b_2<? super T> handler) {
    a(type, c, handler);
  }

  @Override
  public synchronized <T> void a(Class<T> type, Executor executor, b.a.b.a.b_2<? super T> handler) {
    com.google.android.gms.common.internal.r.a(type);
    com.google.android.gms.common.internal.r.a(handler);
    com.google.android.gms.common.internal.r.a(executor);
    if (!a.containsKey(type)) {
      a.put(type, new ConcurrentHashMap<b.a.b.a.b_2<Object>, Executor>());
    }
    // Registering the same handler again for a type replaces its executor.
    a.get(type).put((b.a.b.a.b_2<Object>) handler, executor);
  }

  void a() {
    Queue<b.a.b.a.a_2<?>> events = null;
    synchronized (this) {
      if (b != null) {
        events = b;
        // The queue is taken under the lock and dispatched outside it. An event published during
        // the drain goes out directly and can overtake queued ones.
        b = null;
      }
    }
    if (events != null) {
      for (b.a.b.a.a_2<?> event : events) {
        a(event);
      }
    }
  }

  public void a(b.a.b.a.a_2<?> event) {
    com.google.android.gms.common.internal.r.a(event);
    synchronized (this) {
      if (b != null) {
        b.add(event);
        return;
      }
    }

    for (Map.Entry<b.a.b.a.b_2<Object>, Executor> entry : b(event)) {
      entry.getValue().execute(t.a(entry, event));
    }
  }

  private synchronized Set<Map.Entry<b.a.b.a.b_2<Object>, Executor>> b(
      b.a.b.a.a_2<?> event) {
    // Lookup uses the exact class key, so handlers registered for a supertype are not found.
    Map<b.a.b.a.b_2<Object>, Executor> subscribers = a.get(event.b());
    // This is the live entry set of a ConcurrentHashMap, iterated without the lock, and
    // subscriptions added meanwhile may or may not be seen.
    return subscribers == null
        ? Collections.<Map.Entry<b.a.b.a.b_2<Object>, Executor>>emptySet()
        : subscribers.entrySet();
  }

  static void access$800(Map.Entry entry,
      b.a.b.a.a_2 event) {
    ((b.a.b.a.b_2<Object>) entry.getKey()).a(event);
  }

}
