/*
 * Returns a supplier that calls n.collectValues on the given Lazy providers on every get; no
 * result is kept here.
 */
package com.google.firebase.components;

import java.util.Set;

/**
 * Provider of the set of values of several providers.
 */
final class SetOfValuesProvider {
  private SetOfValuesProvider() {
  }

  static b.a.b.b.a_2<Set<?>> of(Set<Lazy<?>> providers) {
    return () -> n.collectValues(providers);
  }
}
