// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (firebase-crashlytics): reports are recorded
// on the device with the keys and user id set at the time, never sent.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {

    private static FirebaseCrashlytics instance;
    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private final List<Report> reports = new ArrayList<>();
    private String userId;

    private FirebaseCrashlytics() {}

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized void setCustomKey(String key, int value) {
        customKeys.put(key, Integer.toString(value));
    }

    public synchronized void setUserId(String identifier) {
        userId = identifier;
    }

    public synchronized void recordException(Throwable throwable) {
        reports.add(new Report(throwable, new LinkedHashMap<>(customKeys), userId));
    }

    /** One recorded report. */
    private static final class Report {

        public final Throwable throwable;
        public final Map<String, String> customKeys;
        public final String userId;

        Report(Throwable throwable, Map<String, String> customKeys, String userId) {
            this.throwable = throwable;
            this.customKeys = customKeys;
            this.userId = userId;
        }
    }
}
