// ExoPlayer's MediaItem.DrmConfiguration: the DRM request a player item carries.
package media;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class DrmConfig {
    public UUID scheme;
    public Uri licenseUri;
    public boolean forceDefaultLicenseUri;
    /**
     * Headers and track types start empty, not null, so callers can add to them directly.
     */
    public Map<String, String> requestHeaders = new HashMap<>();
    public boolean multiSession;
    public boolean playClearContentWithoutKey;
    public List<Integer> sessionTrackTypes = new ArrayList<>();
    /**
     * The manager built from this config keeps its own copy, so later edits to this array don't
     * reach it.
     */
    public byte[] keySetId;

    public DrmConfig(UUID scheme) {
        this.scheme = scheme;
    }
}
