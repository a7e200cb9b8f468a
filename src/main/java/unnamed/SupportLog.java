package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The names of the work that a cancel operation stopped. */
public final class SupportLog {
    public final List cancelled = new ArrayList();
}
