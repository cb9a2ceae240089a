/*
 * Generic supplier that the component code below returns for values, empty sets and collected
 * sets.
 */
package b.a.b.b;

/**
 * Supplies an instance on demand.
 */
public interface a_2<T> {
  T get();
}
