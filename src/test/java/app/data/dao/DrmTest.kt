/*
 * Robolectric tests of WallpaperWriter.createDrmManager. They check that each DrmConfig field
 * reaches the manager, that invalid configs throw, and that the result works as an ExoPlayer DRM
 * session manager.
 */
package app.data.dao

import android.net.Uri
import android.os.Looper
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.MediaDrmCallbackException
import media.DrmConfig
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrmTest {
    /**
     * A Widevine config whose sessionTrackTypes are ExoPlayer track types, 2 for video and 1 for
     * audio.
     */
    private fun cfg(vararg types: Int) = DrmConfig(C.WIDEVINE_UUID).apply { sessionTrackTypes = types.toList() }

    // every config field reaches the manager; the key set id is copied; the forced license URL and headers are sent
    @Test fun managerFromConfig() {
        val c = cfg(2, 1).apply {
            // Nothing answers on this port in the test, so the key request throws, and the
            // exception's dataSpec shows what was sent.
            licenseUri = Uri.parse("http://127.0.0.1:1/lic"); forceDefaultLicenseUri = true
            requestHeaders["h"] = "v"; multiSession = true; playClearContentWithoutKey = true; keySetId = byteArrayOf(1, 2)
        }
        val m = WallpaperWriter().createDrmManager(c)
        // Changing the caller's array after creation checks that the manager kept its own copy.
        c.keySetId!![0] = 9
        assertEquals(C.WIDEVINE_UUID, m.uuid)
        assertEquals(mapOf("h" to "v"), m.callback.requestProperties)
        assertArrayEquals(intArrayOf(2, 1), m.trackTypes)
        assertTrue(m.multiSession && m.playClearSamplesWithoutKeys)
        assertEquals(0, m.G)
        assertArrayEquals(byteArrayOf(1, 2), m.H)
        val e = assertThrows(MediaDrmCallbackException::class.java) {
            // The request names another URL, yet the forced license URL is the one used.
            m.callback.executeKeyRequest(C.WIDEVINE_UUID, ExoMediaDrm.KeyRequest(byteArrayOf(), "http://127.0.0.1:1/other"))
        }
        assertEquals("http://127.0.0.1:1/lic", e.dataSpec.uri.toString())
        assertEquals("v", e.dataSpec.httpRequestHeaders["h"])
    }

    @Test fun badConfigThrows() {
        // Track type 3 is text; ExoPlayer allows only video and audio for DRM sessions on clear
        // content.
        assertThrows(IllegalArgumentException::class.java) { WallpaperWriter().createDrmManager(cfg(1, 3)) }
        assertThrows(NullPointerException::class.java) { WallpaperWriter().createDrmManager(DrmConfig(null)) }
    }

    // used as ExoPlayer's DrmSessionManager: clear content uses DRM sessions only for the configured track types
    @Test fun sessionManager() {
        val m = WallpaperWriter().createDrmManager(cfg(2))
        m.setPlayer(Looper.getMainLooper(), PlayerId.UNSET)
        // prepare and release are paired around the crypto type checks.
        m.prepare()
        val f = { t: String -> Format.Builder().setSampleMimeType(t).build() }
        assertEquals(C.CRYPTO_TYPE_FRAMEWORK, m.getCryptoType(f("video/avc")))
        assertEquals(C.CRYPTO_TYPE_NONE, m.getCryptoType(f("audio/mp4a-latm")))
        m.release()
    }
}
