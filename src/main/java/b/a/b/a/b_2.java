/*
 * Callback the bus calls once for each event delivered to it.
 */
package b.a.b.a;

/**
 * Handles events of one type.
 */
public interface b_2<T> {
  void a(a_2<T> event);
}
