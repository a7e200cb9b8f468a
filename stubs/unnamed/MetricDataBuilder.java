package unnamed;

/**
 * Stand-in for an internal of Play Billing's event logger (not served here).
 * Builder of a MetricData.
 */
public final class MetricDataBuilder extends MessageBuilder3 {
	public MetricDataBuilder(MetricData data) {
		super(data);
	}
}
