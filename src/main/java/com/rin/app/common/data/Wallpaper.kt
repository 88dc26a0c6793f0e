/*
 * Wallpaper row; path is an asset path, videoName is set for live wallpapers.
 */
package com.rin.app.common.data

data class Wallpaper(
    val id: Long,
    val name: String?,
    val categoryId: String?,
    val path: String?,
    val videoName: String?,
    val duration: Long,
    val dateAdded: Long
)
