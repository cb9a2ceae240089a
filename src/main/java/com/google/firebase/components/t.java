package com.google.firebase.components;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Task that hands one event to one subscriber.
 */
final class t {
  private t() {
  }

  static Runnable a(Map.Entry<b.a.b.a.b_2<Object>, Executor> entry, b.a.b.a.a_2<?> event) {
    return () -> u.access$800(entry, event);
  }
}
