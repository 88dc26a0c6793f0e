// ExoPlayer's C constants (com.google.android.exoplayer2.C).
package media;

import com.google.android.exoplayer2.C;

import java.util.UUID;

public final class MediaConstants {
    /**
     * ExoPlayer's nil UUID under a local name.
     */
    public static final UUID DEFAULT_UUID = C.UUID_NIL;

    /**
     * Constants only; never instantiated.
     */
    private MediaConstants() {}
}
