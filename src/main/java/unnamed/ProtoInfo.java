/*
 * Keeps a message's info string and objects and decodes an int flags value from the leading chars
 * of the string, which getSyntax then reads.
 */
package unnamed;

public final class ProtoInfo {
    public final StreamWriter messageInfo;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public ProtoInfo(StreamWriter messageInfo, String info, Object[] objects) {
        this.messageInfo = messageInfo;
        this.info = info;
        this.objects = objects;

        char c = info.charAt(0);
        // A first char below 0xd800 is the whole value; for example, char 17 gives flags 17.
        if (c < 0xd800) {
            this.flags = c;
            return;
        }

        // The value continues over further chars, 13 bits each, until one below 0xd800.
        int result = c & 0x1fff;
        int shift = 13;
        int position = 1;
        char next;
        while ((next = info.charAt(position++)) >= 0xd800) {
            result |= (next & 0x1fff) << shift;
            shift += 13;
        }

        // The last char supplies the top bits; for example, 0xd801 followed by 0x0002 gives 1 | (2
        // << 13) = 16385.
        this.flags = result | (next << shift);
    }

    /**
     * Bit value 1 wins and gives 1; otherwise bit value 4 gives 3; otherwise the result is 2.
     */
    public final int getSyntax() {
        final int f = this.flags;
        if ((f & 1) != 0)
            return 1;
        else if ((f & 4) == 4)
            return 3;
        else
            return 2;
    }
}
