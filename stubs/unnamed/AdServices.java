package unnamed;

/** Ads SDK services: its clock. */
public final class AdServices {
	public static final AdServices instance = new AdServices();
	public final Object clock = new Object();
}
