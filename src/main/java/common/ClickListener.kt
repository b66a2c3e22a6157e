/*
 * Routes a view click to one of several actions chosen by ctaType, treating box as the screen,
 * fragment or binding that action needs. Each branch casts box to its own expected type, so a
 * mismatched pair throws ClassCastException. Most branches close a screen or go back, one toggles
 * an exercise list's expanded rows, one plays a home-screen video, and two open the
 * purchase-courses screen. A ctaType with no branch makes the click do nothing.
 */
package common

import android.app.Activity
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toast

import androidx.lifecycle.viewModelScope

import app.velroria.Velroria.R
import app.velroria.Velroria.view.ChatActivity
import app.velroria.Velroria.view.MainActivity
import app.velroria.Velroria.view.PopUpMediaActivity
import app.velroria.Velroria.view.lesson.LessonActivity

import app.velroria.fragment.HelpFragment
import app.velroria.fragment.NewsDataFragment
import app.velroria.listeners.BaseFragment

import app.velroria.adapter.ChildExercisePartAdapter

import app.velroria.Velroria.databinding.FragmentChildExerciseBinding

import app.velroria.listeners.BooksFragment
import app.velroria.listeners.HomeFragment
import app.velroria.listeners.MarkedFragment

import app.velroria.fragment.PurchaseCourseFragment

import app.velroria.tasks.MainVideoSeenMarker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import network.NetworkUtils

import checkout.VideoPlayerFragment
import checkout.CheckoutDialog

import profile.RateFragment

import cache.MediaCache

import app.support.MediaType
import navigation.FragmentType

/**
 * box is held as Any and only given a type inside onClick, so the caller must pair it with the
 * matching ctaType, for example an Activity with 0 or 7.
 */
