package com.google.firebase.components;

/**
 * Provider that creates a component's instance through the runtime.
 */
final class k implements b.a.b.b.a_2 {
  /**
   * Set once in the constructor and passed back to the runtime on every get call.
   */
  private final n a;
  private final e b;

  private k(n runtime, e component) {
    this.a = runtime;
    this.b = component;
  }

  public static b.a.b.b.a_2 a(n runtime, e component) {
    return new k(runtime, component);
  }

  @Override
  public Object get() {
    // Each get call delegates to the runtime with the stored component.
    return n.access$800(a, b);
  }
}
