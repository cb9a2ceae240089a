/*
 * Double-checked lazy holder. The volatile field starts at a private sentinel, so a null returned
 * by the provider is stored and returned like any other value, and the provider runs at most once.
 */
package com.google.firebase.components;

/**
 * Calls the wrapped provider once and keeps its value.
 */
class Lazy<T> implements b.a.b.b.a_2<T> {
  private static final Object NONE = new Object();

  private volatile Object instance = NONE;
  private b.a.b.b.a_2<T> provider;

  Lazy(b.a.b.b.a_2<T> provider) {
    this.provider = provider;
  }

  @Override
  public T get() {
    Object value = instance;
    if (value == NONE) {
      synchronized (this) {
        // Read again under the lock, because another thread may have filled the field between the
        // first check and taking the lock.
        value = instance;
        if (value == NONE) {
          value = provider.get();
          instance = value;
          // Dropping the provider releases it once the value is kept.
          provider = null;
        }
      }
    }
    return (T) value;
  }
}
