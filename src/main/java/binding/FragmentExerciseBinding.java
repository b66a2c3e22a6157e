package binding;

import android.widget.ImageButton;
import android.widget.SeekBar;

/** The child exercise screen's player controls under the names the player listeners read. */
public abstract class FragmentExerciseBinding {
    public final ImageButton playButton;

    public final SeekBar progressBar;

    protected FragmentExerciseBinding(ImageButton playButton, SeekBar progressBar) {
        this.playButton = playButton;
        this.progressBar = progressBar;
    }
}
