/*
 * Concrete status that passes an integer code and a message unchanged to StatusBase.
 */
package unnamed;

public final class CodedStatus extends StatusBase {
    public CodedStatus(int code, String message) {
        super(code, message);
    }
}
