/*
 * Immutable lookup key built from a builder's module, scope, class and qualifier references, with
 * value equality and a matching hash.
 */
package unnamed;

import j$.util.Objects;

public final class ComponentKey {
    public final ModuleRef moduleRef;
    public final ScopeKey scopeKey;
    public final ClassRef classRef;
    public final QualifierKey qualifierKey;

    public ComponentKey(ComponentKeyBuilder componentKeyBuilder) {
        // Each cast throws ClassCastException if the builder field holds a different type.
        this.moduleRef = (ModuleRef) componentKeyBuilder.moduleRef;
        this.scopeKey = (ScopeKey) componentKeyBuilder.scopeKey;
        this.classRef = (ClassRef) componentKeyBuilder.classRef;
        this.qualifierKey = (QualifierKey) componentKeyBuilder.qualifierKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComponentKey)) {
            return false;
        }
        ComponentKey componentKey = (ComponentKey) obj;
        // moduleRef and classRef are dereferenced directly, so they must be non-null; scope and
        // qualifier may be null and then compare equal only to null.
        return this.moduleRef.equals(componentKey.moduleRef) && Objects.equals(this.scopeKey, componentKey.scopeKey) && this.classRef.equals(componentKey.classRef) && Objects.equals(this.qualifierKey, componentKey.qualifierKey);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.moduleRef.hashCode();
        ScopeKey scopeKey = this.scopeKey;
        // This is the usual 31-based combination, where 961 is 31 squared. A null scope or
        // qualifier contributes 0, which keeps the hash consistent with equals.
        return (((((hashCode * 961) + (scopeKey == null ? 0 : scopeKey.hashCode())) * 31) + this.classRef.hashCode()) * 31) + (this.qualifierKey != null ? this.qualifierKey.hashCode() : 0);
    }
}
