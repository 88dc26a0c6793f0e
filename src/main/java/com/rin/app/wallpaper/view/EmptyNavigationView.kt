package com.rin.app.wallpaper.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat

/** An empty view at the bottom of the preview screen, under the buttons: as tall as the navigation bar. */
class EmptyNavigationView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var navigationBarHeight = 0

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        navigationBarHeight = WindowInsetsCompat.toWindowInsetsCompat(insets, this).getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        requestLayout()
        return insets
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), navigationBarHeight)
    }
}
