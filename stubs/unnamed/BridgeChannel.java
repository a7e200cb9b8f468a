package unnamed;

import java.util.Map;

/** Ads SDK web bridge: sends messages to the page. */
public final class BridgeChannel {
	public interface Sender {
		void send(Map message);
	}

	public Sender sender;
}
