/*
 * Holds one value with a flag fixed at false and a level fixed at 2, which getKind reports. equals
 * compares flag, level and value, using ObjectsHelper.isEqual for the value. hashCode mixes the
 * value's hash with constants and the flag's 1231/1237 Boolean-style code, and toString delegates
 * to StringFormatter.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

public final class KeyedValue implements HasKind, Serializable {
   public final Object value;
   public final boolean flag;
   public final int level;

   public KeyedValue(Object value) {
      this.value = value;
      this.flag = false;
      this.level = 2;
   }

   public final int getKind() {
      return this.level;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof KeyedValue) {
         KeyedValue that = (KeyedValue)other;
         if (this.flag == that.flag && this.level == that.level && ObjectsHelper.isEqual(this.value, that.value) && AtomicReference.class.equals(AtomicReference.class)) {
            return true;
         }
      }

      return false;
   }

   public final int hashCode() {
      Object value = this.value;
      int hash;
      if (value != null) {
         hash = value.hashCode();
      } else {
         hash = 0;
      }

      // A null value contributes 0 here, so two instances wrapping null are equal and share one
      // hash.
      hash = ((hash * 31 + AtomicReference.class.hashCode()) * 31 + 113762) * 31 - 869290769;
      int flagHash;
      if (this.flag) {
         flagHash = 1231;
      } else {
         flagHash = 1237;
      }

      return ((hash * 31 + flagHash) * 31 + 2) * 31 + this.level;
   }

   public final String toString() {
      StringCache.instance.getClass();
      return StringFormatter.format(this);
   }
}
