package unnamed;

/** Connects an engine: a flag and a delegate that refreshes. */
public final class EngineConnector {
	public interface Delegate {
		void refresh() throws Exception;
	}

	public boolean flag;
	public Delegate delegate;

	public void applyFlag(boolean flag) {
		this.flag = flag;
	}
}
