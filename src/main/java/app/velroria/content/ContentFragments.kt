package app.velroria.content

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.velroria.fragment.NewsFragment

/** The news list screens: the video news or the text news ("NewsType"). */
object ContentFragments {
    @JvmStatic
    fun create(isVideo: Boolean): Fragment = NewsFragment().apply {
        arguments = Bundle().apply { putBoolean("NewsType", isVideo) }
    }
}
