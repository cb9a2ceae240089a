package b.a.b.a;

import java.util.concurrent.Executor;

/**
 * Subscribes handlers to an event type, on the default or a given executor.
 */
public interface d {
  <T> void a(Class<T> type, b_2<? super T> handler);

  <T> void a(Class<T> type, Executor executor, b_2<? super T> handler);
}
