package bindings;

import android.widget.ImageButton;
import android.widget.SeekBar;

/** The child exercise screen's binding under the name MediaCompletionListener reads it by. */
public abstract class ChildExerciseBinding extends binding.FragmentExerciseBinding {
    protected ChildExerciseBinding(ImageButton playButton, SeekBar progressBar) {
        super(playButton, progressBar);
    }
}
