package unnamed;

/** Builder of a logging message: the message it fills and returns. */
public class MessageBuilder3 {
	public Object instance;

	public MessageBuilder3(Object instance) {
		this.instance = instance;
	}

	public void copyOnWrite() {
	}

	public Object build() {
		return instance;
	}
}
