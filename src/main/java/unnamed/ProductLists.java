package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unmodifiable copies of product lists.
 */
public final class ProductLists {
    public static List copyOf(List list) {
        // Copies first, so later changes to the source list do not show through.
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
