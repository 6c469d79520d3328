/*
 * Hands one result of type T back to the caller.
 */
package app.data;

public interface Callback<T> {
  void onResult(T result);
}
