package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content info of a committed content (API 25+): its uri, description and link.
 */
public final class PlatformContentInfo {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public PlatformContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
