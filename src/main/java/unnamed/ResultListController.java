/*
 * Holds a result Builder, a Callback and their inputs as public fields that callers set; only the
 * items list is created here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Builds result lists and hands them to a callback. */
public final class ResultListController {
	public interface Builder {
		ArrayList buildResults(Object source, Object config, boolean flag, String query, String value, List items, ResultFilter filter, ResultFormatter formatter);
	}

	public interface Callback {
		void onResults(ArrayList results, ResultExtras extras);
	}

	public Builder resultBuilder;
	public Callback callback;
	public Object source;
	public Object config;
	public ResultFilter filter;
	public ResultFormatter formatter;
	public ResultExtras extras;
	public final List items = new ArrayList();

	/**
	 * Returns the live items list itself, so changes a caller makes to it show up here.
	 */
	public List getItems() {
		return items;
	}
}
