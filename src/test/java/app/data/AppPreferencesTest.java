package app.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppPreferencesTest {

    @Test
    public void notificationsStayOnUntilTurnedOff() {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(prefs.isNotificationsEnabled());
        prefs.setNotificationsEnabled(false);
        assertFalse(prefs.isNotificationsEnabled());
    }
}
