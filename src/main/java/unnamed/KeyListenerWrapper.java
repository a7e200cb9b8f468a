/*
 * Wraps a KeyListener and passes every call through unchanged, returning the wrapped listener's
 * results, so the wrapper behaves exactly like the listener it holds.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

/** Hands every key event on to the wrapped listener. */
public final class KeyListenerWrapper implements KeyListener {
	/**
	 * Must not be null: each method calls it without a check.
	 */
	public final KeyListener listener;

	public KeyListenerWrapper(KeyListener listener) {
		this.listener = listener;
	}

	@Override
	public int getInputType() {
		return listener.getInputType();
	}

	@Override
	public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
		return listener.onKeyDown(view, text, keyCode, event);
	}

	@Override
	public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
		return listener.onKeyUp(view, text, keyCode, event);
	}

	@Override
	public boolean onKeyOther(View view, Editable text, KeyEvent event) {
		return listener.onKeyOther(view, text, event);
	}

	@Override
	public void clearMetaKeyState(View view, Editable content, int states) {
		listener.clearMetaKeyState(view, content, states);
	}
}
