// Stand-in for EventBus's Android components class; the app reads its field d to see that the Android part is present.
package org.greenrobot.eventbus.android;

public class AndroidComponentsImpl {
    public static int d = 1;
}
