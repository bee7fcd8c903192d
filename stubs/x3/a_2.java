// Stand-in for the obfuscated holder of the app's video editor.
package x3;

public class a_2 {
    public static z3.a_2 a = new a4.b();
}
