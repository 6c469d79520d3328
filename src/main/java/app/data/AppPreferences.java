/*
 * Keeps one shared wrapper around a private SharedPreferences file and exposes typed getters and
 * setters for account details, the session token and its validity value, per-place ratings and
 * several flags. Every setter goes through a private put helper that opens an editor and applies a
 * single key asynchronously. A read right after a write therefore sees the new value from memory
 * while the disk write may still be pending. The sync flag is the exception: it lives only in a
 * field and never reaches the file.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
  
  /**
   * Created by the first getInstance call; later calls ignore their Context argument and return
   * this same object.
   */
  private static AppPreferences instance;
  private final SharedPreferences prefs;

  /**
   * Starts as true in every new process, because nothing loads it from or saves it to the
   * preferences file.
   */
  private Boolean syncEnabled = true;

  private AppPreferences(Context context) {
    prefs = context.getSharedPreferences("aycm_preferences", Context.MODE_PRIVATE);
  }

  /**
   * Synchronized so that two threads cannot both see null and each build a wrapper.
   */
  public static synchronized AppPreferences getInstance(Context context) {
    if (instance == null) {
      instance = new AppPreferences(context);
    }
    return instance;
  }

  public boolean isSyncEnabled() {
    return syncEnabled;
  }

  public void setSyncEnabled(boolean syncEnabled) {
    this.syncEnabled = syncEnabled;
  }

  private int getInt(String key, int defValue) {
    return prefs.getInt(key, defValue);
  }

  private void putInt(String key, int value) {
    prefs.edit().putInt(key, value).apply();
  }

  private long getLong(String key, long defValue) {
    return prefs.getLong(key, defValue);
  }

  private void putLong(String key, long value) {
    prefs.edit().putLong(key, value).apply();
  }

  private boolean getBoolean(String key, boolean defValue) {
    return prefs.getBoolean(key, defValue);
  }

  private void putBoolean(String key, boolean value) {
    prefs.edit().putBoolean(key, value).apply();
  }

  /**
   * Returns null when the key was never stored, so every String getter below can return null.
   */
  private String getString(String key) {
    return prefs.getString(key, null);
  }

  private void putString(String key, String value) {
    prefs.edit().putString(key, value).apply();
  }

  public String getLogin() {
    return getString("login");
  }

  public void setLogin(String login) {
    putString("login", login);
  }

  public String getCardNumber() {
    return getString("card_number");
  }

  public void setCardNumber(String cardNumber) {
    putString("card_number", cardNumber);
  }

  public String getPassword() {
    return getString("password");
  }

  public void setPassword(String password) {
    putString("password", password);
  }

  public String getToken() {
    return getString("token");
  }

  public void setToken(String token) {
    putString("token", token);
  }

  /**
   * Reads 0 until a validity value has been stored.
   */
  public long getTokenValid() {
    return getLong("token_valid",0);
  }

  public void setTokenValid(long tokenValid) {
    putLong("token_valid", tokenValid);
  }

  /**
   * Each place gets its own key made by appending the id, e.g. place 42 uses "rating42"; places
   * never rated read as 0.
   */
  public int getRating(int placeId) {
    return getInt("rating" + placeId, 0);
  }

  public void setRating(int placeId, int rating) {
    putInt("rating" + placeId, rating);
  }

  /**
   * Reads true until a value has been stored.
   */
  public boolean isNotificationsEnabled() {
    return getBoolean("notifications", true);
  }

  public void setNotificationsEnabled(boolean enabled) {
    putBoolean("notifications", enabled);
  }

  public boolean isDisclaimerAccepted() {
    return getBoolean("disclaimer", false);
  }

  public void setDisclaimerAccepted(boolean accepted) {
    putBoolean("disclaimer", accepted);
  }

  /**
   * Reads true until setFirstRun(false) has been stored.
   */
  public boolean isFirstRun() {
    return getBoolean("first_run", true);
  }

  public void setFirstRun(boolean firstRun) {
    putBoolean("first_run", firstRun);
  }

  public int getKr() {
    return getInt("kr", 0);
  }

  public void setKr(int kr) {
    putInt("kr", kr);
  }

  public String getName() {
    return getString("name");
  }

  public void setName(String name) {
    putString("name", name);
  }

  public String getEmail() {
    return getString("email");
  }

  public void setEmail(String email) {
    putString("email", email);
  }

}
