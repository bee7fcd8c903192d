// Stand-in for the eventbus AAR's AndroidComponentsImpl: EventBus registers on Android only when this class is present.
package org.greenrobot.eventbus.android;

public class AndroidComponentsImpl {
}
