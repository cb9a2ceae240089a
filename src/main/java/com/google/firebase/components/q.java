/*
 * Holds an interface plus two flags. The accessor names cross the field names: b() returns field c
 * (set) and c() returns field b (required). The constructor is package-private, so only code in
 * this package, such as Dependency, creates instances.
 */
package com.google.firebase.components;

/**
 * A dependency of a component on an interface, either on its single value or on the set of its
 * contributions.
 */
public class q {
  private final Class<?> a;
  private final boolean b;
  private final boolean c;

  q(Class<?> anInterface, boolean required, boolean set) {
    this.a = anInterface;
    this.b = required;
    this.c = set;
  }

  public Class<?> a() {
    return a;
  }

  /**
   * True when the dependency is on the set of contributions.
   */
  public boolean b() {
    return c;
  }

  /**
   * True when the runtime must provide the interface.
   */
  public boolean c() {
    return b;
  }
}
