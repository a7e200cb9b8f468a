package unnamed;

/** Builds a set of options from its source. */
public interface OptionsFactory {
    Object buildOptions();
}
