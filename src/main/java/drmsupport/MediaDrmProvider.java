// ExoPlayer's FrameworkMediaDrm.DEFAULT_PROVIDER (an ExoMediaDrm.Provider).
package drmsupport;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

import java.util.UUID;

/**
 * Delegates each acquisition to ExoPlayer's FrameworkMediaDrm default provider, so each scheme
 * UUID is acquired through it.
 */
public final class MediaDrmProvider implements ExoMediaDrm.Provider {
    @Override
    public ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        return FrameworkMediaDrm.DEFAULT_PROVIDER.acquireExoMediaDrm(uuid);
    }
}
