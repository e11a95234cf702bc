// Stand-in for Firebase's FirebaseApp (getInstance, get(component)) under its minified name: hands out the local stand-ins.
package c9;

public final class g_2 {
    private static final g_2 INSTANCE = new g_2();

    /** getInstance() */
    public static g_2 c() {
        return INSTANCE;
    }

    /** get(componentClass): the one component here is Crashlytics */
    public <T> T b(Class<T> type) {
        if (type == j9.d_2.class) return type.cast(j9.d_2.INSTANCE);
        return null;
    }
}
