// View binding for res/layout/lesson_item_lay.xml, in the form the view binding generator gives it.
package app.velroria.lesson;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;

/**
 * Holds direct references to the seven required child views of lesson_item_lay, all found once by
 * bind, so each field can be read without looking the view up again.
 */
public final class LessonItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View lessonItemLineTop;

    @NonNull
    public final LinearLayout lessonItemInnerArea;

    @NonNull
    public final ImageView lessonItemPlayImg;

    @NonNull
    public final TextView lessonItemTxt1;

    @NonNull
    public final TextView lessonItemTxt2;

    @NonNull
    public final View lessonItemLineBottom;

    @NonNull
    public final FrameLayout lessonItemDisableArea;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found in the inflated tree.
     */
    private LessonItemBinding(@NonNull ConstraintLayout rootView, @NonNull View lessonItemLineTop, @NonNull LinearLayout lessonItemInnerArea, @NonNull ImageView lessonItemPlayImg, @NonNull TextView lessonItemTxt1, @NonNull TextView lessonItemTxt2, @NonNull View lessonItemLineBottom, @NonNull FrameLayout lessonItemDisableArea) {
        this.rootView = rootView;
        this.lessonItemLineTop = lessonItemLineTop;
        this.lessonItemInnerArea = lessonItemInnerArea;
        this.lessonItemPlayImg = lessonItemPlayImg;
        this.lessonItemTxt1 = lessonItemTxt1;
        this.lessonItemTxt2 = lessonItemTxt2;
        this.lessonItemLineBottom = lessonItemLineBottom;
        this.lessonItemDisableArea = lessonItemDisableArea;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LessonItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LessonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, which bind
        // needs; parent still supplies the layout params. The attaching is done by hand below.
        View root = inflater.inflate(R.layout.lesson_item_lay, parent, false);
        // A null parent with attachToParent true throws here, so callers that pass true must also
        // pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LessonItemBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break the error names the first view
        // that is missing.
        int id;
        // Labeled block: any missing child breaks out to the throw below, and reaching the return
        // means all seven were found. The lookups run in the declared order, so if both
        // lessonItemTxt1 and lessonItemTxt2 are missing, the message names lessonItemTxt1.
        missingId: {
            id = R.id.lessonItemLineTop;
            // findChildViewById returns null when no child of rootView has this id.
            View lessonItemLineTop = ViewBindings.findChildViewById(rootView, id);
            if (lessonItemLineTop == null) {
                break missingId;
            }

            id = R.id.lessonItemInnerArea;
            LinearLayout lessonItemInnerArea = ViewBindings.findChildViewById(rootView, id);
            if (lessonItemInnerArea == null) {
                break missingId;
            }

            id = R.id.lessonItemPlayImg;
            ImageView lessonItemPlayImg = ViewBindings.findChildViewById(rootView, id);
            if (lessonItemPlayImg == null) {
                break missingId;
            }

            id = R.id.lessonItemTxt1;
            TextView lessonItemTxt1 = ViewBindings.findChildViewById(rootView, id);
            if (lessonItemTxt1 == null) {
                break missingId;
            }

            id = R.id.lessonItemTxt2;
            TextView lessonItemTxt2 = ViewBindings.findChildViewById(rootView, id);
            if (lessonItemTxt2 == null) {
                break missingId;
            }

            id = R.id.lessonItemLineBottom;
            View lessonItemLineBottom = ViewBindings.findChildViewById(rootView, id);
            if (lessonItemLineBottom == null) {
                break missingId;
            }

            id = R.id.lessonItemDisableArea;
            FrameLayout lessonItemDisableArea = ViewBindings.findChildViewById(rootView, id);
            if (lessonItemDisableArea == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new LessonItemBinding((ConstraintLayout) rootView, lessonItemLineTop, lessonItemInnerArea, lessonItemPlayImg, lessonItemTxt1, lessonItemTxt2, lessonItemLineBottom, lessonItemDisableArea);
        }
        // getResourceName gives the id in its package:id/name form, for example ending in
        // id/lessonItemTxt1.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks a view fails here at bind time instead of leaving a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
