/*
 * Binds one handler entry and one event into a Runnable, so an executor can run EventBus.deliver
 * later.
 */
package com.google.firebase.components;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Task that hands one event to one subscriber.
 */
final class EventDelivery {
  private EventDelivery() {
  }

  static Runnable of(Map.Entry<b.a.b.a.b_2<Object>, Executor> entry, b.a.b.a.a_2<?> event) {
    return () -> EventBus.deliver(entry, event);
  }
}
