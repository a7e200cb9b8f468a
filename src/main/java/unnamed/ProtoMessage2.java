package unnamed;

public final class ProtoMessage2 extends ProtoLiteBase {
	private static final ProtoMessage2 DEFAULT_INSTANCE;

	static {
		ProtoMessage2 instance = new ProtoMessage2();
		DEFAULT_INSTANCE = instance;
		ProtoLiteBase.registerDefaultInstance(ProtoMessage2.class, instance);
	}

	@Override
	public final Object dispatchMethod(int i) {
		switch (i - 1) {
			case 0:
				return (byte) 1;
			case 1:
			default:
				throw null;
			case 2:
				return new ProtoFieldInfo(DEFAULT_INSTANCE, "\u0004\0", null);
			case 3:
				return new ProtoMessage2();
			case 4:
				return new ProtoWrapper(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
		}
	}
}
