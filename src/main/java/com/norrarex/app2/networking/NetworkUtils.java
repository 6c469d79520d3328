/*
 * Static helpers around Android connectivity: checking whether the active network is connected,
 * naming its type, and running a task only when online. executeIfConnectedOrElse asks
 * isNetworkAvailable using the view's activity. When offline it hides progress, shows the
 * no-connection string and then runs the optional fallback.
 */
package com.norrarex.app2.networking;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.ui.base.BaseView;

import com.norrarex.app2.R;

public abstract class NetworkUtils {
  public static void executeIfConnected(BaseView baseView, Runnable thenRunnable) {
    executeIfConnectedOrElse(baseView, thenRunnable, null);
  }

  public static void executeIfConnectedOrElse(
      BaseView baseView, Runnable thenRunnable, Runnable catchRunnable) {
    // A null activity counts as offline, so the task is skipped and no message appears, yet
    // progress is still hidden and the fallback still runs.
    if (isNetworkAvailable(baseView.getActivity())) {
      thenRunnable.run();
    } else {
      baseView.setProgressVisible(false);

      if (baseView.getActivity() != null) {
        baseView.showErrorMessage(baseView.getActivity().getString(R.string.noConnectionError));
      }

      if (catchRunnable != null) {
        catchRunnable.run();
      }
    }
  }

  public static String getNetworkType(Context context) {
    if (context != null) {
      ConnectivityManager cm =
          (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      if (cm != null) {
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
          // Any other connected type, such as ethernet, falls through to Unknown.
          if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WiFi";
          } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "Cellular";
          }
        }
      }
    }
    return "Unknown";
  }

  public static boolean isNetworkAvailable(Context context) {
    if (context != null) {
      ConnectivityManager cm =
          (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      if (cm != null) {
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        if (netInfo != null && netInfo.isConnected()) {
          return true;
        }
      }
    }

    return false;
  }
}
