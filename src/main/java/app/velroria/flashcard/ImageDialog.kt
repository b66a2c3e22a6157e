/*
 * A dialog fragment that shows one image from a media path. setImageUrl must run before the dialog
 * is shown, because onCreateView loads whatever imageUrl holds at that point. Tapping the image
 * dismisses the dialog.
 */
package app.velroria.flashcard

import android.os.Bundle
import common.ServerOverride
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import app.velroria.Velroria.R
import app.velroria.Velroria.view.lesson.LessonActivity
import com.bumptech.glide.Glide

/** The image hint of a flash card's card, shown whole. */
class ImageDialog(private val activity: LessonActivity) : DialogFragment() {
    private var imageUrl: String? = null

    /** Sets the image to show; false when the card has none. */
    fun setImageUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        imageUrl = ServerOverride.rewrite("https://media.example$url")
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val image = ImageView(activity)
        // Keeps the image's aspect ratio when the view resizes to fit it.
        image.adjustViewBounds = true
        image.setOnClickListener { dismiss() }
        Glide.with(activity).load(imageUrl).placeholder(R.drawable.video_place_holder).into(image)
        return image
    }
}
