package unnamed;

/**
 * Material's default corner treatment (a ShapeTreatment) under the name the code uses.
 */
public final class CornerStyle extends ShapeTreatment {
}
