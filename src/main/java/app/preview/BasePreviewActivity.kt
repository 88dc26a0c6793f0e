package app.preview

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.databinding.PreviewActivityBinding
import app.viewmodel.PreviewViewModel
import kotlinx.coroutines.launch

/**
 * The preview screen of the wallpaper in the "wallpaper_id" extra. Its buttons run
 * PreviewActionLambda's operations: back, save, set on the home screen, set on the lock screen and
 * favourite.
 */
abstract class BasePreviewActivity : AppCompatActivity() {
    val viewModelLazy: Lazy<PreviewViewModel> = viewModels()
    lateinit var binding: PreviewActivityBinding

    /** Set once the primary action has run. */
    var isHandled = false

    fun previewViewModel(): PreviewViewModel = viewModelLazy.value

    open fun onExtraAction() {
        previewViewModel().toggleFavourite()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PreviewActionLambda(this, -1).invoke() as PreviewActivityBinding
        setContentView(binding.root)
        listOf(binding.backButton, binding.downloadButton, binding.setHomeButton, binding.setLockButton, binding.favouriteButton)
            .forEachIndexed { operation, button ->
                val action = PreviewActionLambda(this, operation)
                button.setOnClickListener { action() }
            }
        lifecycleScope.launch { collectEvents() }
        lifecycleScope.launch { collectFlowState() }
    }
}
