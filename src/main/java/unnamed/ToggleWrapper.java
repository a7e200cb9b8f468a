/*
 * Builder over a ToggleMessage: each setter first calls ensureMutable, then sets or clears the
 * enabled field on message.
 */
package unnamed;

public final class ToggleWrapper extends MessageBuilderBase {
	public final void setEnabled(boolean enabled) {
		this.ensureMutable();
		ToggleMessage.setEnabled((ToggleMessage) this.message, enabled);
	}

	public final void clearEnabled() {
		this.ensureMutable();
		ToggleMessage.clearEnabled((ToggleMessage) this.message);
	}

	public ToggleWrapper(MessagePrototype prototype) {
		super(prototype);
	}
}
