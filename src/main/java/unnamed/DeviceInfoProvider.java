package unnamed;

/** Held by the camera monitor; it carries no state of its own. */
public final class DeviceInfoProvider {
}
