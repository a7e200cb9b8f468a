package unnamed;

/**
 * Stand-in for an internal of Play Billing's event logger (not served here).
 * Builder of a TimedEvent.
 */
public final class ItemBuilder extends MessageBuilder3 {
	public ItemBuilder(TimedEvent event) {
		super(event);
	}
}
