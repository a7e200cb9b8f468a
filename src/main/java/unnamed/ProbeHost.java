package unnamed;

/** The microphone check that a silence probe reports to. */
public class ProbeHost {
    public Boolean lastSilent;
}
