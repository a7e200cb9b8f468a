package unnamed;

/**
 * Stand-in for an internal of Play Billing's event logger (not served here).
 * Metrics of a timed event.
 */
public final class MetricData {
	public boolean flag;

	public MetricDataBuilder toBuilder() {
		MetricData copy = new MetricData();
		copy.flag = flag;
		return new MetricDataBuilder(copy);
	}

	public static void setFlag(MetricData data, boolean flag) {
		data.flag = flag;
	}
}
