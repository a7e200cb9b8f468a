package unnamed;

/** A pager's accessibility provider: its pager. */
public class PageAccessibilityProvider {
    public Object viewPager;
}
