package unnamed;

/** A view whose update was posted once. */
public abstract class ReadyHolder {
    public boolean updatePosted;

    public abstract void update();
}
