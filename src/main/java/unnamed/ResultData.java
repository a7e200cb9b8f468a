package unnamed;

/** An error code with its message. */
public class ResultData {
	public final int code;
	public final String message;

	public ResultData(int code, String message) {
		this.code = code;
		this.message = message;
	}
}
