package unnamed;

/** Image-library factory of request managers. */
public final class ManagerFactory {
}
