// Stand-in for the obfuscated video-editor type that x3.a_2.a holds.
package z3;

public interface a_2 {
}
