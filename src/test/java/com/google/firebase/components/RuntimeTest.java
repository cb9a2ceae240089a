/*
 * Runs n over descriptors made by component and asserts four things. A factory may read only the
 * types it lists as q dependencies. A dependency on a type nothing provides, or two descriptors
 * that depend on each other, makes the constructor throw w. The instantiation value decides which
 * factories run at a(false) and at a(true). An event published before a(false) reaches its handler
 * only afterwards.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;

public class RuntimeTest {

  private static <T> e<T> component(Class<T> type, int instantiation, ComponentFactory factory,
      q... dependencies) {
    // A dependency listed twice collapses into one entry of the HashSet.
    return new e<T>(Collections.singleton(type), new HashSet<>(Arrays.asList(dependencies)),
        instantiation, true, factory);
  }

  @Test
  public void factoryGetsItsDeclaredDependenciesOnly() {
    // The Integer factory declares String and gets 5, the length of "kanji". The Long factory
    // reads String without declaring it, so its get must throw w.
    n runtime = new n(Runnable::run, Collections.emptyList(),
        component(String.class, 0, c -> "kanji"),
        component(Integer.class, 0, c -> ((a_2) c).b(String.class).get().length(),
            new q(String.class, true, false)),
        component(Long.class, 0, c -> ((a_2) c).b(String.class).get()));

    assertEquals(Integer.valueOf(5), runtime.b(Integer.class).get());
    assertThrows(w.class, () -> runtime.b(Long.class).get());
  }

  @Test
  public void unsatisfiedRequiredDependencyOrCycleIsRejected() {
    assertThrows(w.class, () -> new n(Runnable::run, Collections.emptyList(),
        component(String.class, 0, c -> "", new q(Long.class, true, false))));

    // String and Integer each depend on the other, and the exception message must mention the
    // cycle.
    w cycle = assertThrows(w.class, () -> new n(Runnable::run, Collections.emptyList(),
        component(String.class, 0, c -> "", new q(Integer.class, true, false)),
        component(Integer.class, 0, c -> 1, new q(String.class, true, false))));
    assertTrue(cycle.getMessage().contains("cycle"));
  }

  @Test
  public void eagerComponentsAreCreatedOnStart() {
    List<String> created = new ArrayList<>();
    // Instantiation 1 is expected to run at a(false), 2 only once a(true) is called, and 0 not at
    // all here.
    j registrar = () -> Arrays.<e<?>>asList(
        component(String.class, 1, c -> created.add("always")),
        component(Integer.class, 2, c -> created.add("default app")),
        component(Long.class, 0, c -> created.add("lazy")));
    n runtime = new n(Runnable::run, Collections.singletonList(registrar));

    runtime.a(false);
    assertEquals(Arrays.asList("always"), created);
    runtime.a(true);
    assertEquals(Arrays.asList("always", "default app"), created);
  }

  @Test
  public void eventsPublishedBeforeStartAreDeliveredAfter() {
    n runtime = new n(Runnable::run, Collections.emptyList());
    List<Object> delivered = new ArrayList<>();
    runtime.b(b.a.b.a.d.class).get().a(String.class, delivered::add);
    b.a.b.a.a_2<String> event = new b.a.b.a.a_2<>(String.class);

    // Nothing reaches the handler added through d until a(false), and then the event published
    // through c arrives once.
    runtime.b(b.a.b.a.c.class).get().a(event);
    assertTrue(delivered.isEmpty());
    runtime.a(false);
    assertEquals(Collections.singletonList(event), delivered);
  }
}
