/*
 * Holds one name-resolution record and formats it as a line with its time and its expiry time.
 */
package quavotro.antispy.models;

import java.text.DateFormat;
import java.util.Date;

public class ResourceRecord {

    public String QName;

    public String AName;

    public int TTL;

    public String Resource;

    public long Time;

    private static DateFormat formatter = DateFormat.getDateTimeInstance();

    @Override
    public String toString() {
        // Time is in milliseconds and TTL in seconds: Time 1,000,000 with TTL 60 gives an end of
        // 1,060,000; the 1000L keeps the multiplication out of int overflow.
        return formatter.format(new Date(Time).getTime()) + " Q " + QName + " A " + AName + " R " + Resource + " TTL " + TTL + " " + formatter.format(new Date(Time + TTL * 1000L).getTime());
    }
}
