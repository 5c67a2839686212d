// Stands in for kotlin.collections' toMutableMap as R8 renamed it.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUtils {
    public static Map toMutableMap(Map map) {
        return new LinkedHashMap(map);
    }
}
