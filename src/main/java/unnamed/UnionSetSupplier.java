/*
 * Builds an unmodifiable set from two provider lists: each primary provider yields one element,
 * each secondary provider a collection whose elements are all added. Secondary providers are
 * called first so their sizes can size the HashSet, then the primary ones; duplicates collapse and
 * a null element throws NullPointerException.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class UnionSetSupplier implements Provider {

    public static final int VERSION = 0;
    public final List primarySources;
    public final List secondarySources;

    static {
        SetHelper.wrap(Collections.EMPTY_SET);
    }

    public UnionSetSupplier(List primarySources, List secondarySources) {
        this.primarySources = primarySources;
        this.secondarySources = secondarySources;
    }

    public static MapBuilder create(int primaryCapacity, int secondaryCapacity) {
        return new MapBuilder(primaryCapacity, secondaryCapacity);
    }

    @Override
    public final Set get() {
        // The estimate counts one per primary provider plus each secondary collection's size.
        int estimatedSize = this.primarySources.size();
        ArrayList providedCollections = new ArrayList<>(this.secondarySources.size());
        int secondarySize = this.secondarySources.size();

        for (int i = 0; i < secondarySize; ++i) {
            // Collections are kept so each secondary provider is invoked once, not again while
            // copying.
            Collection standard = (Collection) ((ProviderCast) this.secondarySources.get(i)).get();
            estimatedSize += standard.size();
            providedCollections.add(standard);
        }

        // capacity that holds the expected element count at the default load factor
        int capacity = estimatedSize < 3 ? estimatedSize + 1
                : estimatedSize < 1073741824 ? (int) (estimatedSize / 0.75F + 1.0F) : Integer.MAX_VALUE;
        // For example 2 expected elements give capacity 3, and 12 give 17 (12 / 0.75 + 1).
        Set set = new HashSet<>(capacity);

        for (int i = 0; i < this.primarySources.size(); ++i) {
            Object x = ((ProviderCast) this.primarySources.get(i)).get();
            Objects.requireNonNull(x);
            set.add(x);
        }

        for (int i = 0; i < providedCollections.size(); ++i) {
            Collection collection = (Collection) providedCollections.get(i);

            for (Object element : collection) {
                Objects.requireNonNull(element);
                set.add(element);
            }
        }

        // Only this read-only wrapper is returned; the HashSet itself is never handed out.
        return DesugarCollections.unmodifiableSet(set);
    }

}
