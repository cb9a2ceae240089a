/*
 * Adapts a runtime n and a component into a supplier, so code that expects b.a.b.b.a_2 can obtain
 * the instance. This class stores no result: each get call goes through n.createInstance again.
 */
package com.google.firebase.components;

/**
 * Provider that creates a component's instance through the runtime.
 */
final class ComponentInstanceProvider implements b.a.b.b.a_2 {
  /**
   * Set once in the constructor and passed back to the runtime on every get call.
   */
  private final n runtime;
  /**
   * The description handed to the runtime on each get; it stays fixed for the provider's life.
   */
  private final e component;

  private ComponentInstanceProvider(n runtime, e component) {
    this.runtime = runtime;
    this.component = component;
  }

  public static b.a.b.b.a_2 of(n runtime, e component) {
    return new ComponentInstanceProvider(runtime, component);
  }

  @Override
  public Object get() {
    // Each get call delegates to the runtime with the stored component.
    return n.createInstance(runtime, component);
  }
}
