/*
 * An event carries only its type's Class object; the bus uses that object as the key for picking
 * handlers.
 */
package b.a.b.a;

/**
 * An event published on the event bus, delivered to the handlers of its type.
 */
public final class a_2<T> {
  private final Class<T> a;

  public a_2(Class<T> type) {
    this.a = type;
  }

  public Class<T> b() {
    return a;
  }
}
