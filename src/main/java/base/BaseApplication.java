package base;

import android.app.Application;

/**
 * Base of the app's Application class (AycmApplication).
 */
public abstract class BaseApplication extends Application {
}
