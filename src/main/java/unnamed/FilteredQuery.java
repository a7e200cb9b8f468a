/*
 * A ConfigQuery, built with 15 passed to its parent, whose mode selects the key filtering. Mode 1
 * returns empty included and excluded key sets for every query, and any other mode defers to
 * ConfigQuery's own sets.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class FilteredQuery extends ConfigQuery {
    /**
     * Fixed at construction; 1 is the only value that changes behaviour.
     */
    public final int mode;

    public FilteredQuery(ProcessingContext processingContext, AdWebViewApi adWebViewApi, int i) {
        super(15, processingContext, adWebViewApi);
        this.mode = i;
    }

    @Override
    public Set getExcludedKeys(Query query) {
        switch (this.mode) {
            case 1:
                return Collections.emptySet();
            default:
                return super.getExcludedKeys(query);
        }
    }

    @Override
    public Set getIncludedKeys(Query query) {
        switch (this.mode) {
            case 1:
                return Collections.emptySet();
            default:
                return super.getIncludedKeys(query);
        }
    }
}
