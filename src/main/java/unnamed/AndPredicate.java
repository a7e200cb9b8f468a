/*
 * Combines a list of Condition objects into one that passes only when every one of them passes.
 * They are tested in list order and testing stops at the first failure. Equality and hash depend
 * only on the list, and toString renders it as Predicates.and(a,b).
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate implements Serializable, Condition {
   public final List predicates;

   public AndPredicate(List predicates) {
      this.predicates = predicates;
   }

   public final boolean equals(Object other) {
      if (other instanceof AndPredicate) {
         AndPredicate that = (AndPredicate)other;
         return this.predicates.equals(that.predicates);
      } else {
         return false;
      }
   }

   public final int hashCode() {
      return this.predicates.hashCode() + 306654252;
   }

   /**
    * An empty list passes any input; with [p, q] where p fails, q is never called and false is
    * returned.
    */
   public final boolean test(Object input) {
      int index = 0;

      while(true) {
         boolean passed = true;
         if (index >= this.predicates.size()) {
            return true;
         }

         if (!((Condition)this.predicates.get(index)).test(input)) {
            passed = false;
         }

         if (passed) {
            index++;
         } else {
            return false;
         }
      }
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("Predicates.and(");
      Iterator iterator = this.predicates.iterator();
      boolean first = true;

      while(iterator.hasNext()) {
         Object predicate = iterator.next();
         if (!first) {
            builder.append(',');
         }

         builder.append(predicate);
         first = false;
      }

      return builder.append(')').toString();
   }
}
