/*
 * Node for a circular list; a new node links to itself in both directions, and children stays null
 * until assigned.
 */
package unnamed;

import java.util.ArrayList;

public final class LinkedNode
{
    public ArrayList children;
    public LinkedNode next;
    public LinkedNode previous;
    public final Object value;
    
    public LinkedNode(final ValueType value) {
        this.next = this;
        this.previous = this;
        this.value = value;
    }
}
