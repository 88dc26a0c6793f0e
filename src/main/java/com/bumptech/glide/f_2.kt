package com.bumptech.glide

import P4.i_2

object f_2 {
    @JvmStatic
    fun s(initializer: () -> Any?): i_2 = i_2(initializer)
}
