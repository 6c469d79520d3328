package app.data;

public interface Callback {
  void onResult(Object place);
}
