// Stand-in for Google Play services' tasks (not served by the registry): the outcome of some work.
package com.google.android.gms.tasks;

public class Task<T> {
  private final T result;

  Task(T result) {
    this.result = result;
  }

  public boolean isSuccessful() {
    return true;
  }

  public T getResult() {
    return result;
  }
}
