// ExoPlayer's FrameworkMediaDrm, holder of its DEFAULT_PROVIDER.
package com.google.android.exoplayer2.drm;

import drmsupport.MediaDrmProvider;

public final class f_2 {
    public static final MediaDrmProvider d = new MediaDrmProvider();

    private f_2() {}
}
