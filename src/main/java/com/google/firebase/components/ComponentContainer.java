package com.google.firebase.components;

import java.util.Set;

/**
 * What a component factory receives to reach its dependencies.
 */
public interface ComponentContainer {
  <T> Set<T> setOf(Class<T> anInterface);
}
