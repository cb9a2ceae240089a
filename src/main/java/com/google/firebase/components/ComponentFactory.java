/*
 * Callback that builds one component's instance, given a container to reach its dependencies.
 */
package com.google.firebase.components;

/**
 * Creates a component's instance from the container of its dependencies.
 */
public interface ComponentFactory {
  Object create(ComponentContainer container);
}
