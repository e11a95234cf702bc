// Stand-in for the Kotlin stdlib's kotlin.text.StringsKt under its minified name; hands on to kotlin.text.
package ob;

import kotlin.text.StringsKt;

public final class i_2 {
    private i_2() {
    }

    /** contains(CharSequence, CharSequence, ignoreCase) */
    public static boolean X(CharSequence s, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }

    /** endsWith(String, suffix, ignoreCase) */
    public static boolean Z(String s, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(s, suffix, ignoreCase);
    }

    /** indexOf(CharSequence, String, startIndex, ignoreCase) */
    public static int c0(int startIndex, CharSequence s, String other, boolean ignoreCase) {
        return StringsKt.indexOf(s, other, startIndex, ignoreCase);
    }

    /** replace(String, old, new, ignoreCase = false) */
    public static String o0(String s, String oldValue, String newValue) {
        return StringsKt.replace(s, oldValue, newValue, false);
    }

    /** startsWith(String, prefix, ignoreCase) */
    public static boolean u0(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }
}
