// Stand-in for Play in-app update's AppUpdateManager (app-update): no store is here, so it answers that
// no update is available unless a test calls setUpdateAvailable. A started flow opens the app's store page.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AppUpdateManager {

    private static final int UPDATE_NOT_AVAILABLE = 1;
    private static final int UPDATE_AVAILABLE = 2;

    private static boolean updateAvailable;
    private static int[] allowedUpdateTypes = new int[0];

    AppUpdateManager() {}

    /** Test-only: makes an update available (or not), allowing the given update types. */
    public static synchronized void setUpdateAvailable(boolean available, int... allowedTypes) {
        updateAvailable = available;
        allowedUpdateTypes = available ? allowedTypes.clone() : new int[0];
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        synchronized (AppUpdateManager.class) {
            return Tasks.forResult(new AppUpdateInfo(updateAvailable ? UPDATE_AVAILABLE : UPDATE_NOT_AVAILABLE, allowedUpdateTypes));
        }
    }

    /** Returns false, starting nothing, unless the info has an update of this type. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        if (info.updateAvailability() != UPDATE_AVAILABLE || !info.isUpdateTypeAllowed(appUpdateType)) {
            return false;
        }
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())), requestCode);
        return true;
    }
}
