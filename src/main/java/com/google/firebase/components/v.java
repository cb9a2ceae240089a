package com.google.firebase.components;

/**
 * Calls the wrapped provider once and keeps its value.
 */
class v<T> implements b.a.b.b.a_2<T> {
  private static final Object NONE = new Object();

  private volatile Object a = NONE;
  private b.a.b.b.a_2<T> b;

  v(b.a.b.b.a_2<T> provider) {
    this.b = provider;
  }

  @Override
  public T get() {
    Object value = a;
    if (value == NONE) {
      synchronized (this) {
        value = a;
        if (value == NONE) {
          value = b.get();
          a = value;
          b = null;
        }
      }
    }
    return (T) value;
  }
}
