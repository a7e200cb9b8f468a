/*
 * Answers isSupported by exact membership in its types set, so a subclass of a registered class
 * does not match; the set starts empty.
 */
package unnamed;

import java.util.HashSet;

/**
 * Message types registered by their class.
 */
public final class TypeRegistry implements TypeSource {
    public final int kind;
    public final HashSet<Class> types = new HashSet<>();

    public TypeRegistry(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isSupported(Class type) {
        return types.contains(type);
    }
}
