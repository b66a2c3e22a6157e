/*
 * Shows three support buttons and opens ChatActivity for the one tapped, passing a chat type and
 * the stored access token. onViewCreated binds the host and registers the fragment as the listener
 * for each button, so onClick can only run after that. Back presses are consumed here by switching
 * the host to its home tab.
 */
package app.velroria.listeners

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.velroria.Velroria.databinding.FragmentSupportBinding
import app.velroria.Velroria.view.ChatActivity
import app.velroria.Velroria.view.MainActivity
import app.velroria.Velroria.storage.UserDataHandler
import javax.inject.Inject

class SupportFragment : HiltChildFragment(), View.OnClickListener{

    private lateinit var binding: FragmentSupportBinding

    lateinit var mActivity: MainActivity

    @Inject lateinit var userDataHandler: UserDataHandler
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSupportBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws if the host is not a MainActivity.
        mActivity = requireActivity() as MainActivity
        binding.run {
            SFOnlineBtn.setOnClickListener(this@SupportFragment)
            SFCriticsBtn.setOnClickListener(this@SupportFragment)
            SFLessonQuestionBtn.setOnClickListener(this@SupportFragment)
        }
    }

    override fun onClick(clicked: View?) {
        val intent = Intent(mActivity, ChatActivity::class.java)

        // A click from any other view maps to the "null" string, and the chatType extra is then
        // left out.
        val selectedChat = when (clicked?.id) {
            binding.SFOnlineBtn.id -> "support"
            binding.SFCriticsBtn.id -> "offer"
            binding.SFLessonQuestionBtn.id -> "education"
            else -> "null"
        }
        if (selectedChat != "null") {
            intent.putExtra("chatType", selectedChat)
        }
        intent.putExtra("chatToken", userDataHandler.getAccessTokenPref())
        // Always false from here, marking that the chat was not opened from the auth flow.
        intent.putExtra("chatFromAuth", false)
        mActivity.startActivity(intent)
    }

    override fun onBackPressed(): Boolean {
        mActivity.selectHomeTab()
        // Returning true stops BaseActivity from reaching its exit prompt.
        return true
    }
}
