/*
 * Message type whose dispatchMethod answers numbered requests with a byte flag, schema info, a new
 * instance, a builder, the shared default instance or a lazily created parser. The static block
 * creates DEFAULT_INSTANCE and registers it with BaseMessage when the class initializes.
 */
package unnamed;

import java.util.List;

public final class ProtoMessage extends BaseMessage {
    private static final ProtoMessage DEFAULT_INSTANCE;
    // field names are resolved reflectively by the message schema
    private int zzb;
    private String zze = "";
    private ItemList zzf;
    private static volatile Parser PARSER;

    public ProtoMessage() {
        this.zzf = Lists.EMPTY_LIST;
    }

    @Override
    public final Object dispatchMethod(int method) {
        // Numbers shift down by one: 1 gives the byte, 3 the schema, 4 a new message, 5 a builder,
        // 6 the default instance and 7 the parser; 2 and every other number reach default.
        int index = method - 1;
        switch (index) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", Item.class};
                return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile and re-read under the class lock, so concurrent first callers
                // end up sharing one parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized(ProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new InstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                // Throwing null raises NullPointerException.
                throw null;
        }
    }

    public final String getName() {
        return this.zze;
    }

    public final List getItems() {
        return this.zzf;
    }

    static {
        ProtoMessage instance = new ProtoMessage();
        DEFAULT_INSTANCE = instance;
        BaseMessage.registerDefaultInstance(ProtoMessage.class, instance);
    }
}
