package unnamed;

import java.util.List;

/** Picks the outermost stream of a chain: the last of the list. */
public final class StreamSelector {
	public static Object select(List streams) {
		return streams.isEmpty() ? null : streams.get(streams.size() - 1);
	}
}
