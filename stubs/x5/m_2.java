// Stand-in for the obfuscated EventBus Subscription: subscriber, method, active flag.
package x5;

public class m_2 {
    public final Object a;
    public final k_2 b;
    public volatile boolean c = true;

    public m_2(Object a, k_2 b) {
        this.a = a;
        this.b = b;
    }
}
