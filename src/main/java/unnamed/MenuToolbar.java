package unnamed;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;

/** A Toolbar whose menu parts ServiceDispatcher reads: its menu view (s), menu host (b0) and menu callback (j0). */
public class MenuToolbar extends Toolbar {
    public MenuViewHolder s = new MenuViewHolder();
    public MenuHostEntries b0 = new MenuHostEntries();
    public ModalHolder j0;

    public MenuToolbar(Context context) {
        super(context);
    }
}
