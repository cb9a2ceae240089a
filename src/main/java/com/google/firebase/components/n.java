/*
 * Builds a dependency container from component descriptors. The constructor gathers an EventBus
 * component first, then every registrar's components, then any extra ones, checks them with
 * CycleDetector, and wraps each in one Lazy provider. Components whose g() is true are indexed per
 * interface in lazyInstanceMap, and their required dependencies are checked against that map. The
 * rest are grouped per interface into lazySetMap. Lookups go through b() for a single provider and
 * c() for a set provider. a(boolean) resolves selected components eagerly and then enables event
 * publishing.
 */
package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public class n extends a_2 {

  /**
   * Created in the constructor from the executor it receives, and also registered as a component
   * so other components can depend on it.
   */
  private final EventBus eventBus;

  /**
   * Returned by c() for interfaces that no set component provides, so callers of c() get an empty
   * set rather than null.
   */
  private static final b.a.b.b.a_2<Set<Object>> EMPTY_PROVIDER = EmptySetProvider.of();
  /**
   * One Lazy per component, built once in the constructor; the same Lazy object is the one placed
   * into lazyInstanceMap or collected for lazySetMap.
   */
  private final Map<e<?>, Lazy<?>> componentProviders = new HashMap<>();
  private final Map<Class<?>, Lazy<?>> lazyInstanceMap = new HashMap<>();
  private final Map<Class<?>, Lazy<Set<?>>> lazySetMap = new HashMap<>();

  public n(Executor defaultExecutor, Iterable<j> registrars,
      e<?>... additionalComponents) {
    this.eventBus = new EventBus(defaultExecutor);

    List<e<?>> components = new ArrayList<>();

    // The container's own EventBus is added before any registrar output, exposed under EventBus
    // and two further interfaces.
    components.add(e.a(this.eventBus, EventBus.class, b.a.b.a.d.class, b.a.b.a.c.class));

    for (j registrar : registrars) {
      components.addAll(registrar.getComponents());
    }

    Collections.addAll(components, additionalComponents);

    // Runs over the full list before any provider is created.
    CycleDetector.detect(components);

    for (e<?> component : components) {
      componentProviders.put(component, new Lazy<>(ComponentInstanceProvider.of(this, component)));
    }

    // processInstanceComponents() fills lazyInstanceMap and then validates against it, so an
    // unsatisfied dependency throws w from this constructor.
    processInstanceComponents();
    processSetComponents();
  }

  static Object createInstance(n runtime, e component) {
    // The factory from b() receives a RestrictedComponentContainer wrapping this runtime, not the
    // runtime itself.
    return component.b().create(new RestrictedComponentContainer(component, runtime));
  }

  // Collects the values of all given providers into an unmodifiable set.
  static Set collectValues(Set providers) {
    // Backed by a HashSet, so values that are equal collapse to one entry before the set is made
    // read-only.
    Set values = new HashSet<>();
    for (Lazy provider : (Set<Lazy>) providers) {
      values.add(provider.get());
    }
    return Collections.unmodifiableSet(values);
  }

  private void processInstanceComponents() {
    for (Map.Entry<e<?>, Lazy<?>> entry : componentProviders.entrySet()) {
      e<?> component = entry.getKey();
      // g() selects the single-instance index; components where it is false are handled in
      // processSetComponents().
      if (component.g()) {
        Lazy<?> provider = entry.getValue();
        for (Class<?> anInterface : component.c()) {
          // If two instance components list the same interface, the later put wins, and which one
          // is later depends on HashMap iteration order.
          lazyInstanceMap.put(anInterface, provider);
        }
      }
    }

    validateDependencies();
  }

  private void processSetComponents() {
    Map<Class<?>, Set<Lazy<?>>> set = new HashMap<>();

    for (Map.Entry<e<?>, Lazy<?>> entry : componentProviders.entrySet()) {
      e<?> component = entry.getKey();
      if (!component.g()) {
        Lazy<?> provider = entry.getValue();
        for (Class<?> anInterface : component.c()) {
          // A provider set is created the first time an interface is seen; every later set
          // component for that interface is added to it.
          if (!set.containsKey(anInterface)) {
            set.put(anInterface, new HashSet<Lazy<?>>());
          }
          set.get(anInterface).add(provider);
        }
      }
    }
    for (Map.Entry<Class<?>, Set<Lazy<?>>> entry : set.entrySet()) {
      // Each interface gets one Lazy over SetOfValuesProvider, built from that interface's grouped
      // providers.
      lazySetMap.put(entry.getKey(),
          new Lazy<>(SetOfValuesProvider.of(entry.getValue())));
    }
  }

  private void validateDependencies() {
    for (e<?> component : componentProviders.keySet()) {
      for (q dependency : component.a()) {
        // Only dependencies with c() true are checked, and only against lazyInstanceMap.
        // Interfaces found only in lazySetMap never satisfy them.
        if (dependency.c() && !lazyInstanceMap.containsKey(dependency.a())) {
          throw new w(
              String.format("Unsatisfied dependency for component %s: %s", component,
                  dependency.a()));
        }
      }
    }
  }

  /**
   * Components with e() true are always resolved. Those with f() true are resolved only when
   * fromDefault is true. Event publishing is switched on after this loop, once eager resolution is
   * done.
   */
  public void a(boolean fromDefault) {
    for (Map.Entry<e<?>, Lazy<?>> entry : componentProviders.entrySet()) {
      e<?> component = entry.getKey();
      Lazy<?> provider = entry.getValue();
      if (component.e()) {
        provider.get();
      } else if (component.f() && fromDefault) {
        provider.get();
      }
    }
    eventBus.enablePublishingAndFlushPending();
  }

  @Override
  public <T> b.a.b.b.a_2<T> b(final Class<T> anInterface) {
    Preconditions.checkNotNull(anInterface, "Null interface requested.");
    // Returns null when no component in lazyInstanceMap provides the interface.
    return (b.a.b.b.a_2<T>) lazyInstanceMap.get(anInterface);
  }

  @Override
  public <T> b.a.b.b.a_2<Set<T>> c(Class<T> anInterface) {
    // Raw casts bridge the stored Lazy<Set<?>> to the caller's requested element type.
    b.a.b.b.a_2<Set<T>> provider = (b.a.b.b.a_2) lazySetMap.get(anInterface);
    if (provider != null) {
      return provider;
    }
    return (b.a.b.b.a_2<Set<T>>) (b.a.b.b.a_2) EMPTY_PROVIDER;
  }
}
