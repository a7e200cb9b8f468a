package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/** An input connection of an EditText that hands every call on. */
public final class SafeInputConnection extends InputConnectionWrapper {
	public final EditText editText;

	public SafeInputConnection(EditText editText, InputConnection connection, EditorInfo info) {
		super(connection, false);
		this.editText = editText;
	}
}
