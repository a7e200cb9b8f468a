/*
 * Final subclass of ClipboardSource that adds no members and inherits all of its behaviour.
 */
package unnamed;

public final class ContentBehaviorStub extends ClipboardSource
{
}
