package unnamed;

import android.content.Context;

/** Engine start, section reading and result roles of MultiRoleWrapper. */
public interface KeyValueStore {
	void startEngine(boolean flag, Context context, ConfigSource source) throws LoadException;

	void consume(ParsableBuffer data);

	void onSuccess(Object result);
}
