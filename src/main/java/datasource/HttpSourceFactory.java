// ExoPlayer's DefaultHttpDataSource.Factory.
package datasource;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.util.Map;

/**
 * Wraps one ExoPlayer DefaultHttpDataSource.Factory; headers are set on it at once, the user agent
 * only when a source is created.
 */
public final class HttpSourceFactory implements SourceFactory {
    public String userAgent;
    private final DefaultHttpDataSource.Factory delegate = new DefaultHttpDataSource.Factory();

    @Override
    public HttpDataSource createDataSource() {
        // Reads userAgent on each call, so a change applies to later sources.
        return delegate.setUserAgent(userAgent).createDataSource();
    }

    @Override
    public HttpSourceFactory setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
        delegate.setDefaultRequestProperties(defaultRequestProperties);
        // Returns this wrapper rather than the delegate, so chained calls stay on it.
        return this;
    }
}
