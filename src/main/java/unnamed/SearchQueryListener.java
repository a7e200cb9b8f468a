package unnamed;

import androidx.appcompat.widget.SearchView;

/**
 * SearchView.OnQueryTextListener under the name the screens use.
 */
public interface SearchQueryListener extends SearchView.OnQueryTextListener {
}
