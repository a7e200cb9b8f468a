package unnamed;

/** A named component with its connector. */
public class ComponentHolder {
	public String name;
	public Object connector;
}
