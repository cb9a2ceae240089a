/*
 * Base container in which subclasses supply b for single values and c for sets. setOf asks c for
 * the provider and calls get on it at once.
 */
package com.google.firebase.components;

import java.util.Set;

/**
 * A container that gives providers for single values and for sets of contributions.
 */
public abstract class a_2 implements ComponentContainer {

  public abstract <T> b.a.b.b.a_2<T> b(Class<T> anInterface);

  public abstract <T> b.a.b.b.a_2<Set<T>> c(Class<T> anInterface);

  @Override
  public <T> Set<T> setOf(Class<T> anInterface) {
    return c(anInterface).get();
  }
}
