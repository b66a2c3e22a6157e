/*
 * Builds the onboarding pages from one shared layout. Each of the four fragment classes differs
 * only in the drawable and the string it passes to inflatePage, which fills that layout's image
 * and text views. newInstance takes no arguments, so a page is fully set by its class.
 */
package intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.velroria.Velroria.R

// The four onboarding pages IntroActivity shows one at a time: a picture and a line of text each.

private fun inflatePage(inflater: LayoutInflater, container: ViewGroup?, @DrawableRes image: Int, @StringRes text: Int): View {
    // attachToRoot is false because the fragment manager adds the returned view to container
    // itself; container still supplies the layout params.
    val view = inflater.inflate(R.layout.fragment_intro_page, container, false)
    // If the layout lacks either id, findViewById returns null and the call made on it throws.
    view.findViewById<ImageView>(R.id.introPageImage).setImageResource(image)
    view.findViewById<TextView>(R.id.introPageText).setText(text)
    return view
}

class IntroPage1Fragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflatePage(inflater, container, R.drawable.logo, R.string.introPage1)

    companion object {
        fun newInstance() = IntroPage1Fragment()
    }
}

class IntroPage2Fragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflatePage(inflater, container, R.drawable.ic_words, R.string.introPage2)

    companion object {
        fun newInstance() = IntroPage2Fragment()
    }
}

class IntroPage3Fragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflatePage(inflater, container, R.drawable.ic_pop_up_setting, R.string.introPage3)

    companion object {
        fun newInstance() = IntroPage3Fragment()
    }
}

class IntroPage4Fragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflatePage(inflater, container, R.drawable.ic_support, R.string.introPage4)

    companion object {
        fun newInstance() = IntroPage4Fragment()
    }
}
