package com.rin.app.wallpaper.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** An empty view at the bottom of the preview screen, under the buttons. */
class EmptyNavigationView(context: Context, attrs: AttributeSet?) : View(context, attrs)
