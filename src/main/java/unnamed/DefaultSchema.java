/*
 * Shares one entry schema made of a string field followed by a 64-bit integer field.
 */
package unnamed;

public abstract class DefaultSchema {

  public static final EntrySchema SCHEMA =
      new EntrySchema(
          FieldType.STRING,
          FieldType.INT64
          );
}
