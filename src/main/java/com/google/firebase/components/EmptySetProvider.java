/*
 * Supplies an empty set for an interface that nothing contributes to. Each get returns
 * Collections.emptySet, which is immutable, so callers cannot add to it.
 */
package com.google.firebase.components;

import java.util.Collections;
import java.util.Set;

/**
 * Provider of the empty set, for interfaces nothing contributes to.
 */
final class EmptySetProvider {
  private EmptySetProvider() {
  }

  static b.a.b.b.a_2<Set<Object>> of() {
    return Collections::emptySet;
  }
}
