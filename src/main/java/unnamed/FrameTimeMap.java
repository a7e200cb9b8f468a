package unnamed;

import java.util.HashMap;

/** The delayed start times of the scheduled animations. */
public final class FrameTimeMap extends HashMap<Object, Long> {
}
