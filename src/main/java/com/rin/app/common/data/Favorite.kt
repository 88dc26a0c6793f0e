/*
 * Favourite row; an id of 0 leaves the id column unset.
 */
package com.rin.app.common.data

data class Favorite(val id: Long, val wallpaperId: Long, val isFavourite: Boolean, val favouriteTime: Long)
