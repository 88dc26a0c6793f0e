/*
 * Gathers the preview screen's views in final fields, so the preview activity and its collectors
 * reach them through one object. The constructor only stores references and does no lookup or
 * inflation. getRoot returns the ConstraintLayout, which BasePreviewActivity passes to
 * setContentView.
 */
package app.databinding;

import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/** View binding of the layout, built by hand from the views its owner looks up. */
public final class PreviewActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * BasePreviewActivity wires the back, download, set-home, set-lock and favourite buttons, in
     * that order, as operations 0 to 4.
     */
    public final MaterialButton backButton;
    public final MaterialButton downloadButton;
    public final MaterialButton favouriteButton;
    /**
     * WallpaperStateCollector loads an asset image here; LiveStateCollector hides this view.
     */
    public final SubsamplingScaleImageView imageView;
    public final FrameLayout loadingLayout;
    /**
     * FlowCollectAction plays this animation while busy and cancels it when idle, showing or
     * hiding loadingLayout along with it.
     */
    public final LottieAnimationView loadingView;
    /**
     * Shown in place of the image or the video when the wallpaper has no path or no video name.
     */
    public final MaterialTextView placeholderText;
    public final PlayerView playerView;
    public final MaterialButton setHomeButton;
    public final MaterialButton setLockButton;

    public PreviewActivityBinding(ConstraintLayout rootView, MaterialButton backButton, MaterialButton downloadButton, MaterialButton favouriteButton, SubsamplingScaleImageView imageView, FrameLayout loadingLayout, LottieAnimationView loadingView, MaterialTextView placeholderText, PlayerView playerView, MaterialButton setHomeButton, MaterialButton setLockButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.downloadButton = downloadButton;
        this.favouriteButton = favouriteButton;
        this.imageView = imageView;
        this.loadingLayout = loadingLayout;
        this.loadingView = loadingView;
        this.placeholderText = placeholderText;
        this.playerView = playerView;
        this.setHomeButton = setHomeButton;
        this.setLockButton = setLockButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
