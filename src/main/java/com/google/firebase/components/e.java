/*
 * Immutable description of a component. The constructor copies the interface and dependency sets
 * into unmodifiable sets, so later changes to the caller's sets do not reach it. The accessors
 * give the dependencies (a), the factory (b) and the interfaces (c); e and f test the
 * instantiation code, and g returns the value flag.
 */
package com.google.firebase.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Describes a component: the interfaces it provides, its dependencies, its factory and when it is
 * created.
 */
public class e<T> {
  private final Set<Class<? super T>> a;
  private final Set<q> b;
  /**
   * 0 lazy, 1 always created on start, 2 created on start of the default app only.
   */
  private final int c;
  /**
   * True for a single value per interface, false for a contribution to a set.
   */
  private final boolean d;
  private final ComponentFactory f;

  public e(Set<Class<? super T>> interfaces, Set<q> dependencies, int instantiation,
      boolean value, ComponentFactory factory) {
    this.a = Collections.unmodifiableSet(new HashSet<>(interfaces));
    this.b = Collections.unmodifiableSet(new HashSet<>(dependencies));
    this.c = instantiation;
    this.d = value;
    this.f = factory;
  }

  /**
   * A lazy single-value component that always gives the given instance.
   */
  @SafeVarargs
  public static <T> e<T> a(T instance, Class<T> anInterface, Class<? super T>... more) {
    Set<Class<? super T>> interfaces = new HashSet<>();
    interfaces.add(anInterface);
    // Duplicates among anInterface and more collapse into one entry in the HashSet.
    Collections.addAll(interfaces, more);
    // Instantiation 0 and value true. The factory ignores the container and returns the captured
    // instance, so every creation yields that same object.
    return new e<>(interfaces, Collections.<q>emptySet(), 0, true, container -> instance);
  }

  public Set<q> a() {
    return b;
  }

  public ComponentFactory b() {
    return f;
  }

  public Set<Class<? super T>> c() {
    return a;
  }

  public boolean e() {
    // Any code other than 1 or 2, including 0, makes both e and f return false.
    return c == 1;
  }

  public boolean f() {
    return c == 2;
  }

  public boolean g() {
    return d;
  }

  @Override
  public String toString() {
    return "Component<" + a + ">";
  }
}
