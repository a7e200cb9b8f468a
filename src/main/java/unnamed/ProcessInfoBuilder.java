/*
 * A mutable builder that makes a ProcessDetails once a name and three other values are present.
 * initBits keeps one bit for each non-name value: 1 for pid, 2 for importance, 4 for
 * defaultProcess.
 */
package unnamed;

public final class ProcessInfoBuilder {
    public String processName;
    public int pid;
    public int importance;
    public boolean defaultProcess;
    public byte initBits;

    public final ProcessDetails build() {
        // 7 means all three bits are set. The name is checked separately, since its null value
        // marks it as missing.
        if (this.initBits == 7) {
            String string = this.processName;
            if (string != null) {
                return new ProcessDetails(string, this.pid, this.importance, this.defaultProcess);
            }
        }
        // Lists each missing property. For example, initBits 5 with a null name gives "
        // processName importance".
        StringBuilder stringBuilder = new StringBuilder();
        if (this.processName == null) {
            stringBuilder.append(" processName");
        }
        if ((this.initBits & 1) == 0) {
            stringBuilder.append(" pid");
        }
        if ((this.initBits & 2) == 0) {
            stringBuilder.append(" importance");
        }
        if ((this.initBits & 4) == 0) {
            stringBuilder.append(" defaultProcess");
        }
        // Reports the missing names through ErrorLogger. The method returns null if that call
        // returns.
        ErrorLogger.fail(Internal.concat("Missing required properties:", stringBuilder));
        return null;
    }
}
