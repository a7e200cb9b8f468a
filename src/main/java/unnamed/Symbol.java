/*
 * Holds a name and prints it in angle brackets: name NULL prints <NULL>.
 */
package unnamed;

/** A named marker value. */
public final class Symbol {
    public final String name;

    public Symbol(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
