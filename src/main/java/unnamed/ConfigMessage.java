/*
 * Holds a message with two ints, two booleans and two strings. Its single dispatch method v is
 * keyed by an ordinal of its argument and returns a marker byte, a schema description, a fresh
 * instance, a builder, the shared default instance or the lazily built parser.
 */
package unnamed;

public final class ConfigMessage extends gr5 {
  public ConfigMessage() {
    name_ = "";
    title_ = "";
  }
  private int version_;
  private int flags_;
  private boolean enabled_;
  private boolean verbose_;
  private java.lang.String name_;
  private java.lang.String title_;

  @java.lang.Override
  public final java.lang.Object v(int method, gr5 other) {
    switch (EnumOrdinals.ordinal(method)) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
        java.lang.Object[] objects = {"", "", "", "", "", ""};
        return new MessageSchemaInfo(DEFAULT_INSTANCE,
            "",
            objects);
      }
      case 3: {
        return new ConfigMessage();
      }
      case 4: {
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      // Double-checked locking: the unsynchronized read is the fast path, and the recheck under
      // the class lock makes sure a single LazyParser is stored in the volatile field.
      case 6: {
        js5 parser = PARSER;
        if (parser == null) {
          synchronized (ConfigMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new LazyParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    // Any ordinal not matched above, including 1, reaches throw null and raises a
    // NullPointerException.
    throw null;
  }

  private static final ConfigMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ConfigMessage();
    gr5.t(
        ConfigMessage.class, DEFAULT_INSTANCE);
  }

  private static volatile js5 PARSER;
}
