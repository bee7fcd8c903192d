// Stand-in for the obfuscated EventBusException.
package x5;

public class d_2 extends RuntimeException {
    public d_2(String msg) {
        super(msg);
    }
}
