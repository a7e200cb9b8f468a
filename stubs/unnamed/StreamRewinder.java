package unnamed;

/** A stream that can be rewound to its mark and released (Glide's data rewinder). */
public interface StreamRewinder {
    Object resetStream();

    void flush();
}
