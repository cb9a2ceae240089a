/*
 * Finds dependency cycles by depth-first search. It first maps each provided interface to every
 * component that provides it. It then walks from each component through the providers of its
 * dependencies and throws w on reaching a component that is still on the current path.
 */
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rejects components whose dependencies form a cycle.
 */
final class CycleDetector {
  private CycleDetector() {
  }

  static void detect(List<e<?>> components) {
    Map<Class<?>, List<e<?>>> providers = new HashMap<>();
    for (e<?> component : components) {
      for (Class<?> anInterface : component.c()) {
        // A component that provides two interfaces is listed under both keys, and one key may list
        // several components, so every provider is followed.
        providers.computeIfAbsent(anInterface, key -> new ArrayList<>()).add(component);
      }
    }
    // Absent: not visited; false: on the current path; true: done.
    Map<e<?>, Boolean> visited = new HashMap<>();
    for (e<?> component : components) {
      visit(component, providers, visited);
    }
  }

  private static void visit(e<?> component, Map<Class<?>, List<e<?>>> providers,
      Map<e<?>, Boolean> visited) {
    Boolean done = visited.get(component);
    if (done != null) {
      if (!done) {
        // Example: A depends on an interface that B provides, and B depends on one that A
        // provides. Visiting A marks it false, then visits B, which reaches A while A is still
        // false and throws.
        throw new w("Dependency cycle detected: " + component);
      }
      return;
    }
    visited.put(component, false);
    for (q dependency : component.a()) {
      // An interface that no component provides yields an empty list and is skipped, so this check
      // does not report missing dependencies.
      for (e<?> provider : providers.getOrDefault(dependency.a(),
          Collections.<e<?>>emptyList())) {
        visit(provider, providers, visited);
      }
    }
    // A component is marked done only after all its providers return, so later visits from other
    // roots return at once.
    visited.put(component, true);
  }
}
