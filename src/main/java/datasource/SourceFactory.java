// ExoPlayer's HttpDataSource.Factory.
package datasource;

import com.google.android.exoplayer2.upstream.HttpDataSource;

/**
 * Typed as the factory HttpDrmCallback takes; HttpSourceFactory implements it.
 */
public interface SourceFactory extends HttpDataSource.Factory {}
