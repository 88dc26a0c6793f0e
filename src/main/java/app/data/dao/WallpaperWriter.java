/*
 * Combines two jobs on one object: writing and reading wallpaper data through a Database, and
 * building an ExoPlayer DRM session manager from a DrmConfig. createDrmManager picks a data source
 * factory and wraps it in an HTTP license callback that carries the request headers. It then
 * checks the track types and sets the offline key set id on the result. replaceAll writes inside a
 * transaction, and getCategories reads through a kind-1 WallpaperQuery.
 */
package app.data.dao;

import android.net.Uri;

import com.google.android.exoplayer2.util.Assertions;
import com.rin.app.common.data.Category;

import datasource.HttpSourceFactory;
import datasource.SourceFactory;

import drmhttp.HttpDrmCallback;

import drmsupport.MediaDrmProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import loading.LoadErrorPolicy;

import media.DrmConfig;
import media.MediaConstants;

import primitives.IntLists;

import storage.Database;
import storage.InsertAdapter;
import storage.SqlQuery;

public final class WallpaperWriter implements DaoSource {
    public final Object database;
    public UpdateStatement drmCallbackFactory;
    public DeleteStatement userAgent;
    public Object insertAdapter;
    public Object deleteAdapter;

    public WallpaperWriter(Database database) {
        this.database = database;
        this.insertAdapter = new EntityAdapter(database, 2);
        this.deleteAdapter = new EntityAdapter(database, 3);
        this.drmCallbackFactory = new UpdateStatement(database, 1);
        this.userAgent = new DeleteStatement(database, 1);
    }

    /**
     * Leaves every helper null and database a plain Object, so only createDrmManager is usable.
     * replaceAll and getCategories both cast database to Database.
     */
    public WallpaperWriter() {
        this.database = new Object();
    }

    public final com.google.android.exoplayer2.drm.b_2 createDrmManager(DrmConfig drmRequest) {
        SourceFactory dataSourceFactory = (SourceFactory) (Object) this.drmCallbackFactory;
        // With the no-arg constructor this field is null, so an HttpSourceFactory is built that
        // carries the userAgent field as its user agent.
        if (dataSourceFactory == null) {
            HttpSourceFactory userAgentCallback = new HttpSourceFactory();
            userAgentCallback.userAgent = (String) (Object) userAgent;
            dataSourceFactory = userAgentCallback;
        }

        Uri licenseUri = drmRequest.licenseUri;
        // A null license URI is passed on as null rather than as the string "null".
        HttpDrmCallback mediaDrmCallback = new HttpDrmCallback(
                licenseUri == null ? null : licenseUri.toString(),
                drmRequest.forceDefaultLicenseUri,
                dataSourceFactory
        );

        Iterator iterator = drmRequest.requestHeaders.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry header = (Map.Entry) iterator.next();
            String key = (String) header.getKey();
            String value = (String) header.getValue();
            // null checks on both header parts
            key.getClass();
            value.getClass();
            // Locking the callback's property map serializes each put with any other code that
            // locks the same map.
            synchronized ((Map) mediaDrmCallback.requestProperties) {
                ((Map) mediaDrmCallback.requestProperties).put(key, value);
            }
        }

        UUID uuid = MediaConstants.DEFAULT_UUID;
        LoadErrorPolicy emeKeySystemOptions = new LoadErrorPolicy(-1);
        HashMap sessionKeys = new HashMap();
        UUID schemeUuid = drmRequest.scheme;
        MediaDrmProvider provider = com.google.android.exoplayer2.drm.f_2.d;
        // Throws NullPointerException when the config has no scheme, before any manager is built.
        schemeUuid.getClass();
        boolean multiSession = drmRequest.multiSession;
        boolean playClearSamplesWithoutKeys = drmRequest.playClearContentWithoutKey;
        // Session track types must be 1 or 2. For example, [2, 1] passes, while [3] makes
        // checkArgument throw IllegalArgumentException.
        int[] uuidTypeEncodings = IntLists.toArray(drmRequest.sessionTrackTypes);
        for (int i : uuidTypeEncodings) {
            // each entry must be 1 or 2
            boolean isMultiSessionSupported = i == 2 || i == 1;
            Assertions.checkArgument(isMultiSessionSupported);
        }
        int[] uuidTypeEncodingsCopy = uuidTypeEncodings.clone();
        com.google.android.exoplayer2.drm.b_2 result = new com.google.android.exoplayer2.drm.b_2(
                schemeUuid,
                provider,
                mediaDrmCallback,
                sessionKeys,
                multiSession,
                uuidTypeEncodingsCopy,
                playClearSamplesWithoutKeys,
                emeKeySystemOptions,
                300000L
        );

        byte[] offlineLicenseKeySetId2 = drmRequest.keySetId;
        byte[] offlineLicenseKeySetId = null;
        if (offlineLicenseKeySetId2 != null) {
            // The key set id is copied so the manager does not share the caller's array, and a
            // null id stays null.
            offlineLicenseKeySetId = Arrays.copyOf(
                    offlineLicenseKeySetId2, offlineLicenseKeySetId2.length
            );
        }

        boolean isEmpty = result.x.isEmpty();
        // checkState throws IllegalStateException unless this check on the new manager passes. It
        // runs before the offline key set id is set.
        Assertions.checkState(isEmpty);

        result.G = 0;
        result.H = offlineLicenseKeySetId;

        return result;
    }

    public final void replaceAll(List wallpapers) {
        Object obj = this.database;
        Database db = (Database) obj;
        // checkAccess runs before beginTransaction. setTransactionSuccessful is reached only if
        // insert returns normally, and endTransaction runs in finally either way.
        db.checkAccess();
        db.beginTransaction();
        try {
            ((InsertAdapter) insertAdapter).insert(wallpapers);
            ((Database) obj).setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public final List<Category> getCategories() {
        // Categories come back sorted by their number column.
        return (List<Category>) new WallpaperQuery(this, new SqlQuery("SELECT * FROM categories ORDER BY number"), 1).call();
    }
}
