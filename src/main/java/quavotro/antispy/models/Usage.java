package quavotro.antispy.models;

/**
 * The traffic of one packet that the native engine let pass, handed to accountUsage. The engine
 * sets the fields by these names; it forwards nothing, so Received stays 0.
 */
public class Usage {

    public long Time;

    public int Version;

    public int Protocol;

    public String DAddr;

    public int DPort;

    public int Uid;

    public long Sent;

    public long Received;
}
