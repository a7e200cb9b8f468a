package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Ads SDK flag values; none is set here. */
public final class AdConfig {
	public static final AdConfig instance = new AdConfig();
	public final Map flags = new HashMap();
}
