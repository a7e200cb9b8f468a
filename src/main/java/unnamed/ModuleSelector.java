package unnamed;

/** Says whether a module fits a request: 1 yes, 0 no. */
public interface ModuleSelector {
    int checkExtension(Object module);
}
