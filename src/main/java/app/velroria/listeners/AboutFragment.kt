/*
 * Builds the about screen and wires its taps. The main activity's header back button and logo, the
 * four social buttons and the share box each run a numbered action through MenuClickListener, and
 * link spans in the description become tappable. The activity reference is set in onViewCreated,
 * so onBackPressed relies on that having run first.
 */
package app.velroria.listeners

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.velroria.Velroria.view.MainActivity
import databinding.FragmentAboutErmaniaBinding

class AboutFragment : BaseFragment() {

    lateinit var binding: FragmentAboutErmaniaBinding
    lateinit var mActivity: MainActivity

    /**
     * Returning true, unlike BaseFragment's false default, reports the back press as handled once
     * the home tab is selected.
     */
    override fun onBackPressed(): Boolean {
        mActivity.selectHomeTab()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAboutErmaniaBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws ClassCastException if the host activity isn't MainActivity.
        mActivity = (activity as MainActivity)
        val mainBinding = mActivity.binding

        // The header belongs to the activity's binding, so these listeners go on views shared with
        // other screens; back and logo both return home.
        mainBinding.headerAboutLay.apply {
            backButton.setOnClickListener(clickListener(::backHomeTab))
            logoImage.setOnClickListener(clickListener(::backHomeTab))
        }

        binding.AEFSocialBtnAparat.setOnClickListener(clickListener(::aparatSocialBtnOnClick))
        binding.AEFSocialBtnInstagram.setOnClickListener(clickListener(::instagramSocialBtnOnClick))
        binding.AEFSocialBtnWeb.setOnClickListener(clickListener(::websiteSocialBtnOnClick))
        binding.AEFSocialBtnYoutube.setOnClickListener(clickListener(::youtubeSocialBtnOnClick))
        binding.LPFShareBoxBtn.setOnClickListener(clickListener(::shareApplication))
        binding.AEFDescription.setMovementMethod(LinkMovementMethod.getInstance())

    }

    // the actions are MenuClickListener's: 0 back, 2 web site, 3 YouTube, 4 Aparat, 5 Instagram, 6 share
    private fun backHomeTab() = MenuClickListener(this, 0).onClick(null)
    /**
     * Each action makes a fresh MenuClickListener for this fragment and calls onClick with no
     * view.
     */
    private fun websiteSocialBtnOnClick() = MenuClickListener(this, 2).onClick(null)
    private fun youtubeSocialBtnOnClick() = MenuClickListener(this, 3).onClick(null)
    private fun aparatSocialBtnOnClick() = MenuClickListener(this, 4).onClick(null)
    private fun instagramSocialBtnOnClick() = MenuClickListener(this, 5).onClick(null)
    private fun shareApplication() = MenuClickListener(this, 6).onClick(null)


}
