package unnamed;

import androidx.appcompat.widget.SearchView;

/**
 * SearchView.OnQueryTextListener under the name the screens use; a screen implements either the
 * listener's own methods or onQuerySubmitted/onQueryChanged.
 */
public interface SearchQueryListener extends SearchView.OnQueryTextListener {
    default void onQuerySubmitted(String query) {
    }

    default void onQueryChanged(String newText) {
    }

    @Override
    default boolean onQueryTextSubmit(String query) {
        onQuerySubmitted(query);
        return true;
    }

    @Override
    default boolean onQueryTextChange(String newText) {
        onQueryChanged(newText);
        return true;
    }
}
