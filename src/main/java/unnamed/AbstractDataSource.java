/*
 * Abstract base that declares DataSource without implementing any member.
 */
package unnamed;

public abstract class AbstractDataSource implements DataSource
{
}
