/*
 * Exposes a map through getMap, plus a shared DEFAULT wrapper built once around
 * MapConstants.DEFAULT_MAP.
 */
package unnamed;

import java.util.Map;

public interface DefaultMapSource {
    MapWrapper DEFAULT = createDefault();

    public static MapWrapper createDefault() {
        Object intern = MapConstants.DEFAULT_MAP;
        Map strInt = MapConstants.DEFAULT_MAP;
        return new MapWrapper(strInt);
    }

    Map getMap();
}
