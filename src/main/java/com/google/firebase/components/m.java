package com.google.firebase.components;

import java.util.Collections;
import java.util.Set;

/**
 * Provider of the empty set, for interfaces nothing contributes to.
 */
final class m {
  private m() {
  }

  static b.a.b.b.a_2<Set<Object>> a() {
    return Collections::emptySet;
  }
}
