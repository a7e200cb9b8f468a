/*
 * Bundles a request spec and its options with an empty item list. The request and the options each
 * pass through NullChecks.checkNotNull before they are stored.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class RequestHolder
{
    public final RequestOptions options;

    public final RequestSpec request;

    public final List items;

    public RequestHolder(RequestSpec request, RequestOptions options)
    {
        // items is always the shared immutable empty list, and nothing here adds to it.
        List<Object> list = Collections.emptyList();
        NullChecks.checkNotNull(request, "Argument must not be null");
        this.request = request;
        NullChecks.checkNotNull(list, "Argument must not be null");
        this.items = list;
        NullChecks.checkNotNull(options, "Argument must not be null");
        this.options = options;
    }
}
