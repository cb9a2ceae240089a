package com.google.firebase.components;

import java.util.Set;

/**
 * Provider of the set of values of several providers.
 */
final class l {
  private l() {
  }

  static b.a.b.b.a_2<Set<?>> a(Set<v<?>> providers) {
    return () -> n.access$900(providers);
  }
}
