// Stand-in for the Kotlin stdlib's List.lastIndex under a readable name; hands on to kotlin.collections.
package d7;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int lastIndex(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }
}
