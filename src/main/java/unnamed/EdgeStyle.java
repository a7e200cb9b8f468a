package unnamed;

import com.google.android.material.shape.EdgeTreatment;

/**
 * Material's EdgeTreatment under the name the code uses.
 */
public final class EdgeStyle extends EdgeTreatment {
    public final int kind;

    public EdgeStyle(int kind) {
        this.kind = kind;
    }
}
