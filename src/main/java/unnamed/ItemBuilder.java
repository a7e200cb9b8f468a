package unnamed;

/** Builder of a TimedEvent. */
public final class ItemBuilder extends MessageBuilder3 {
	public ItemBuilder(TimedEvent event) {
		super(event);
	}
}
