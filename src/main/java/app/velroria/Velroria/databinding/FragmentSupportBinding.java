// View binding for res/layout/fragment_support.xml, in the form the view binding generator gives it.
package app.velroria.Velroria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;

/**
 * Holds the fragment's root LinearLayout and three LinearLayout buttons. Only bind creates it, and
 * every field is non-null once it exists.
 */
public final class FragmentSupportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout SFOnlineBtn;

    @NonNull
    public final LinearLayout SFCriticsBtn;

    @NonNull
    public final LinearLayout SFLessonQuestionBtn;

    private FragmentSupportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout SFOnlineBtn, @NonNull LinearLayout SFCriticsBtn, @NonNull LinearLayout SFLessonQuestionBtn) {
        this.rootView = rootView;
        this.SFOnlineBtn = SFOnlineBtn;
        this.SFCriticsBtn = SFCriticsBtn;
        this.SFLessonQuestionBtn = SFLessonQuestionBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's own layout params from the XML are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's root itself, which bind
        // needs; attaching, when asked for, happens on the next line.
        View root = inflater.inflate(R.layout.fragment_support, parent, false);
        // A true flag with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSupportBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in field order, and the first missing view breaks out with id still set
        // to it. If SFCriticsBtn is absent, the error names it and SFLessonQuestionBtn is never
        // looked up.
        missingId: {
            id = R.id.SFOnlineBtn;
            LinearLayout SFOnlineBtn = ViewBindings.findChildViewById(rootView, id);
            if (SFOnlineBtn == null) {
                break missingId;
            }

            id = R.id.SFCriticsBtn;
            LinearLayout SFCriticsBtn = ViewBindings.findChildViewById(rootView, id);
            if (SFCriticsBtn == null) {
                break missingId;
            }

            id = R.id.SFLessonQuestionBtn;
            LinearLayout SFLessonQuestionBtn = ViewBindings.findChildViewById(rootView, id);
            if (SFLessonQuestionBtn == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new FragmentSupportBinding((LinearLayout) rootView, SFOnlineBtn, SFCriticsBtn, SFLessonQuestionBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the full resource name, so the message shows which id the layout
        // lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
