package adapters

import android.graphics.BitmapFactory
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.rin.app.common.data.Wallpaper
import com.rin.app.wallpaper.R
import k0.M_2
import wallpapers.WallpaperClickListener

/**
 * The wallpaper grid: a click opens (or toggles, while selecting), a long click selects. Selected
 * ids are in [selected]; [pages] is the page size of the list it shows.
 */
class WallpaperAdapter(
    private val listener: WallpaperClickListener,
    private val selected: Map<*, *>,
    val pages: Int
) : M_2<Wallpaper, WallpaperAdapter.Holder>() {

    class Holder(val image: AppCompatImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val image = AppCompatImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            parent.resources.getDimensionPixelSize(R.dimen.wallpaper_height)
        )
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return Holder(image)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val wallpaper = f[position]
        val image = holder.image
        image.setImageBitmap(image.context.assets.open(wallpaper.path!!).use(BitmapFactory::decodeStream))
        image.isSelected = selected.containsKey(wallpaper.id)
        // The image's own alpha: RecyclerView's change animation resets the view's alpha to 1.
        image.imageAlpha = if (image.isSelected) 128 else 255
        image.setOnClickListener { listener.onWallpaperClick(it, holder.bindingAdapterPosition, wallpaper) }
        image.setOnLongClickListener {
            listener.onWallpaperSelected(image, holder.bindingAdapterPosition, wallpaper)
            true
        }
    }
}
