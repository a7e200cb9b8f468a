package unnamed;

/**
 * Stand-in for an internal of Play Billing's event logger (not served here).
 * A timed billing log event with its metrics.
 */
public final class TimedEvent {
	public MetricData metrics = new MetricData();

	public ItemBuilder toBuilder() {
		TimedEvent copy = new TimedEvent();
		copy.metrics = metrics;
		return new ItemBuilder(copy);
	}

	public MetricData getMetrics() {
		return metrics;
	}

	public static void setMetrics(TimedEvent event, MetricData metrics) {
		event.metrics = metrics;
	}
}