class ClickListener(val box: Any, val ctaType: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (ctaType) {

            0 -> {
                (box as Activity).onBackPressed()
            }


            1 -> {
                (box as BooksFragment).onBackPressed()
            }

            2 -> {
                (box as ChatActivity).onBackPressed()
            }

            3 -> {
                // toggles the adapter's state and refreshes the affected rows
                (box as FragmentChildExerciseBinding)
                // A null adapter skips the toggle entirely; a non-null adapter must be a
                // ChildExercisePartAdapter or the cast fails.
                val i = box.recyclerView.getAdapter()
                if (i != null) {
                    val adapter = i as ChildExercisePartAdapter
                    adapter.expanded = !adapter.expanded
                    // Only the rows listed in positions are notified; other rows are not rebound
                    // here.
                    for (position in adapter.positions) {
                        adapter.notifyItemChanged(position)
                    }
                }
            }

            4 -> {
                // HomeFragment.onPlayListener
                (box as HomeFragment).run {
                    // The clicked view's tag is compared as text with each item's type; with a
                    // null view the tag becomes the string "null", and no match leaves the click
                    // doing nothing.
                    val mainAppItem = mainAppItemsList.find { item -> item.type == v?.tag.toString() }

                    mainAppItem?.let {
                        Log.d("HomeFragment", "onPlayListener: $it")

                        // plays the downloaded file if present, otherwise streams it and starts downloading it
                        var source = "https://app.example" + it.videoUrl
                        // source starts as the host prefix plus videoUrl and is swapped for the
                        // cached file's path only when the video is already stored; the download
                        // job always receives the remote form.
                        if (MediaCache.isMediaDownloaded(mActivity, it.videoUrl, MediaType.Video)) {
                            source = MediaCache.getMediaFile(mActivity, it.videoUrl, MediaType.Video).path
                        } else {
                            if (NetworkUtils.isNetworkAvailable(mActivity)) {
                                // The download runs in a new IO scope that is not tied to the
                                // fragment, so this screen's lifecycle does not cancel it.
                                CoroutineScope(Dispatchers.IO).launch(
                                    block = MediaDownloadCoroutine(it.title, MediaType.Video, source, downloadManager) as suspend CoroutineScope.() -> Unit
                                )
                            } else {
                                Toast.makeText(
                                    mActivity,
                                    resources.getString(R.string.NetworkNotAvailable),
                                    Toast.LENGTH_SHORT
                                ).show()
                                // Returning here leaves the item unseen and opens no player when
                                // there is neither a cached copy nor a network.
                                return
                            }
                        }

                        // The flag is set locally before the background marker runs, so a repeated
                        // tap skips the marker; v must be an ImageButton for the icon swap.
                        if (!it.seen) {
                            it.seen = true
                            val homeViewModel = viewModel
                            homeViewModel.viewModelScope.launch(
                                Dispatchers.IO,
                                block = MainVideoSeenMarker(homeViewModel, it.id)
                            )
                            (v as ImageButton).setImageResource(R.drawable.main_play_played_light)
                        }

                        // The player always starts at position 0 and is flagged as not opened from
                        // the pop-up media screen.
                        val playerFragment = VideoPlayerFragment()
                        val bundle = Bundle()
                        bundle.putBoolean("playerRequestedFromPopUpActivity", false)
                        bundle.putString("playerFragmentUrl", source)
                        bundle.putLong("playerFragmentPosition", 0L)
                        playerFragment.arguments = bundle
                        mActivity.showFragment(playerFragment)
                    }

                }


            }

            // Same sequence as the checkout branch, but with "Marked" as the origin and no dialog
            // to dismiss.
            5 -> {
                (box as MarkedFragment).run {
                    mActivity.apply {
                        updateSharedViewModel(
                            drawableId = R.drawable.ic_confirm,
                            scaleType = ImageView.ScaleType.FIT_CENTER,
                            showProfileIcon = false,
                            iconColor = getAttributeColor(R.attr.iconColor1)
                        )

                        setStack(FragmentType.PurchaseCourses)

                        addFragment(
                            PurchaseCourseFragment.newInstance("Marked"),
                            FragmentType.PurchaseCourses
                        )
                    }
                }
            }

            6 -> {
                (box as PopUpMediaActivity).finish()
            }

            7 -> {
                (box as Activity).finishAffinity()
            }

            8 -> {
                (box as CheckoutDialog).run {
                    // When dialog is null the dismissal is skipped but navigation still runs;
                    // activity must be a MainActivity.
                    dialog?.dismiss()

                    (activity as MainActivity).apply {
                        updateSharedViewModel(
                            drawableId = R.drawable.ic_confirm,
                            scaleType = ImageView.ScaleType.FIT_CENTER,
                            showProfileIcon = false,
                            iconColor = getAttributeColor(R.attr.iconColor1)
                        )

                        setStack(FragmentType.PurchaseCourses)

                        addFragment(
                            PurchaseCourseFragment.newInstance("Home"),
                            FragmentType.PurchaseCourses
                        )
                    }

                }
            }

            9 -> {
                (box as LessonActivity).onBackPressed()
            }

            // Cases 10, 11, 13, 16 and 17 all call onBackPressed on box as a BaseFragment, so any
            // BaseFragment works with these codes.
            10 -> {
                (box as BaseFragment).run {
                    onBackPressed()
                }
            }

            11 -> {
                (box as BaseFragment).run {
                    onBackPressed()
                }
            }

            12 -> {
                (box as RateFragment).run {
                    onBackPressed()
                }
            }

            13 -> {
                (box as BaseFragment).run {
                    onBackPressed()
                }
            }

            14 -> {
                (box as HelpFragment).run {
                    onBackPressed()
                }
            }

            15 -> {
                (box as NewsDataFragment).run {
                    onBackPressed()
                }
            }

            16 -> {
                (box as BaseFragment).run {
                    onBackPressed()
                }
            }

            17 -> {
                (box as BaseFragment).run {
                    onBackPressed()
                }
            }
        }
    }

}
