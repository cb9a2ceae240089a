/*
 * Builds lazily created single-value components. The Builder starts with one provided interface,
 * collects dependencies and a factory, and build hands them to e with instantiation code 0 and
 * value flag true. q declares no equals, so the dependency HashSet keeps one copy only when the
 * same Dependency object is added twice.
 */
package com.google.firebase.components;

import java.util.HashSet;
import java.util.Set;

/**
 * A lazy single-value component, built with {@link #builder(Class)}.
 */
public class Component<T> extends e<T> {

  private Component(Set<Class<? super T>> interfaces, Set<q> dependencies,
      ComponentFactory factory) {
    // 0 marks lazy creation and true a single value, as read by e's accessors e, f and g.
    super(interfaces, dependencies, 0, true, factory);
  }

  public static <T> Builder<T> builder(Class<T> anInterface) {
    return new Builder<>(anInterface);
  }

  public static final class Builder<T> {
    private final Set<Class<? super T>> interfaces = new HashSet<>();
    private final Set<q> dependencies = new HashSet<>();
    private ComponentFactory factory;

    private Builder(Class<T> anInterface) {
      interfaces.add(anInterface);
    }

    public Builder<T> add(Dependency dependency) {
      dependencies.add(dependency);
      return this;
    }

    public Builder<T> factory(ComponentFactory factory) {
      this.factory = factory;
      return this;
    }

    /**
     * Each build passes the builder's current sets, and e copies them, so later add calls do not
     * change a component that is already built.
     */
    public Component<T> build() {
      return new Component<>(interfaces, dependencies, factory);
    }
  }
}
