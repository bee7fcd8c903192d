// Stand-in for the obfuscated editor listener: failure message, percent progress, output path on success.
package z3;

public abstract class b {
    public abstract void a(String msg);

    public abstract void onProgress(int progress);

    public abstract void onSuccess(String path);
}
