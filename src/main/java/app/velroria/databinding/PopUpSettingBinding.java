// View binding for res/layout/fragment_pop_up_setting.xml, in the form the view binding generator gives it.
package app.velroria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;
import app.velroria.Velroria.utils.NoDefaultSpinner;

/**
 * Binds sixteen views of the pop-up settings layout by id in bind, then adds one alias field and
 * three getters that return some of those views under other names. Nothing here holds state beyond
 * these references.
 */
public final class PopUpSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messageText;

    /**
     * The three NoDefaultSpinner fields are found and assigned like any other view, so the layout
     * must declare that class at these ids or the assignment in bind fails.
     */
    @NonNull
    public final NoDefaultSpinner packageSpinner;

    /**
     * Of the two LinearLayout fields parentCourseLayout and courseLayout, only courseLayout is
     * also returned by a getter, getCourseLay.
     */
    @NonNull
    public final LinearLayout parentCourseLayout;

    @NonNull
    public final NoDefaultSpinner parentCourseSpinner;

    @NonNull
    public final LinearLayout courseLayout;

    @NonNull
    public final NoDefaultSpinner courseSpinner;

    @NonNull
    public final TextView lessonsHeader;

    @NonNull
    public final LinearLayout lessonsContainer;

    @NonNull
    public final GridView lessonsGrid;

    /**
     * randomRadio and markRadio are bound as two separate fields; this class does not link them to
     * each other.
     */
    @NonNull
    public final RadioButton randomRadio;

    @NonNull
    public final RadioButton markRadio;

    @NonNull
    public final ImageButton timePickerPrev;

    /**
     * The time picker is three separate views. This class attaches no behaviour to timePickerPrev
     * or timePickerNext, so anything their clicks do to timePickerRv is set up by the screen.
     */
    @NonNull
    public final RecyclerView timePickerRv;

    @NonNull
    public final ImageButton timePickerNext;

    @NonNull
    public final Button startStopBtn;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View emptyArea;

    // the start button shows the countdown to the next pop-up card (CountdownTimerCallback)
    @NonNull
    public final TextView timerText;

    /**
     * There is no timerText parameter; timerText is filled from startStopBtn at the end.
     */
    private PopUpSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText, @NonNull NoDefaultSpinner packageSpinner, @NonNull LinearLayout parentCourseLayout, @NonNull NoDefaultSpinner parentCourseSpinner, @NonNull LinearLayout courseLayout, @NonNull NoDefaultSpinner courseSpinner, @NonNull TextView lessonsHeader, @NonNull LinearLayout lessonsContainer, @NonNull GridView lessonsGrid, @NonNull RadioButton randomRadio, @NonNull RadioButton markRadio, @NonNull ImageButton timePickerPrev, @NonNull RecyclerView timePickerRv, @NonNull ImageButton timePickerNext, @NonNull Button startStopBtn, @NonNull View emptyArea) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.packageSpinner = packageSpinner;
        this.parentCourseLayout = parentCourseLayout;
        this.parentCourseSpinner = parentCourseSpinner;
        this.courseLayout = courseLayout;
        this.courseSpinner = courseSpinner;
        this.lessonsHeader = lessonsHeader;
        this.lessonsContainer = lessonsContainer;
        this.lessonsGrid = lessonsGrid;
        this.randomRadio = randomRadio;
        this.markRadio = markRadio;
        this.timePickerPrev = timePickerPrev;
        this.timePickerRv = timePickerRv;
        this.timePickerNext = timePickerNext;
        this.startStopBtn = startStopBtn;
        this.emptyArea = emptyArea;
        // Button is a TextView subclass, so timerText is the start/stop button itself. Setting
        // timerText's text replaces the button's label, so a countdown written there shows in
        // place of the start text until the label is set again.
        this.timerText = startStopBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    // the layouts under the names PopUpSettingFragment uses
    @NonNull
    public LinearLayout getCourseLay() {
        return courseLayout;
    }

    /**
     * Returns lessonsContainer, not lessonsGrid; the grid is reached only through its own field.
     */
    @NonNull
    public LinearLayout getLessonsLay() {
        return lessonsContainer;
    }

    /**
     * Typed as TextView although the name ends in Lay, because it returns messageText. Callers can
     * therefore set the message's text as well as its visibility.
     */
    @NonNull
    public TextView getNoDataReturnedLay() {
        return messageText;
    }

    /**
     * No parent and no attach; the caller adds getRoot where it belongs, for example by returning
     * it from a fragment's onCreateView.
     */
    @NonNull
    public static PopUpSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopUpSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here and done by hand below, which keeps root as the layout's own root
        // for bind.
        View root = inflater.inflate(R.layout.fragment_pop_up_setting, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopUpSettingBinding bind(@NonNull View rootView) {
        int id;
        // The sixteen lookups run in field order. The first missing id breaks out with id still
        // set to it, and only a complete set reaches the return.
        missingId: {
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.packageSpinner;
            NoDefaultSpinner packageSpinner = ViewBindings.findChildViewById(rootView, id);
            if (packageSpinner == null) {
                break missingId;
            }

            id = R.id.parentCourseLayout;
            LinearLayout parentCourseLayout = ViewBindings.findChildViewById(rootView, id);
            if (parentCourseLayout == null) {
                break missingId;
            }

            id = R.id.parentCourseSpinner;
            NoDefaultSpinner parentCourseSpinner = ViewBindings.findChildViewById(rootView, id);
            if (parentCourseSpinner == null) {
                break missingId;
            }

            id = R.id.courseLayout;
            LinearLayout courseLayout = ViewBindings.findChildViewById(rootView, id);
            if (courseLayout == null) {
                break missingId;
            }

            id = R.id.courseSpinner;
            NoDefaultSpinner courseSpinner = ViewBindings.findChildViewById(rootView, id);
            if (courseSpinner == null) {
                break missingId;
            }

            id = R.id.lessonsHeader;
            TextView lessonsHeader = ViewBindings.findChildViewById(rootView, id);
            if (lessonsHeader == null) {
                break missingId;
            }

            id = R.id.lessonsContainer;
            LinearLayout lessonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (lessonsContainer == null) {
                break missingId;
            }

            id = R.id.lessonsGrid;
            GridView lessonsGrid = ViewBindings.findChildViewById(rootView, id);
            if (lessonsGrid == null) {
                break missingId;
            }

            id = R.id.randomRadio;
            RadioButton randomRadio = ViewBindings.findChildViewById(rootView, id);
            if (randomRadio == null) {
                break missingId;
            }

            id = R.id.markRadio;
            RadioButton markRadio = ViewBindings.findChildViewById(rootView, id);
            if (markRadio == null) {
                break missingId;
            }

            id = R.id.timePickerPrev;
            ImageButton timePickerPrev = ViewBindings.findChildViewById(rootView, id);
            if (timePickerPrev == null) {
                break missingId;
            }

            id = R.id.timePickerRv;
            RecyclerView timePickerRv = ViewBindings.findChildViewById(rootView, id);
            if (timePickerRv == null) {
                break missingId;
            }

            id = R.id.timePickerNext;
            ImageButton timePickerNext = ViewBindings.findChildViewById(rootView, id);
            if (timePickerNext == null) {
                break missingId;
            }

            id = R.id.startStopBtn;
            Button startStopBtn = ViewBindings.findChildViewById(rootView, id);
            if (startStopBtn == null) {
                break missingId;
            }

            id = R.id.emptyArea;
            View emptyArea = ViewBindings.findChildViewById(rootView, id);
            if (emptyArea == null) {
                break missingId;
            }

            // timerText is not passed, since the constructor derives it from startStopBtn. The
            // root must be a LinearLayout for this cast to succeed.
            return new PopUpSettingBinding((LinearLayout) rootView, messageText, packageSpinner, parentCourseLayout, parentCourseSpinner, courseLayout, courseSpinner, lessonsHeader, lessonsContainer, lessonsGrid, randomRadio, markRadio, timePickerPrev, timePickerRv, timePickerNext, startStopBtn, emptyArea);
        }
        // Turns the failing id into its resource name for the message. For example, a layout
        // without emptyArea but with every earlier view yields a name ending in id/emptyArea.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so it leaves bind and either inflate method without being declared.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
