/*
 * Abstract MessageHandler base that passes null to its superclass constructor and defines a zero
 * default flag.
 */
package unnamed;

public abstract class BaseMessageHandler extends AbstractMessageHandler implements MessageHandler {
    public static final int DEFAULT_FLAG;

    protected BaseMessageHandler() {
        super(null);
    }

    static {
        DEFAULT_FLAG = 0;
    }

}
