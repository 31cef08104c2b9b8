/*
 * Holds one int constant, assigned once in a static initializer.
 */
package androidx.lifecycle.z;

public final class a {
    public static final int a;

    static {
        a = 2131231284;
    }
}
