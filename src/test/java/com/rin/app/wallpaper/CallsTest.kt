/*
 * Robolectric tests for small helpers: wrapping a context with theme overlays read from view
 * attributes, building a request from SyncConfig's fields, and calls into t_2 and u_2 with
 * coroutine contexts and dispatchers.
 */
package com.rin.app.wallpaper

import android.accounts.Account
import android.util.TypedValue
import app.data.dao.SyncConfig
import app.ui.theme.ContextThemeHelper.wrapWithStyle
import collection.SmallSet
import i5.t_2
import i5.u_2
import j.e_2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import signin.SignInConfig

@RunWith(RobolectricTestRunner::class)
class CallsTest {
    /**
     * A do-nothing copyable thread-context element, keyed by its companion, so a context can be
     * given a copyable element to look for. Copy and merge return the same instance.
     */
    class Copyable : AbstractCoroutineContextElement(Copyable), CopyableThreadContextElement<Unit> {
        companion object Key : CoroutineContext.Key<Copyable>
        override fun updateThreadContext(context: CoroutineContext) {}
        override fun restoreThreadContext(context: CoroutineContext, oldState: Unit) {}
        override fun copyForChild() = this
        override fun mergeForChild(overwritingElement: CoroutineContext.Element) = this
    }

    // wraps once with the overlay, applies android:theme over it (before app:theme), and never nests the same style
    @Test fun wrapWithStyle() {
        val ctx = RuntimeEnvironment.getApplication()
        // With none of the overlay attributes the context comes back unwrapped.
        assertSame(ctx, wrapWithStyle(ctx, Robolectric.buildAttributeSet().build(), 0, 0))
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.Material3.Dark")
            .addAttribute(android.R.attr.theme, "@style/ThemeOverlay.Material3.Light")
            .addAttribute(R.attr.theme, "@style/ThemeOverlay.Material3.Dark").build()
        val w = wrapWithStyle(ctx, attrs, 0, 0) as e_2
        assertEquals(R.style.ThemeOverlay_Material3_Dark, w.a)
        assertSame(ctx, w.baseContext)
        val v = TypedValue()
        // With resolveRefs false the reference stays in data, so it is compared with the color
        // resource ID rather than a color value.
        assertTrue(w.theme.resolveAttribute(R.attr.colorSurface, v, false))
        assertEquals(R.color.m3_sys_color_light_surface, v.data)
        assertSame(w, wrapWithStyle(w, attrs, 0, 0))
    }

    @Test fun buildRequest() {
        // client accepts both a SmallSet and a String. buildRequest casts it, so the String
        // assigned below makes it throw ClassCastException.
        val s = SyncConfig().apply {
            account = Account("a", "t"); client = SmallSet(); authority = "au"; accountType = "ty"; syncOptions = SignInConfig()
        }
        val r = s.buildRequest()
        // Each request field must carry the value set on the config.
        assertEquals(listOf(s.account, s.client, "au", "ty", s.syncOptions), listOf(r.account, r.scopes, r.authority, r.accountType, r.options))
        s.client = "x"
        assertThrows(ClassCastException::class.java) { s.buildRequest() }
    }

    @Test fun coroutineLambdas() {
        val c = t_2.n(EmptyCoroutineContext, Dispatchers.IO) as CoroutineContext
        assertSame(Dispatchers.IO, c[ContinuationInterceptor])
        assertEquals(true, t_2.o(true, Job()))
        // Mode 1 finds a copyable element anywhere in the context, and only that kind.
        assertEquals(true, (Copyable() + Job()).fold(false, t_2.o))
        assertEquals(false, (Job() + Dispatchers.IO).fold(false, t_2.o))
        assertSame(Dispatchers.Main, u_2.n(Dispatchers.Main))
        assertNull(u_2.n(Job()))
        assertSame(Dispatchers.Main, u_2.o(Dispatchers.Main))
        assertNull(u_2.o(Dispatchers.IO))
    }
}
