/*
 * Extends SeekPointProvider with a duration, a position lookup and an index.
 */
package unnamed;

public interface SeekableSource extends SeekPointProvider {

    long getDurationUs();

    long seekPosition(long position);

    int getIndex();
}
