// ExoPlayer's HttpMediaDrmCallback (final in 2.19.1, so wrapped rather than extended).
package drmhttp;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;

import datasource.SourceFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Forwards provisioning unchanged and copies requestProperties into the wrapped callback before
 * each key request.
 */
public final class HttpDrmCallback implements MediaDrmCallback {
    /** Key request headers; callers fill this while holding its monitor. */
    public final Map<String, String> requestProperties = new HashMap<>();
    private final HttpMediaDrmCallback delegate;

    /**
     * With forceDefaultLicenseUri true, licenseUri is used even when a key request names another
     * URL, as DrmTest checks.
     */
    public HttpDrmCallback(String licenseUri, boolean forceDefaultLicenseUri, SourceFactory factory) {
        delegate = new HttpMediaDrmCallback(licenseUri, forceDefaultLicenseUri, factory);
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request)
            throws MediaDrmCallbackException {
        // Provisioning sends none of requestProperties.
        return delegate.executeProvisionRequest(uuid, request);
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request)
            throws MediaDrmCallbackException {
        // Locks the same map that callers fill, so the copy never sees it half updated.
        synchronized (requestProperties) {
            for (Map.Entry<String, String> e : requestProperties.entrySet()) {
                // Entries are added to the delegate's headers on each call; a key later removed
                // from the map stays set there.
                delegate.setKeyRequestProperty(e.getKey(), e.getValue());
            }
        }
        return delegate.executeKeyRequest(uuid, request);
    }
}
