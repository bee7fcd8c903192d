// Stand-in for the obfuscated EpEditor-backed editor (the work itself runs in VideoHandle.EpEditor).
package a4;

public class b implements z3.a_2 {
}
