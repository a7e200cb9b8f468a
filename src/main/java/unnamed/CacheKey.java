/*
 * Key built from a version, offset, length and byte array. equals and hashCode compare the array
 * by content, not identity, so two keys built from separate arrays holding the same bytes match in
 * hash-based maps.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey {
  public final int version;
  public final int offset;
  public final byte[] data;
  public final int length;

  public CacheKey(int version, int offset, int length, byte[] data) {
    this.version = version;
    this.data = data;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CacheKey other = (CacheKey) o;
    return version == other.version
        && offset == other.offset
        && length == other.length
        && Arrays.equals(data, other.data);
  }

  @Override
  public final int hashCode() {
    int result = version;
    // Each field is folded in with multiplier 31. For example, version 1, null data (array hash
    // 0), offset 2 and length 3 give 31, then 963, then 29856.
    result = 31 * result + Arrays.hashCode(data);
    result = 31 * result + offset;
    return 31 * result + length;
  }
}
