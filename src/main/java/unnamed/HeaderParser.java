package unnamed;

/** An image header parser whose data is cleared before it is pooled. */
public class HeaderParser {
    public Object rawData;
    public Object header;
}
