/*
 * Queue that is always empty: poll gives null, offer throws, and dispose and clear do nothing.
 */
package app.rx.disposable;

import queue.QueueDisposable;

public enum EmptyQueue implements QueueDisposable<Object> {
  INSTANCE, NEVER;

  @Override public void dispose() {
    // fake sink interface
  }

  @Override public void clear() {
    // fake sink interface
  }

  @Override public int requestFusion(int mode) {
    // Keeps only bit 2 of the requested mode: 3 gives 2, and 1 gives 0.
    return mode & 2;
  }

  @Override public boolean offer(Object value) {
    throw new UnsupportedOperationException("Should not be called!");
  }

  @Override public boolean isEmpty() {
    return true;
  }

  @Override public Object poll() throws Exception {
    return null;
  }
}
