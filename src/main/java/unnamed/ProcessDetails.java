/*
 * Value object for one process: its name, pid, importance and whether it is the default process.
 * It has field-by-field equality, a matching hash and a readable string.
 */
package unnamed;

public final class ProcessDetails extends ProcessInfoBase {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean defaultProcess;

    public ProcessDetails(String processName, int pid, int importance, boolean defaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.defaultProcess = defaultProcess;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProcessInfoBase)) {
            return false;
        }
        // processName must be non-null, because it is dereferenced here and in hashCode.
        ProcessDetails other = (ProcessDetails) ((ProcessInfoBase) obj);
        String otherName = other.processName;
        return this.processName.equals(otherName) && this.pid == other.pid && this.importance == other.importance && this.defaultProcess == other.defaultProcess;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in one field and then multiplies by 1000003. The boolean contributes 1231
        // for true and 1237 for false, as Boolean.hashCode does. For example, with name hash h and
        // pid 5, the value is ((h ^ 1000003) * 1000003) ^ 5 before the next multiply.
        return ((((((this.processName.hashCode() ^ 1000003) * 1000003) ^ this.pid) * 1000003) ^ this.importance) * 1000003) ^ (this.defaultProcess ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        boolean defaultProcess = this.defaultProcess;
        int importance = this.importance;
        int pid = this.pid;
        String processName = this.processName;
        StringBuilder sb = new StringBuilder("ProcessDetails{processName=");
        sb.append(processName);
        sb.append(", pid=");
        sb.append(pid);
        sb.append(", importance=");
        sb.append(importance);
        sb.append(", defaultProcess=");
        sb.append(defaultProcess);
        sb.append("}");
        return sb.toString();
    }
}
