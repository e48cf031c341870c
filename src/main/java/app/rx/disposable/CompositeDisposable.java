/*
 * Collects disposables so they can be disposed together. Each method checks the volatile flag
 * without the lock and again inside it. After dispose, add disposes each new item at once, and
 * removal calls return false.
 */
package app.rx.disposable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import app.reader.util.ReaderHelper;
import disposables.Disposable;
import errors.AllowedError;
import util.collect.ExceptionHelper;

public final class CompositeDisposable implements Disposable, DisposableContainer {
  public volatile boolean disposed;
  public List<Disposable> observers;

  /**
   * Creates the list lazily on the first add; the same item can be added twice.
   */
  @Override public boolean add(Disposable d) {
    if (!disposed) {
      synchronized (this) {
        if (!disposed) {
          List<Disposable> original = observers;
          if (original == null) {
            original = new LinkedList<>();
            observers = original;
          }
          original.add(d);
          return true;
        }
      }
    }
    // Reached only once the container is disposed, so a late item is not left undisposed.
    d.dispose();
    return false;
  }

  /**
   * Disposes d only if it was actually removed.
   */
  @Override public boolean remove(Disposable d) {
    if (removeIfPresent(d)) {
      d.dispose();
      return true;
    }
    return false;
  }

  /**
   * Removes without disposing; returns false when disposed, when nothing was ever added, or when d
   * is absent.
   */
  @Override public boolean removeIfPresent(Disposable d) {
    Objects.requireNonNull(d, "Disposable item is null");
    if (disposed) {
      return false;
    }

    synchronized (this) {
      if (disposed) {
        return false;
      }
      List<Disposable> disposables = observers;
      return disposables != null && disposables.remove(d);
    }
  }

  @Override public void dispose() {
    if (disposed) {
      return;
    }
    List<Disposable> disposables;
    // The list is swapped out under the lock and disposed outside it, so a child that calls remove
    // during disposal sees disposed and returns at once.
    synchronized (this) {
      if (disposed) {
        return;
      }
      disposed = true;
      disposables = observers;
      observers = null;
    }
    if (disposables == null) {
      return;
    }
    List<Throwable> errors = null;
    for (Disposable disposable : disposables) {
      try {
        disposable.dispose();
      } catch (Throwable ex) {
        // Each error goes through rethrowFatal and is then collected, so the remaining disposables
        // still run.
        ReaderHelper.rethrowFatal(ex);
        if (errors == null) {
          errors = new ArrayList<>();
        }
        errors.add(ex);
      }
    }

    // A single error is thrown through wrapOrThrow; two or more are wrapped together in one
    // AllowedError.
    if (errors != null) {
      if (errors.size() == 1) {
        throw ExceptionHelper.wrapOrThrow(errors.get(0));
      }
      throw new AllowedError(errors);
    }
  }
}
