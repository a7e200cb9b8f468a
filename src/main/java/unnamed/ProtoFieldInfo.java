/*
 * Pairs a schema and an object array with an info string whose leading characters encode an int of
 * flags. getFieldType reads that int to pick one of three field types.
 */
package unnamed;

public final class ProtoFieldInfo {
    public final ProtoMessage schema;
    public final String infoString;
    public final Object[] objects;
    public final int flags;

    public ProtoFieldInfo(ProtoMessage schema, String info, Object[] objects) {
        this.schema = schema;
        this.infoString = info;
        this.objects = objects;
        char asc = info.charAt(0);
        // A single char below 0xD800 is the whole value.
        if (asc < '\ud800') {
            this.flags = asc;
            return;
        }
        // Values of 0xD800 and above carry 13 bits each and continue into the next char
        int charCount = 1;
        int shift = 13;
        int charSum = asc & 0x1fff;
        char char2;
        while (true) {
            int next = charCount + 1;
            char2 = info.charAt(charCount);
            if (char2 >= '\ud800') {
                // Lower chunks come first, each shifted 13 bits higher than the last.
                charSum |= (char2 & 0x1fff) << shift;
                shift += 13;
                charCount = next;
            } else {
                this.flags = charSum | (char2 << shift);
                return;
            }
        }
    }

    /**
     * Bit 1 wins over bit 4. With flags 5 the result is 1, with 4 it is 3, and with neither bit
     * set it is 2.
     */
    public final int getFieldType() {
        if ((this.flags & 1) != 0) {
            return 1;
        }
        if ((this.flags & 4) == 4) {
            return 3;
        }
        return 2;
    }
}
