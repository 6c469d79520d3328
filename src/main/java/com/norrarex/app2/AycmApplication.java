/*
 * Sets the process up at start-up: after the base application's own onCreate it initializes Realm,
 * wires push messages to notifications, turns analytics collection off, stores a string resource
 * in AppUtils.language and runs a one-time deletion of three cached files.
 * registerActivityLifecycleCallbacks is overridden so that some callbacks never reach the
 * framework.
 */
package com.norrarex.app2;

import android.content.Context;
import android.content.SharedPreferences;

import base.BaseApplication;

import java.io.File;
import java.util.Map;

import app.data.AppPreferences;
import app.data.RealmManager;
import services.PushService;
import app.styleable.AppUtils;
import app.styleable.GmsServices;
import app.styleable.NotificationHelper;

public class AycmApplication extends BaseApplication {

    /**
     * The match is on the class-name prefix, so callbacks of any class in that package or its
     * subpackages are dropped silently, and every other callback is passed on unchanged.
     */
    @Override
    public void registerActivityLifecycleCallbacks(
            android.app.Application.ActivityLifecycleCallbacks callback) {
        // Lifecycle callbacks of Google Analytics measurement are not registered.
        if (callback.getClass().getName()
                .startsWith("com.google.android.gms.measurement.")) {
            return;
        }
        super.registerActivityLifecycleCallbacks(callback);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RealmManager.init(this);
        initServices();
        GmsServices.getAnalyticsService(this).setCollectionEnabled(false);

        AppUtils.language = getApplicationContext().getString(2131886306);

        // One-time deletion of cached files tied to google_bug_154855417; the "fixed" flag marks it done.
        try {
            SharedPreferences prefs = getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE);
            // contains() is checked, so any stored value under "fixed" marks the cleanup as done;
            // it runs again only if these preferences are cleared.
            if (!prefs.contains("fixed")) {
                File filesDir = getFilesDir();
                new File(filesDir, "ZoomTables.data").delete();
                new File(filesDir, "SavedClientParameters.data.cs").delete();
                new File(filesDir, "DATA_ServerControlledParametersManager.data.v1." + getBaseContext().getPackageName()).delete();
                // If any step above throws, the catch below swallows it and the flag stays unset,
                // so the cleanup is retried on the next launch; apply() stores the flag
                // asynchronously.
                prefs.edit().putBoolean("fixed", true).apply();
            }
        } catch (Exception ignored) {
        }
    }

    private void initServices() {
        NotificationHelper.createChannel(this);
        String pushTopic = getString(2131886558);
        GmsServices.getPushService(this).init(pushTopic);

        // The listener is installed before subscribe() so that messages arriving right after start are
        // handled.
        GmsServices.getPushService(this).setListener(new PushService.MessageListener() {
            @Override
            public void onMessage(Context context, String title, String body, Map data) {
                NotificationHelper.showSimpleNotification(
                        context, title, body,
                        (String) data.get("type"), (String) data.get("id"));
            }

            @Override
            public void onDataMessage(Context context, Map data) {
                if (AppPreferences.getInstance(context).isNotificationsEnabled()) {
                    NotificationHelper.showNotification(context, NotificationHelper.parsePushNotification(data));
                }
            }
        });

        boolean notificationsEnabled = AppPreferences.getInstance(this).isNotificationsEnabled();
        if (notificationsEnabled) {
            GmsServices.getPushService(this).subscribe();
            GmsServices.getPushService(this).unsubscribeFromDefaultTopic();
        }
    }
}
