package unnamed;

/** Builder of a MetricData. */
public final class MetricDataBuilder extends MessageBuilder3 {
	public MetricDataBuilder(MetricData data) {
		super(data);
	}
}
