package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads (not served here).
 * Maps a throwable to an ad error code and message.
 */
public final class ErrorMapper {
	public static ResultData map(Throwable th) {
		return new ResultData(0, String.valueOf(th));
	}
}
