/*
 * Holds four public strings with no behaviour; all start null.
 */
package unnamed;

public final class TextFields {

   public String first;
   public String fourth;
   public String second;
   public String third;
}
