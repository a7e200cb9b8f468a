/*
 * Carries a single Dependency, set once by the constructor and never replaced.
 */
package unnamed;

/**
 * Wraps a resolved dependency.
 */
public final class DependencyWrapper {
    public final Dependency dependency;

    public DependencyWrapper(Dependency dependency) {
        this.dependency = dependency;
    }
}
