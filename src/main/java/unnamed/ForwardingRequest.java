/*
 * Builder subclass that only hands its base message to ProtoLiteBuilder.
 */
package unnamed;

public final class ForwardingRequest extends ProtoLiteBuilder {
    public ForwardingRequest(ProtoLiteBase protoLiteBase) {
        super(protoLiteBase);
    }
}
