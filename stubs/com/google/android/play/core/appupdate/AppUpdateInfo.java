// Stand-in for Play in-app update's AppUpdateInfo (app-update): what the stand-in store reports.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {

    private final int updateAvailability;
    private final int[] allowedUpdateTypes;

    AppUpdateInfo(int updateAvailability, int[] allowedUpdateTypes) {
        this.updateAvailability = updateAvailability;
        this.allowedUpdateTypes = allowedUpdateTypes;
    }

    /** 1 = no update available, 2 = available (the library's UpdateAvailability values). */
    public int updateAvailability() {
        return updateAvailability;
    }

    /** 0 = flexible, 1 = immediate (the library's AppUpdateType values). */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        for (int type : allowedUpdateTypes) {
            if (type == appUpdateType) return true;
        }
        return false;
    }
}
