/*
 * The constructor is private, so setOf is the only way shown to make a Dependency, and it always
 * yields an optional set dependency.
 */
package com.google.firebase.components;

/**
 * A dependency declared through {@link Component.Builder#add(Dependency)}.
 */
public final class Dependency extends q {

  private Dependency(Class<?> anInterface, boolean required, boolean set) {
    super(anInterface, required, set);
  }

  /**
   * An optional dependency on every contribution to the interface; the set may be empty.
   */
  public static Dependency setOf(Class<?> anInterface) {
    // The arguments map to q's interface, required and set fields, in that order.
    return new Dependency(anInterface, false, true);
  }
}
