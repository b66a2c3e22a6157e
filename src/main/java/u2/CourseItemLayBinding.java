// View binding for res/layout/course_item_lay.xml, in the form the view binding generator gives it.
package u2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;
import app.velroria.Velroria.utils.PieChart;

/**
 * Holds the views of one course row. bind looks up six children by id and uses the root itself as
 * main.
 */
public final class CourseItemLayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout progressLay;

    @NonNull
    public final PieChart progress;

    @NonNull
    public final TextView progressTxt;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleEn;

    /**
     * main and rootView are the same LinearLayout, so the alpha and click listener that
     * CourseAdapter sets on main apply to the whole row.
     */
    private CourseItemLayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main, @NonNull ImageView image, @NonNull LinearLayout progressLay, @NonNull PieChart progress, @NonNull TextView progressTxt, @NonNull TextView title, @NonNull TextView titleEn) {
        this.rootView = rootView;
        this.main = main;
        this.image = image;
        this.progressLay = progressLay;
        this.progress = progress;
        this.progressTxt = progressTxt;
        this.title = title;
        this.titleEn = titleEn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseItemLayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseItemLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind receives the row itself. When attachToParent is true,
        // parent must be non-null because addView is called on it directly.
        View root = inflater.inflate(R.layout.course_item_lay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseItemLayBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id to id before searching, so breaking out of this labeled block
        // leaves id naming the first missing view, for the code after the block.
        missingId: {
            id = R.id.CRL_Image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.CRL_ProgressLay;
            LinearLayout progressLay = ViewBindings.findChildViewById(rootView, id);
            if (progressLay == null) {
                break missingId;
            }

            id = R.id.CRL_Progress;
            PieChart progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.CRL_ProgressTxt;
            TextView progressTxt = ViewBindings.findChildViewById(rootView, id);
            if (progressTxt == null) {
                break missingId;
            }

            id = R.id.CRL_Title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.CRL_TitleEn;
            TextView titleEn = ViewBindings.findChildViewById(rootView, id);
            if (titleEn == null) {
                break missingId;
            }

            // main needs no lookup because it is the root; ViewBindings.findChildViewById searches
            // only below the root and would not find it. The cast throws ClassCastException if the
            // layout's root is not a LinearLayout.
            LinearLayout main = (LinearLayout) rootView;

            return new CourseItemLayBinding((LinearLayout) rootView, main, image, progressLay, progress, progressTxt, title, titleEn);
        }
        // Only the first missing view is reported: with both CRL_Progress and CRL_TitleEn absent,
        // the message names CRL_Progress, as the lookup order decides.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
