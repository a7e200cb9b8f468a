package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/** Saved-state registry data: providers by key and the restored bundle. */
public final class SavedStateStore {
	public final Object lock = new Object();
	public final Map providers = new LinkedHashMap();
	public Bundle restoredState;
	public boolean restored;
	public boolean savingAllowed = true;
}
