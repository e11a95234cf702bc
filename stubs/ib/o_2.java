// Stand-in for the Kotlin stdlib's kotlin.jvm.internal.Ref.IntRef under its minified name.
package ib;

public final class o_2 {
    public int y;
}
