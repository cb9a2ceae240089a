package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public class n extends a_2 {

  private final u e_3;

  private static final b.a.b.b.a_2<Set<Object>> a = m.a();
  private final Map<e<?>, v<?>> b = new HashMap<>();
  private final Map<Class<?>, v<?>> c = new HashMap<>();
  private final Map<Class<?>, v<Set<?>>> d = new HashMap<>();

  public n(Executor defaultExecutor, Iterable<j> registrars,
      e<?>... additionalComponents) {
    this.e_3 = new u(defaultExecutor);

    List<e<?>> components = new ArrayList<>();

    // The event bus is put in the same list as registrar components, so it goes through the same
    // check and lookup maps.
    components.add(e.a(this.e_3, u.class, b.a.b.a.d.class, b.a.b.a.c.class));

    for (j registrar : registrars) {
      components.addAll(registrar.getComponents());
    }

    Collections.addAll(components, additionalComponents);

    p.a(components);

    for (e<?> component : components) {
      b.put(component, new v<>(k.a(this, component)));
    }

    // a() fills the interface map c and then validates against it, so an unsatisfied dependency
    // throws w from this constructor.
    a();
    b();
  }

  static Object access$800(n runtime, e component) {
    return component.b().a(new x(component, runtime));
  }

  // Collects the values of all given providers into an unmodifiable set.
  static Set access$900(Set providers) {
    Set values = new HashSet<>();
    for (v provider : (Set<v>) providers) {
      values.add(provider.get());
    }
    return Collections.unmodifiableSet(values);
  }

  private void a() {
    for (Map.Entry<e<?>, v<?>> entry : b.entrySet()) {
      e<?> component = entry.getKey();
      if (component.g()) {
        v<?> provider = entry.getValue();
        for (Class<?> anInterface : component.c()) {
          // A later component offering the same interface overwrites an earlier one, and which
          // wins depends on HashMap iteration order.
          c.put(anInterface, provider);
        }
      }
    }

    c();
  }

  private void b() {
    Map<Class<?>, Set<v<?>>> set = new HashMap<>();

    for (Map.Entry<e<?>, v<?>> entry : b.entrySet()) {
      e<?> component = entry.getKey();
      // Components failing g() are grouped per interface so that several can share one interface.
      if (!component.g()) {
        v<?> provider = entry.getValue();
        for (Class<?> anInterface : component.c()) {
          if (!set.containsKey(anInterface)) {
            set.put(anInterface, new HashSet<v<?>>());
          }
          set.get(anInterface).add(provider);
        }
      }
    }
    for (Map.Entry<Class<?>, Set<v<?>>> entry : set.entrySet()) {
      d.put(entry.getKey(),
          new v<>(l.a(entry.getValue())));
    }
  }

  private void c() {
    for (e<?> component : b.keySet()) {
      for (q dependency : component.a()) {
        // Only dependencies with c() true are checked, and only against c. Interfaces found only
        // in d never satisfy them.
        if (dependency.c() && !c.containsKey(dependency.a())) {
          throw new w(
              String.format("Unsatisfied dependency for component %s: %s", component,
                  dependency.a()));
        }
      }
    }
  }

  /**
   * Components with e() are always created, and those with f() only when fromDefault is true.
   */
  public void a(boolean fromDefault) {
    for (Map.Entry<e<?>, v<?>> entry : b.entrySet()) {
      e<?> component = entry.getKey();
      v<?> provider = entry.getValue();
      if (component.e()) {
        provider.get();
      } else if (component.f() && fromDefault) {
        provider.get();
      }
    }
    // Queued events are flushed only after eager creation. Later calls find no queue and flush
    // nothing.
    e_3.a();
  }

  @Override
  public <T> b.a.b.b.a_2<T> b(final Class<T> anInterface) {
    com.google.android.gms.common.internal.r.a(anInterface, "Null interface requested.");
    // Returns null when no component in c provides the interface.
    return (b.a.b.b.a_2<T>) c.get(anInterface);
  }

  @Override
  public <T> b.a.b.b.a_2<Set<T>> c(Class<T> anInterface) {
    b.a.b.b.a_2<Set<T>> provider = (b.a.b.b.a_2) d.get(anInterface);
    if (provider != null) {
      return provider;
    }
    // Falls back to the shared static provider, so this method never returns null.
    return (b.a.b.b.a_2<Set<T>>) (b.a.b.b.a_2) a;
  }
}
