// View binding for res/layout/activity_intro.xml, in the form the view binding generator gives it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;

/**
 * Holds the intro layout's frame, previous and next buttons, four indicator views and a go-in
 * button, each found once in bind and kept final.
 */
public final class ActivityIntroBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageButton introPrevBtn;

    /**
     * The four indicators are typed as plain View, so any view class in the layout satisfies the
     * lookup and no narrower cast is made.
     */
    @NonNull
    public final View introIndicator1;

    @NonNull
    public final View introIndicator2;

    @NonNull
    public final View introIndicator3;

    @NonNull
    public final View introIndicator4;

    @NonNull
    public final ImageButton introNextBtn;

    @NonNull
    public final Button introGoInBtn;

    /**
     * Private: instances come only from bind, after every view has been found non-null.
     */
    private ActivityIntroBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout, @NonNull ImageButton introPrevBtn, @NonNull View introIndicator1, @NonNull View introIndicator2, @NonNull View introIndicator3, @NonNull View introIndicator4, @NonNull ImageButton introNextBtn, @NonNull Button introGoInBtn) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.introPrevBtn = introPrevBtn;
        this.introIndicator1 = introIndicator1;
        this.introIndicator2 = introIndicator2;
        this.introIndicator3 = introIndicator3;
        this.introIndicator4 = introIndicator4;
        this.introNextBtn = introNextBtn;
        this.introGoInBtn = introGoInBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no layout params from a container and leaves it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand afterwards; attachToParent true therefore needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntroBinding bind(@NonNull View rootView) {
        int id;
        // Each step records id before searching, so a break leaves id naming the first view not
        // found; later views are not checked.
        missingId: {
            id = R.id.frameLayout;
            // findChildViewById looks among the root's descendants, not at rootView itself.
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.introPrevBtn;
            ImageButton introPrevBtn = ViewBindings.findChildViewById(rootView, id);
            if (introPrevBtn == null) {
                break missingId;
            }

            id = R.id.introIndicator1;
            // A missing indicator stops binding just like a missing button; none of the four is
            // optional.
            View introIndicator1 = ViewBindings.findChildViewById(rootView, id);
            if (introIndicator1 == null) {
                break missingId;
            }

            id = R.id.introIndicator2;
            View introIndicator2 = ViewBindings.findChildViewById(rootView, id);
            if (introIndicator2 == null) {
                break missingId;
            }

            id = R.id.introIndicator3;
            View introIndicator3 = ViewBindings.findChildViewById(rootView, id);
            if (introIndicator3 == null) {
                break missingId;
            }

            id = R.id.introIndicator4;
            View introIndicator4 = ViewBindings.findChildViewById(rootView, id);
            if (introIndicator4 == null) {
                break missingId;
            }

            id = R.id.introNextBtn;
            ImageButton introNextBtn = ViewBindings.findChildViewById(rootView, id);
            if (introNextBtn == null) {
                break missingId;
            }

            id = R.id.introGoInBtn;
            // The generic lookup casts to Button at assignment, so a view of another class under
            // this id throws ClassCastException rather than breaking out.
            Button introGoInBtn = ViewBindings.findChildViewById(rootView, id);
            if (introGoInBtn == null) {
                break missingId;
            }

            // The cast of the root to LinearLayout throws if the layout's root is of another
            // class.
            return new ActivityIntroBinding((LinearLayout) rootView, frameLayout, introPrevBtn, introIndicator1, introIndicator2, introIndicator3, introIndicator4, introNextBtn, introGoInBtn);
        }
        // Resolves the numeric id to its resource name so the exception says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
