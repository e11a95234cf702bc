// Stand-in for the Kotlin stdlib's kotlin.jvm.internal.Ref.ObjectRef under its minified name.
package ib;

public final class p_2 {
    public Object y;
}
