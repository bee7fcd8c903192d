package helper;

import android.os.Looper;

public class EventBusChecker {
    // EventBus's "Android SDK present" check: a main looper can be had.
    public static boolean isAndroidSdkAvailable() {
        try {
            Class.forName("android.os.Looper");
            return Looper.getMainLooper() != null;
        } catch (Throwable e) {
            return false;
        }
    }
}
