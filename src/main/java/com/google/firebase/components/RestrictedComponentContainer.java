/*
 * Built per component from its declared dependencies, which are split into single-value interfaces
 * and set interfaces. Each request is checked against the matching set before it goes on to the
 * runtime n.
 */
package com.google.firebase.components;

import java.util.HashSet;
import java.util.Set;

/**
 * The container handed to a component's factory: it gives only the dependencies the component
 * declares, and throws w for any other.
 */
final class RestrictedComponentContainer extends a_2 {
  private final Set<Class<?>> values = new HashSet<>();
  private final Set<Class<?>> sets = new HashSet<>();
  private final n runtime;

  RestrictedComponentContainer(e<?> component, n runtime) {
    // A dependency goes into sets when its set flag b() is true and into values otherwise, so an
    // interface declared both ways lands in both.
    for (q dependency : component.a()) {
      (dependency.b() ? sets : values).add(dependency.a());
    }
    this.runtime = runtime;
  }

  @Override
  public <T> b.a.b.b.a_2<T> b(Class<T> anInterface) {
    // Only values is checked here. Asking for a single value of an interface declared only through
    // Dependency.setOf therefore throws.
    if (!values.contains(anInterface)) {
      throw new w("Attempting to request an undeclared dependency " + anInterface);
    }
    return runtime.b(anInterface);
  }

  @Override
  public <T> b.a.b.b.a_2<Set<T>> c(Class<T> anInterface) {
    if (!sets.contains(anInterface)) {
      throw new w("Attempting to request an undeclared dependency Set<" + anInterface + ">");
    }
    return runtime.c(anInterface);
  }
}
