package unnamed;

/**
 * The four corner treatments, corner sizes and edges of a Material shape (ShapeAppearanceModel).
 */
public final class ShapeModel {
    public final int kind;
    public ShapeTreatment firstTreatment, secondTreatment, thirdTreatment, fourthTreatment;
    public SizeSpec firstSize, secondSize, thirdSize, fourthSize;
    public EdgeStyle firstEdge, secondEdge, thirdEdge, fourthEdge;

    public ShapeModel(int kind) {
        this.kind = kind;
    }
}
