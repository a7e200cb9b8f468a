package unnamed;

import com.google.android.material.shape.CornerTreatment;

/**
 * Material's CornerTreatment under the name the code uses.
 */
public class ShapeTreatment extends CornerTreatment {
}
