package z2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

object e_2 {
    /** The view model's scope. */
    @JvmStatic
    fun p(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
