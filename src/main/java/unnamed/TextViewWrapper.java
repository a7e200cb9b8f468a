package unnamed;

import android.widget.TextView;

/** Holds a text view for the callbacks that change it. */
public final class TextViewWrapper {
    public final TextView view;

    public TextViewWrapper(TextView view) {
        this.view = view;
    }
}
