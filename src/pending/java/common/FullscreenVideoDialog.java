package common;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.b0_2;

import app.velroria.Velroria.R;

import com.google.android.exoplayer2.ui.PlayerView;

import playback.VideoPlayer;

import repository.LessonRepository;

import views.ViewLookup;

public final class FullscreenVideoDialog extends android.app.Dialog {
    public final VideoPlayer player;
    public final android.app.Activity activity;
    public final LessonRepository binding;
    public final PlayerView playerView;

    public FullscreenVideoDialog(b0_2 activity, VideoPlayer player, com.google.android.exoplayer2.ui.PlayerView playerView) {
        super(activity);
        this.activity = activity;
        this.player = player;
        this.playerView = playerView;

        requestWindowFeature(1);
        android.view.View view = getLayoutInflater().inflate(R.layout.dialog_video_view_full_screen, null, false);

        com.google.android.exoplayer2.ui.PlayerView dialogVideoView = (PlayerView) ViewLookup.findChild(view, R.id.DialogVideoView);
        if (dialogVideoView == null) {
            String missingId = view.getResources().getResourceName(R.id.DialogVideoView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        this.binding = new LessonRepository((ConstraintLayout) view, 3, dialogVideoView);
        setContentView((android.view.View) binding.root);
        android.view.Window window = getWindow();
        if (window != null) {
            int transparent = Color.TRANSPARENT;
            window.setBackgroundDrawable(new ColorDrawable(transparent));
            window.setLayout(-1, -1);
            window.getDecorView().setSystemUiVisibility(4);
        }
        // move playback from the inline view into the dialog's view
        PlayerView inlinePlayer = (PlayerView) binding.view;
        PlayerView otherPlayer = this.playerView;
        if (otherPlayer != inlinePlayer) {
            if (inlinePlayer != null) {
                inlinePlayer.setPlayer(this.player);
            }
            otherPlayer.setPlayer(null);
        }
        ImageButton fullscreenButton = ((android.view.View) binding.root).findViewById(R.id.exo_fullscreen_icon);
        fullscreenButton.setOnClickListener(new ClickAction(this, 0));
        fullscreenButton.setBackgroundResource(R.drawable.exo_ic_fullscreen_exit);
        activity.setRequestedOrientation(10);
    }

    @Override
    public void onBackPressed() {
        PlayerView inlinePlayer = (PlayerView) binding.view;
        PlayerView otherPlayer = this.playerView;
        if (otherPlayer != inlinePlayer) {
            if (otherPlayer != null) {
                otherPlayer.setPlayer(this.player);
            }
            if (inlinePlayer != null) {
                inlinePlayer.setPlayer(null);
            }
        }
        super.onBackPressed();
        this.activity.setRequestedOrientation(1);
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
