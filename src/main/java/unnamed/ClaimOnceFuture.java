package unnamed;

public final class ClaimOnceFuture extends SettableFutureBase {

  /**
   * Completes this future with the null value; the argument is ignored.
   *
   * @return true if this call completed the future.
   */
  public final boolean tryComplete(Object empty) {
    // Only the first completion wins. The swap expects null, so a future that already holds a
    // value returns false.
    if (SettableFutureBase.casHelper.compareAndSetValue(this, null, SettableFutureBase.NULL_VALUE)) {
      SettableFutureBase.complete(this);
      return true;
    }
    return false;
  }
}
