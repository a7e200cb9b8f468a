package unnamed;

/** Ads SDK filter settings; TaggedHandler kind 20 takes it without reading it. */
public final class FilterConfig {
}
