package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for an internal of Firebase Remote Config (not served here).
 * Remote-config rollouts metadata: rollouts, template version and configs.
 */
public final class RolloutMetadata {
	public JSONArray rollouts = new JSONArray();
	public long templateVersion;
	public JSONObject configs = new JSONObject();
}
