/*
 * The publishing side of the bus, kept apart from the subscribing interface d.
 */
package b.a.b.a;

/**
 * Publishes events to their subscribers.
 */
public interface c {
  void a(a_2<?> event);
}
