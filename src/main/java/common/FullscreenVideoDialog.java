/*
 * Shows an ExoPlayer full screen by moving it between two PlayerViews. The constructor builds a
 * title-less dialog from its own layout and makes the window fill the screen with no background.
 * It then attaches the player to the layout's DialogVideoView, detaches it from the view the
 * caller passed, and lets the activity rotate freely. Back press reverses that hand-off and locks
 * the activity to portrait, so construction and back press form a pair around one player. The
 * create, stop and detach overrides only log.
 */
package common;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.velroria.Velroria.R;

import com.google.android.exoplayer2.ui.PlayerView;

import com.google.android.exoplayer2.ExoPlayer;

import databinding.DialogVideoViewFullScreenBinding;

import androidx.viewbinding.ViewBindings;

public final class FullscreenVideoDialog extends android.app.Dialog {
    public final ExoPlayer player;
    public final android.app.Activity activity;
    public final DialogVideoViewFullScreenBinding binding;
    public final PlayerView playerView;

    public FullscreenVideoDialog(FragmentActivity activity, ExoPlayer player, com.google.android.exoplayer2.ui.PlayerView playerView) {
        super(activity);
        this.activity = activity;
        this.player = player;
        this.playerView = playerView;

        // The title feature has to be requested before content is set, which happens below in
        // setContentView.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        android.view.View view = getLayoutInflater().inflate(R.layout.dialog_video_view_full_screen, null, false);

        // The view is looked up before bind so that a layout without DialogVideoView fails here
        // with a NullPointerException naming the resource.
        com.google.android.exoplayer2.ui.PlayerView dialogVideoView = (PlayerView) ViewBindings.findChildViewById(view, R.id.DialogVideoView);
        if (dialogVideoView == null) {
            String missingId = view.getResources().getResourceName(R.id.DialogVideoView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        this.binding = DialogVideoViewFullScreenBinding.bind(view);
        setContentView(binding.getRoot());
        android.view.Window window = getWindow();
        if (window != null) {
            int transparent = Color.TRANSPARENT;
            window.setBackgroundDrawable(new ColorDrawable(transparent));
            // MATCH_PARENT in both directions plus the transparent background lets the video cover
            // the screen, and the FULLSCREEN flag hides the status bar.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        // move playback from the inline view into the dialog's view
        PlayerView inlinePlayer = binding.DialogVideoView;
        PlayerView otherPlayer = this.playerView;
        // When the caller passed the dialog's own view, both names refer to one object, and
        // setting then clearing the player would leave it with none, so the swap is skipped.
        if (otherPlayer != inlinePlayer) {
            if (inlinePlayer != null) {
                inlinePlayer.setPlayer(this.player);
            }
            otherPlayer.setPlayer(null);
        }
        ImageButton fullscreenButton = binding.getRoot().findViewById(R.id.exo_fullscreen_icon);
        // Clicks go to ClickAction with this dialog and code 0, and the icon shows the exit state
        // because the dialog is already full screen.
        fullscreenButton.setOnClickListener(new ClickAction(this, 0));
        fullscreenButton.setBackgroundResource(R.drawable.exo_ic_fullscreen_exit);
        // FULL_SENSOR lets the video follow the device's rotation while the dialog is up.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @Override
    public void onBackPressed() {
        PlayerView inlinePlayer = binding.DialogVideoView;
        PlayerView otherPlayer = this.playerView;
        if (otherPlayer != inlinePlayer) {
            // The caller's view gets the player back before the dialog's view lets go of it, the
            // reverse of the constructor's order.
            if (otherPlayer != null) {
                otherPlayer.setPlayer(this.player);
            }
            if (inlinePlayer != null) {
                inlinePlayer.setPlayer(null);
            }
        }
        super.onBackPressed();
        // This runs after super has dismissed the dialog, and it sets portrait outright rather
        // than restoring whatever orientation the activity had before.
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("PLAYER_DIALOG", "onCreate");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.e("PLAYER_DIALOG", "onDetachedFromWindow");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("PLAYER_DIALOG", "onStop");
    }
}
