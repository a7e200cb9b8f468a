package unnamed;

/** Stand-in for Play Billing (ConsumeParams) under its lost name; there is no billing service here. */
public final class TokenHolder {
    public final int kind;
    public String purchaseToken;

    public TokenHolder(int kind) {
        this.kind = kind;
    }
}
