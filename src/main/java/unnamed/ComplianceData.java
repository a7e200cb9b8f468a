/*
 * A value object whose identity comes from a privacy context alone. Equality, hashing and the
 * string form each add the constant product id origin EVENT_OVERRIDE, so two instances differ only
 * when their contexts differ.
 */
package unnamed;

public final class ComplianceData extends ComplianceDataBase {
    public final PrivacyContext privacyContext;

    public ComplianceData(final PrivacyContext privacyContext) {
        super();
        this.privacyContext = privacyContext;
    }

    @Override
    public final boolean equals(final Object obj) {
        // The identity check returns true without comparing contexts.
        if (obj == this) {
            return true;
        }
        if (obj instanceof ComplianceDataBase) {
            final ComplianceDataBase data = (ComplianceDataBase) obj;
            // The origin term compares EVENT_OVERRIDE with itself, so the result rests on whether
            // the two privacy contexts are equal.
            if (this.privacyContext.equals(((ComplianceData) data).privacyContext) && ProductIdOrigin.EVENT_OVERRIDE.equals(ProductIdOrigin.EVENT_OVERRIDE)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the usual mix of XOR with 1000003, then multiply by 1000003. For example, a context
        // hash of 0 gives 1000003 * 1000003 (wrapping in int), which is then XORed with the
        // origin's hash.
        return ((this.privacyContext.hashCode() ^ 1000003) * 1000003) ^ ProductIdOrigin.EVENT_OVERRIDE.hashCode();
    }

    @Override
    public final String toString() {
        final ProductIdOrigin productIdOrigin = ProductIdOrigin.EVENT_OVERRIDE;
        final PrivacyContext context = this.privacyContext;
        return "ComplianceData{privacyContext=" + context + ", productIdOrigin=" + productIdOrigin + "}";
    }
}
