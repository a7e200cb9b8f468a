/*
 * Asks two separate questions of a match target: is it allowed, is it blocked.
 */
package unnamed;

public interface Matcher {
  boolean isAllowed(MatchTarget target);

  boolean isBlocked(MatchTarget target);
}
