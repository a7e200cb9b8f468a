/*
 * Creates two reporting flags once, at class initialization, from the shared ChannelHolder
 * factory, passing true as the second argument of each.
 */
package unnamed;

public final class ExperimentFlags
{
    public static final DirectChannel phenotypeEnabled;
    public static final DirectChannel passthroughEnabled;
    
    static {
        final FlagFactory factory = ChannelHolder.factory;
        passthroughEnabled = factory.createFlag("measurement.experiment.enable_passthrough_experiment_reporting", true);
        phenotypeEnabled = factory.createFlag("measurement.experiment.enable_phenotype_experiment_reporting", true);
    }
}
