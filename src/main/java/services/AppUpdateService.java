package services;

import android.app.Activity;
import android.content.Context;

/**
 * Base of the app update client that GmsServices hands out (com.norrarex.gms.AppUpdater).
 */
public abstract class AppUpdateService {

    protected Listener listener;

    public interface Listener {
        /**
         * Reports whether an update is available.
         */
        void onStateChanged(boolean available);

        /**
         * The user cancelled the update flow.
         */
        void onCancel();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public abstract void checkForUpdate(Context context);

    public abstract void onActivityResult(int requestCode, int resultCode);

    public abstract void startUpdate(Activity activity);
}
