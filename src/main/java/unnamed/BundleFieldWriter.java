/*
 * Writes one optional Boolean into an Android Bundle under a key chosen by the kind code. The
 * value is written either as a boolean that is skipped when null, or as a three-state int.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

public final class BundleFieldWriter implements BundleWriter {
    public final int kind;
    public final Boolean value;

    public BundleFieldWriter(Boolean bool, int i) {
        this.kind = i;
        this.value = bool;
    }

    @Override // unnamed.BundleWriter
    public final void writeTo(Object obj) {
        // Kind 0 writes "hw_accel". Any other kind, not only 1, writes "lft".
        switch (this.kind) {
            case 0:
                BaseBundle baseBundle = (Bundle) obj;
                Boolean bool = this.value;
                if (bool != null) {
                    baseBundle.putBoolean("hw_accel", bool.booleanValue());
                }
                break;
            default:
                BaseBundle baseBundle2 = (Bundle) obj;
                Boolean bool2 = this.value;
                // Null becomes -1, true becomes 1 and false becomes 0, so a reader of "lft" can
                // tell an unset value from false.
                if (bool2 == null) {
                    baseBundle2.putInt("lft", -1);
                } else if (bool2.booleanValue()) {
                    baseBundle2.putInt("lft", 1);
                } else {
                    baseBundle2.putInt("lft", 0);
                }
                break;
        }
    }
}
