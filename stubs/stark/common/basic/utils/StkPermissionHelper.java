// Stand-in for the vendor permission helper: the request is always granted.
package stark.common.basic.utils;

public class StkPermissionHelper {
    private ACallback mCallback;

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper();
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    /**
     * Calls onGranted at once, never asking Android, where users may deny.
     */
    public void request() {
        if (mCallback != null) mCallback.onGranted();
    }

    public abstract static class ACallback {
        public abstract void onGranted();

        public abstract void onDenied(boolean alwaysDenied);
    }
}
