/*
 * Shows one news item passed in the fragment arguments. onCreate reads the NewsModel, onCreateView
 * inflates the layout and binds its required child views by hand, and onViewCreated fills the
 * image, title and body from the model. Back replaces this screen with a content fragment chosen
 * by whether the item is a video message. With no arguments, news stays null and the views keep
 * their layout state.
 */
package app.velroria.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import databinding.FragmentNewsDataBinding
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.velroria.Velroria.R
import app.velroria.Velroria.model.NewsModel
import app.velroria.Velroria.view.MainActivity
import common.ClickListener
import app.velroria.content.ContentFragments
import app.velroria.layout.DescriptionBinding
import app.velroria.listeners.BaseFragment
import androidx.viewbinding.ViewBindings
import navigation.FragmentType
import com.bumptech.glide.Glide
import common.ServerOverride

class NewsDataFragment : BaseFragment() {

    private lateinit var mActivity: MainActivity
    private lateinit var binding: FragmentNewsDataBinding
    var news: NewsModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when arguments exist; if the key is absent, getParcelable returns null and
        // news stays null.
        arguments?.run {
            news = getParcelable("NewsDataPref")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_news_data, null, false)
        // bind each required child view; the first one missing is reported by its resource name
        var viewId = R.id.NDF_Body
        val bodyText = ViewBindings.findChildViewById(view, R.id.NDF_Body) as TextView?
        if (bodyText != null) {
            viewId = R.id.NDF_ContentStartPoint
            val contentStartPoint = ViewBindings.findChildViewById<View>(view, R.id.NDF_ContentStartPoint)
            if (contentStartPoint != null) {
                viewId = R.id.NDF_DescriptionBg
                val descriptionBg = ViewBindings.findChildViewById<View>(view, R.id.NDF_DescriptionBg)
                if (descriptionBg != null) {
                    val description = DescriptionBinding(descriptionBg as RelativeLayout, 20)
                    viewId = R.id.NDF_Image
                    val image = ViewBindings.findChildViewById(view, R.id.NDF_Image) as ImageView?
                    if (image != null) {
                        viewId = R.id.NDF_TitleTxt
                        val titleText = ViewBindings.findChildViewById(view, R.id.NDF_TitleTxt) as TextView?
                        if (titleText != null) {
                            viewId = R.id.NDF_VideoAndImageCard
                            val card = ViewBindings.findChildViewById(view, R.id.NDF_VideoAndImageCard) as CardView?
                            if (card != null) {
                                binding = FragmentNewsDataBinding(view as ConstraintLayout, bodyText, contentStartPoint, description,
                                    image, titleText, card, 3)
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. viewId then holds that view's ID, so if
        // NDF_Image is missing, the message names NDF_Image even though the views before it were
        // found.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // mActivity is lateinit and is read again in onBackPressed, so it must be set here first.
        mActivity = activity as MainActivity
        mActivity.header2Layout.backButton.setOnClickListener(ClickListener(this, 15))

        val newsModel = news
        if (newsModel != null) {
            val hasVideo = newsModel.isVideoMessage

            val mainImage = newsModel.imagePath
            // An image is loaded only for a non-null, non-empty path. The path is appended to a
            // fixed host, the URL is passed through ServerOverride.rewrite, and the placeholder
            // shows until Glide finishes loading.
            if (mainImage != null) {
                val iv = binding.NDFImage
                if (mainImage.isNotEmpty()) {
                    Glide.with(iv.context)
                        .load(ServerOverride.rewrite("https://media-server.example$mainImage"))
                        .placeholder(R.drawable.video_place_holder)
                        .into(iv)
                }
            }

            val title = binding.NDFTitleTxt
            val newsTitle = newsModel.title
            // Title and body are made visible only when they have text; an empty one keeps the
            // visibility set in the layout.
            if (newsTitle.isNotEmpty()) {
                title.visibility = View.VISIBLE
                title.text = newsTitle
            }

            val body = binding.NDFBody
            val newsBody = newsModel.body
            if (newsBody.isNotEmpty()) {
                body.visibility = View.VISIBLE
                body.text = newsBody
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Both branches return true. Only a loaded item leads to the replacement;
        // ContentFragments.create picks the fragment from isVideoMessage, and it is shown under
        // FragmentType.Newses.
        if (news != null) {
            mActivity.replaceFragment(
                (ContentFragments.create(news!!.isVideoMessage)),
                FragmentType.Newses
            )
            return true
        }
        return true
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
