package viewmodel

import P4.k_2
import T4.e_2
import V4.i_2
import a5.p_2
import dagger.hilt.android.internal.managers.h_2

/** Clears the selection once a list has left multi-select mode. */
class SelectionResetContinuation(val viewModel: WallpaperViewModel, continuation: e_2?) : i_2(2, continuation), p_2 {
    override fun create(value: Any?, continuation: e_2?): e_2 = SelectionResetContinuation(viewModel, continuation)

    override fun invokeSuspend(result: Any?): Any {
        h_2.D0(result)
        viewModel.selected.clear()
        return k_2.a
    }
}
