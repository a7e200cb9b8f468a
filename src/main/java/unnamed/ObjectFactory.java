/*
 * Factory whose create returns a new object each call. kind 0, 1 and 2 pick specific variants, and
 * any other value gives DefaultVariant.
 */
package unnamed;

public final class ObjectFactory extends FactoryBase {
    public final int kind;

    public ObjectFactory(int kind) {
        super(12);
        this.kind = kind;
    }

    @Override
    public final Object create() {
        switch (kind) {
            case 0:
                return new FirstVariant();
            case 1:
                return new SecondVariant();
            case 2:
                return new ThirdVariant();
            default:
                return new DefaultVariant();
        }
    }
}
