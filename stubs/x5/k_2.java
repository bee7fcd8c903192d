// Stand-in for the obfuscated EventBus SubscriberMethod: the method and its event type.
package x5;

import java.lang.reflect.Method;

public class k_2 {
    public final Method a;
    public final Class<?> c;

    public k_2(Method a, Class<?> c) {
        this.a = a;
        this.c = c;
    }
}
