// ExoPlayer's DefaultLoadErrorHandlingPolicy.
package loading;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public class LoadErrorPolicy extends DefaultLoadErrorHandlingPolicy {
    /**
     * The count goes unchanged to ExoPlayer's default policy, which sets how many load retries are
     * allowed.
     */
    public LoadErrorPolicy(int minimumLoadableRetryCount) {
        super(minimumLoadableRetryCount);
    }
}
