/*
 * Contract for handling a URL and a JSON payload on a supplied executor, with a boolean result.
 */
package unnamed;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public interface BridgeHandler {
	Executor getExecutor();

	boolean handleRequest(String url, JSONObject authors);
}
