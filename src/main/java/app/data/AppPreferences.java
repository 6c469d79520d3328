package app.data;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
  
  private static AppPreferences instance;
  private final SharedPreferences prefs;

  private Boolean syncEnabled = true;

  private AppPreferences(Context context) {
    prefs = context.getSharedPreferences("aycm_preferences", Context.MODE_PRIVATE);
  }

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

  private void putInt2(String key, int value) {
    prefs.edit().putInt(key, value).apply();
  }

  private long getLong(String key, long defValue) {
    return prefs.getLong(key, defValue);
  }

  private void putLong2(String key, long value) {
    prefs.edit().putLong(key, value).apply();
  }

  private boolean getBoolean(String key, boolean defValue) {
    return prefs.getBoolean(key, defValue);
  }

  private void putBoolean2(String key, boolean value) {
    prefs.edit().putBoolean(key, value).apply();
  }

  private String getString(String key) {
    return prefs.getString(key, null);
  }

  private void putString2(String key, String value) {
    prefs.edit().putString(key, value).apply();
  }

  public String getLogin() {
    return getString("login");
  }

  public void setLogin(String login) {
    putString2("login", login);
  }

  public String getCardNumber() {
    return getString("card_number");
  }

  public void setCardNumber(String cardNumber) {
    putString2("card_number", cardNumber);
  }

  public String getPassword() {
    return getString("password");
  }

  public void setPassword(String password) {
    putString2("password", password);
  }

  public String getToken() {
    return getString("token");
  }

  public void setToken(String token) {
    putString2("token", token);
  }

  public long getTokenValid() {
    return getLong("token_valid",0);
  }

  public void setTokenValid(long tokenValid) {
    putLong2("token_valid", tokenValid);
  }

  public int getRating(int placeId) {
    return getInt("rating" + placeId, 0);
  }

  public void setRating(int placeId, int rating) {
    putInt2("rating" + placeId, rating);
  }

  public boolean isNotificationsEnabled() {
    return getBoolean("notifications", true);
  }

  public void setNotificationsEnabled(boolean enabled) {
    putBoolean2("notifications", enabled);
  }

  public boolean isDisclaimerAccepted() {
    return getBoolean("disclaimer", false);
  }

  public void setDisclaimerAccepted(boolean accepted) {
    putBoolean2("disclaimer", accepted);
  }

  public boolean isFirstRun() {
    return getBoolean("first_run", true);
  }

  public void setFirstRun(boolean firstRun) {
    putBoolean2("first_run", firstRun);
  }

  public int getKr() {
    return getInt("kr", 0);
  }

  public void setKr(int kr) {
    putInt2("kr", kr);
  }

  public String getName() {
    return getString("name");
  }

  public void setName(String name) {
    putString2("name", name);
  }

  public String getEmail() {
    return getString("email");
  }

  public void setEmail(String email) {
    putString2("email", email);
  }

}
