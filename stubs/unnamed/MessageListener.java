package unnamed;

/** Ads SDK bridge message and result callbacks; roles of TaggedHandler. */
public interface MessageListener {
	void onHtmlLoaded(String str, int i, String str2, boolean z);

	void onResult(Object obj);
}
