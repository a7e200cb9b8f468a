/*
 * Contract for resolving an operation against a continuation and for exposing its ResolverData.
 */
package unnamed;

public interface Resolver {
	Object resolve(Operation share, ContinuationImpl contImpl);ResolverData getData();
}
