/*
 * Metadata producer whose consume method adds nothing to the sink. Class initialization builds two
 * formats, with MIME types application/id3 and application/x-scte35, and keeps neither result. In
 * equals, the same instance is equal, and null or an object of another class is unequal; both
 * checks come before any field comparison.
 */
package unnamed;

public final class MetadataFormats implements MetadataProducer
{
    public int cachedHash;
    
    @Override
    public final void consume(final TagSink tagSink) {
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MetadataFormats.class != o.getClass()) {
            return false;
        }
        final MetadataFormats metadataFormats = (MetadataFormats)o;
        if (0L != 0L || 0L != 0L) {
            return false;
        }
        throw null;
    }
    
    @Override
    public final int hashCode() {
        if (this.cachedHash == 0) {
            throw null;
        }
        return this.cachedHash;
    }
    
    @Override
    public final String toString() {
        throw null;
    }
    
    static {
        final FormatBuilder formatBuilder = new FormatBuilder();
        formatBuilder.setSampleMimeType("application/id3");
        formatBuilder.build();
        final FormatBuilder formatBuilder2 = new FormatBuilder();
        formatBuilder2.setSampleMimeType("application/x-scte35");
        formatBuilder2.build();
    }
}
