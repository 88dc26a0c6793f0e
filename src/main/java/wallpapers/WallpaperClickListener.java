/*
 * Declares three callbacks, each given the clicked view, its position and the wallpaper; selection
 * and save clicks pass the image view itself.
 */
package wallpapers;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.rin.app.common.data.Wallpaper;

/** Receives the clicks on a wallpaper list's items. */
public interface WallpaperClickListener {
    void onWallpaperClick(View view, int position, Wallpaper wallpaper);

    void onWallpaperSelected(AppCompatImageView view, int position, Wallpaper wallpaper);

    void onWallpaperSaveClick(AppCompatImageView view, int position, Wallpaper wallpaper);
}
