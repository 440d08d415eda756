// Stand-in for Google Play services' tasks (not served by the registry): a task already done.
package com.google.android.gms.tasks;

public final class Tasks {
  private Tasks() {}

  public static <T> Task<T> forResult(T result) {
    return new Task<>(result);
  }
}
