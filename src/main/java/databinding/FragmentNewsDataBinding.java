// View binding for res/layout/fragment_news_data.xml, in the form the view binding generator gives it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;
import app.velroria.layout.DescriptionBinding;

public final class FragmentNewsDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DescriptionBinding NDFDescriptionBg;

    @NonNull
    public final CardView NDFVideoAndImageCard;

    @NonNull
    public final ImageView NDFImage;

    @NonNull
    public final TextView NDFTitleTxt;

    @NonNull
    public final View NDFContentStartPoint;

    @NonNull
    public final TextView NDFBody;

    private FragmentNewsDataBinding(@NonNull ConstraintLayout rootView, @NonNull DescriptionBinding NDFDescriptionBg, @NonNull CardView NDFVideoAndImageCard, @NonNull ImageView NDFImage, @NonNull TextView NDFTitleTxt, @NonNull View NDFContentStartPoint, @NonNull TextView NDFBody) {
        this.rootView = rootView;
        this.NDFDescriptionBg = NDFDescriptionBg;
        this.NDFVideoAndImageCard = NDFVideoAndImageCard;
        this.NDFImage = NDFImage;
        this.NDFTitleTxt = NDFTitleTxt;
        this.NDFContentStartPoint = NDFContentStartPoint;
        this.NDFBody = NDFBody;
    }

    /** The form the news page binds its views in (its views by hand; {@code kind} 3 is this layout). */
    public FragmentNewsDataBinding(@NonNull ConstraintLayout rootView, @NonNull TextView NDFBody, @NonNull View NDFContentStartPoint, @NonNull DescriptionBinding NDFDescriptionBg, @NonNull ImageView NDFImage, @NonNull TextView NDFTitleTxt, @NonNull CardView NDFVideoAndImageCard, int kind) {
        // The arguments come in a different order than the private constructor takes. They are
        // passed on by name, and NDFBody and NDFTitleTxt are both TextViews, so swapping them
        // would still compile.
        this(rootView, NDFDescriptionBg, NDFVideoAndImageCard, NDFImage, NDFTitleTxt, NDFContentStartPoint, NDFBody);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_news_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsDataBinding bind(@NonNull View rootView) {
        int id;
        // id names the view being sought, so a break reports the first missing one in this order.
        missingId: {
            // Resource ids keep their underscores, as in NDF_Body, while field names drop them.
            id = R.id.NDF_DescriptionBg;
            View NDFDescriptionBg = ViewBindings.findChildViewById(rootView, id);
            if (NDFDescriptionBg == null) {
                break missingId;
            }
            // The view found at NDF_DescriptionBg is wrapped by DescriptionBinding.bind. The field
            // holds that binding, not the view.
            DescriptionBinding binding_NDFDescriptionBg = DescriptionBinding.bind(NDFDescriptionBg);

            id = R.id.NDF_VideoAndImageCard;
            CardView NDFVideoAndImageCard = ViewBindings.findChildViewById(rootView, id);
            if (NDFVideoAndImageCard == null) {
                break missingId;
            }

            id = R.id.NDF_Image;
            ImageView NDFImage = ViewBindings.findChildViewById(rootView, id);
            if (NDFImage == null) {
                break missingId;
            }

            id = R.id.NDF_TitleTxt;
            TextView NDFTitleTxt = ViewBindings.findChildViewById(rootView, id);
            if (NDFTitleTxt == null) {
                break missingId;
            }

            id = R.id.NDF_ContentStartPoint;
            // Fetched as a plain View, so any view type at this id passes; only its presence is
            // checked.
            View NDFContentStartPoint = ViewBindings.findChildViewById(rootView, id);
            if (NDFContentStartPoint == null) {
                break missingId;
            }

            id = R.id.NDF_Body;
            TextView NDFBody = ViewBindings.findChildViewById(rootView, id);
            if (NDFBody == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentNewsDataBinding((ConstraintLayout) rootView, binding_NDFDescriptionBg, NDFVideoAndImageCard, NDFImage, NDFTitleTxt, NDFContentStartPoint, NDFBody);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
