package unnamed;

/**
 * Stand-in for an internal of Glide, the image library (not served here).
 * An image header parser whose data is cleared before it is pooled.
 */
public class HeaderParser {
    public Object rawData;
    public Object header;
}
