package unnamed;

public abstract class ResultCodes {

    public static final int UNSET;
    static {
        UNSET = 0;
        // Reading the field makes sure SharedConstants is initialized.
        int ignored = SharedConstants.value;
    }
}
