package databinding;

import android.widget.ImageButton;
import android.widget.SeekBar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.ui.PlayerView;

/** The child exercise screen's binding under the name FragmentClickListener reads it by. */
public abstract class ChildExerciseBinding extends bindings.ChildExerciseBinding {
    public final PlayerView staticTopVideoVideoView;

    public final RecyclerView exerciseList;

    protected ChildExerciseBinding(ImageButton playButton, SeekBar progressBar, PlayerView staticTopVideoVideoView, RecyclerView exerciseList) {
        super(playButton, progressBar);
        this.staticTopVideoVideoView = staticTopVideoVideoView;
        this.exerciseList = exerciseList;
    }
}
