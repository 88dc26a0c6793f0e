/*
 * Runs one of several preview-screen actions, picked by the integer given at construction, each
 * time it is invoked with no arguments. Operations 0 to 4 forward to the host activity or its
 * preview view model and return Unit; operation 1 also sets the host's isHandled flag. Any other
 * value inflates a layout and looks up eleven child views in turn. It returns a
 * PreviewActivityBinding built from them, or throws a NullPointerException naming the first view
 * it could not find.
 */
package app.preview

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.databinding.PreviewActivityBinding
import app.viewmodel.ViewModelCoroutine
import com.airbnb.lottie.LottieAnimationView
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.rin.app.wallpaper.view.EmptyNavigationView
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Actions of the preview screen, chosen by [operation]; any other value inflates the screen's binding.
 */
class PreviewActionLambda(private val host: BasePreviewActivity, private val operation: Int) : Lambda<Any>(0), Function0<Any> {

    /**
     * The return type is Any because the result is either Unit or a binding, so callers that want
     * the binding must cast it.
     */
    override fun invoke(): Any {
        when (operation) {
            0 -> host.onBackPressedDispatcher.onBackPressed()

            // The primary action runs first and the flag is set only afterwards, so anything that
            // reads isHandled during onPrimaryAction still sees the old value.
            1 -> {
                host.previewViewModel().onPrimaryAction()
                host.isHandled = true
            }

            2 -> {
                val viewModel = host.previewViewModel()
                // ViewModelCoroutine is launched before the activity action runs, here with false.
                viewModel.viewModelScope.launch(Dispatchers.Unconfined, block = ViewModelCoroutine(viewModel))
                // Dispatchers.Unconfined starts the coroutine on this thread right away. Its work
                // up to the first suspension point has therefore already run when this call is
                // made.
                host.previewViewModel().handleActivityAction(host, false)
            }

            3 -> {
                // This mirrors operation 2, but the view-model call comes first and
                // handleActivityAction gets true instead of false.
                host.previewViewModel().onSecondaryAction()
                host.previewViewModel().handleActivityAction(host, true)
            }

            4 -> host.onExtraAction()

            else -> {
                // The layout is inflated with no parent and is not attached, so the returned root
                // view still has to be placed into a window by the caller.
                val view: View = host.layoutInflater.inflate(2131558431, null, false)
                // Tracks the view looked up last, for the error message when it is missing
                var missingId = 2131361888
                // Each lookup runs only if the one before it succeeded. The nesting stops at the
                // first missing view, and missingId then holds that view's ID.
                val firstButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131361888)
                if (firstButton != null) {
                    missingId = 2131361977
                    val secondButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131361977)
                    if (secondButton != null) {
                        missingId = 2131362061
                        val thirdButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362061)
                        if (thirdButton != null) {
                            missingId = 2131362112
                            val imageView = ViewBindings.findChildViewById<SubsamplingScaleImageView>(view, 2131362112)
                            if (imageView != null) {
                                missingId = 2131362135
                                val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, 2131362135)
                                if (frameLayout != null) {
                                    missingId = 2131362138
                                    val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, 2131362138)
                                    if (animationView != null) {
                                        missingId = 2131362205
                                        // This view is only checked for presence; it is not stored
                                        // and is not passed to the binding.
                                        if (ViewBindings.findChildViewById<EmptyNavigationView>(view, 2131362205) != null) {
                                            missingId = 2131362268
                                            val textView = ViewBindings.findChildViewById<MaterialTextView>(view, 2131362268)
                                            if (textView != null) {
                                                missingId = 2131362270
                                                val playerView = ViewBindings.findChildViewById<PlayerView>(view, 2131362270)
                                                if (playerView != null) {
                                                    missingId = 2131362331
                                                    val fourthButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362331)
                                                    if (fourthButton != null) {
                                                        missingId = 2131362459
                                                        val fifthButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362459)
                                                        if (fifthButton != null) {
                                                            // The root is cast to ConstraintLayout, so a layout
                                                            // whose root is another type throws
                                                            // ClassCastException here instead of returning a
                                                            // binding.
                                                            return PreviewActivityBinding(
                                                                view as ConstraintLayout, firstButton,
                                                                secondButton, thirdButton, imageView, frameLayout,
                                                                animationView, textView, playerView, fourthButton,
                                                                fifthButton
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, if the third button is absent, missingId is 2131362061 when control
                // reaches this line, and the resource name of that ID appears in the exception
                // message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
        // Only operations 0 to 4 reach this line, and each of them yields Unit.
        return Unit
    }
}
