// Stand-in for the obfuscated EventBus SubscriberInfo (generated index entry).
package z5;

import x5.k_2;

public interface a_2 {
    k_2[] a();

    Class<?> b();

    a_2 c();
}
