// ExoPlayer's DefaultDrmSessionManager under the name WallpaperWriter calls it by.
package com.google.android.exoplayer2.drm;

import android.os.Looper;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;

import drmhttp.HttpDrmCallback;
import drmsupport.MediaDrmProvider;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import loading.LoadErrorPolicy;

/**
 * Implements DrmSessionManager by building a DefaultDrmSessionManager on first use and forwarding
 * each call to it. The constructor only stores the settings. G and H count only if they are set
 * before the first forwarded call, because setMode is applied once, when the delegate is built.
 */
public final class b_2 implements DrmSessionManager {
    public final UUID uuid;
    public final MediaDrmProvider provider;
    public final HttpDrmCallback callback;
    public final HashMap keyRequestParameters;
    public final boolean multiSession;
    public final int[] trackTypes;
    public final boolean playClearSamplesWithoutKeys;
    public final LoadErrorPolicy loadErrorPolicy;
    public final long sessionKeepaliveMs;
    /** Open sessions (always empty here; the real ones live in the delegate). */
    public final Set x = new HashSet();
    /** Mode, as for DefaultDrmSessionManager.setMode. */
    public int G;
    /** Offline key set id, as for DefaultDrmSessionManager.setMode. */
    public byte[] H;

    /**
     * Null until manager() first runs.
     */
    private DefaultDrmSessionManager delegate;

    public b_2(UUID uuid, MediaDrmProvider provider, HttpDrmCallback callback,
            HashMap keyRequestParameters, boolean multiSession,
            int[] useDrmSessionsForClearContentTrackTypes, boolean playClearSamplesWithoutKeys,
            LoadErrorPolicy loadErrorHandlingPolicy, long sessionKeepaliveMs) {
        this.uuid = uuid;
        this.provider = provider;
        this.callback = callback;
        this.keyRequestParameters = keyRequestParameters;
        this.multiSession = multiSession;
        // Track types for which clear content still goes through DRM sessions.
        this.trackTypes = useDrmSessionsForClearContentTrackTypes;
        this.playClearSamplesWithoutKeys = playClearSamplesWithoutKeys;
        this.loadErrorPolicy = loadErrorHandlingPolicy;
        this.sessionKeepaliveMs = sessionKeepaliveMs;
    }

    @SuppressWarnings("unchecked")
    private synchronized DefaultDrmSessionManager manager() {
        if (delegate == null) {
            delegate = new DefaultDrmSessionManager.Builder()
                    .setUuidAndExoMediaDrmProvider(uuid, provider)
                    .setKeyRequestParameters(keyRequestParameters)
                    .setMultiSession(multiSession)
                    .setUseDrmSessionsForClearContent(trackTypes)
                    .setPlayClearSamplesWithoutKeys(playClearSamplesWithoutKeys)
                    .setLoadErrorHandlingPolicy(loadErrorPolicy)
                    .setSessionKeepaliveMs(sessionKeepaliveMs)
                    .build(callback);
            // G and H are copied here once; later writes to them do not reach an existing
            // delegate.
            delegate.setMode(G, H);
        }
        return delegate;
    }

    @Override
    public void prepare() {
        manager().prepare();
    }

    @Override
    public void release() {
        // Goes through manager() like every other call, so releasing before any other call first
        // builds a delegate.
        manager().release();
    }

    @Override
    public void setPlayer(Looper playbackLooper, PlayerId playerId) {
        manager().setPlayer(playbackLooper, playerId);
    }

    @Override
    public DrmSessionReference preacquireSession(
            DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        return manager().preacquireSession(eventDispatcher, format);
    }

    @Override
    public DrmSession acquireSession(
            DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        return manager().acquireSession(eventDispatcher, format);
    }

    @Override
    public int getCryptoType(Format format) {
        return manager().getCryptoType(format);
    }
}
