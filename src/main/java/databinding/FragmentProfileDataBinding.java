// View binding for res/layout/fragment_profile_data.xml (the profile-data screen), in the form the view binding generator
// gives it.
// genderInput, ageInput, stateInput and cityInput are the picker fields under the names ProfileClickListener reads.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;
import com.gelitenight.waveview.library.WaveView;

public final class FragmentProfileDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView PDFImageCard;

    @NonNull
    public final ImageView PDFImage;

    @NonNull
    public final ImageView PDFImageNoImage;

    @NonNull
    public final WaveView PDFUploadWave;

    @NonNull
    public final TextView PDFUploadTxt;

    @NonNull
    public final ProgressBar imageProgress;

    @NonNull
    public final ImageView PDFDeleteImg;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final TextView nameError;

    @NonNull
    public final TextView PDFGender;

    @NonNull
    public final TextView genderError;

    @NonNull
    public final TextView PDFAge;

    @NonNull
    public final TextView ageError;

    @NonNull
    public final TextView PDFState;

    @NonNull
    public final TextView stateError;

    @NonNull
    public final TextView PDFCity;

    @NonNull
    public final TextView cityError;

    @NonNull
    public final Button PDFSubmitBtn;

    @NonNull
    public final TextView genderInput;

    @NonNull
    public final TextView ageInput;

    @NonNull
    public final TextView stateInput;

    @NonNull
    public final TextView cityInput;

    /**
     * Nineteen views are passed in. The four picker aliases are filled from the PDFGender, PDFAge,
     * PDFState and PDFCity arguments, not from separate parameters.
     */
    private FragmentProfileDataBinding(@NonNull LinearLayout rootView, @NonNull CardView PDFImageCard, @NonNull ImageView PDFImage, @NonNull ImageView PDFImageNoImage, @NonNull WaveView PDFUploadWave, @NonNull TextView PDFUploadTxt, @NonNull ProgressBar imageProgress, @NonNull ImageView PDFDeleteImg, @NonNull EditText nameInput, @NonNull TextView nameError, @NonNull TextView PDFGender, @NonNull TextView genderError, @NonNull TextView PDFAge, @NonNull TextView ageError, @NonNull TextView PDFState, @NonNull TextView stateError, @NonNull TextView PDFCity, @NonNull TextView cityError, @NonNull Button PDFSubmitBtn) {
        this.rootView = rootView;
        this.PDFImageCard = PDFImageCard;
        this.PDFImage = PDFImage;
        this.PDFImageNoImage = PDFImageNoImage;
        this.PDFUploadWave = PDFUploadWave;
        this.PDFUploadTxt = PDFUploadTxt;
        this.imageProgress = imageProgress;
        this.PDFDeleteImg = PDFDeleteImg;
        this.nameInput = nameInput;
        this.nameError = nameError;
        this.PDFGender = PDFGender;
        this.genderError = genderError;
        this.PDFAge = PDFAge;
        this.ageError = ageError;
        this.PDFState = PDFState;
        this.stateError = stateError;
        this.PDFCity = PDFCity;
        this.cityError = cityError;
        this.PDFSubmitBtn = PDFSubmitBtn;
        // genderInput, ageInput, stateInput and cityInput are the same TextView objects as
        // PDFGender, PDFAge, PDFState and PDFCity. Text or listeners set through either name act
        // on one view. The four aliases have no ids and no lookups of their own.
        this.genderInput = PDFGender;
        this.ageInput = PDFAge;
        this.stateInput = PDFState;
        this.cityInput = PDFCity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileDataBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, layout_* attributes on the root LinearLayout are not applied until
        // it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the bound view is always the layout root. Layout
        // params still come from parent when one is given.
        View root = inflater.inflate(R.layout.fragment_profile_data, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileDataBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so when a break leaves the block it holds the first view
        // missing in this order. That is the only one named in the exception.
        missingId: {
            id = R.id.PDFImageCard;
            CardView PDFImageCard = ViewBindings.findChildViewById(rootView, id);
            if (PDFImageCard == null) {
                break missingId;
            }

            id = R.id.PDFImage;
            ImageView PDFImage = ViewBindings.findChildViewById(rootView, id);
            if (PDFImage == null) {
                break missingId;
            }

            id = R.id.PDFImageNoImage;
            ImageView PDFImageNoImage = ViewBindings.findChildViewById(rootView, id);
            if (PDFImageNoImage == null) {
                break missingId;
            }

            id = R.id.PDFUploadWave;
            // The generic lookup is cast to WaveView at this assignment. A different class under
            // this id throws ClassCastException.
            WaveView PDFUploadWave = ViewBindings.findChildViewById(rootView, id);
            if (PDFUploadWave == null) {
                break missingId;
            }

            id = R.id.PDFUploadTxt;
            TextView PDFUploadTxt = ViewBindings.findChildViewById(rootView, id);
            if (PDFUploadTxt == null) {
                break missingId;
            }

            id = R.id.imageProgress;
            ProgressBar imageProgress = ViewBindings.findChildViewById(rootView, id);
            if (imageProgress == null) {
                break missingId;
            }

            id = R.id.PDFDeleteImg;
            ImageView PDFDeleteImg = ViewBindings.findChildViewById(rootView, id);
            if (PDFDeleteImg == null) {
                break missingId;
            }

            id = R.id.nameInput;
            // nameInput is the only field fetched as an EditText. The gender, age, state and city
            // fields are plain TextViews.
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.nameError;
            TextView nameError = ViewBindings.findChildViewById(rootView, id);
            if (nameError == null) {
                break missingId;
            }

            id = R.id.PDFGender;
            TextView PDFGender = ViewBindings.findChildViewById(rootView, id);
            if (PDFGender == null) {
                break missingId;
            }

            id = R.id.genderError;
            TextView genderError = ViewBindings.findChildViewById(rootView, id);
            if (genderError == null) {
                break missingId;
            }

            id = R.id.PDFAge;
            TextView PDFAge = ViewBindings.findChildViewById(rootView, id);
            if (PDFAge == null) {
                break missingId;
            }

            id = R.id.ageError;
            TextView ageError = ViewBindings.findChildViewById(rootView, id);
            if (ageError == null) {
                break missingId;
            }

            id = R.id.PDFState;
            TextView PDFState = ViewBindings.findChildViewById(rootView, id);
            if (PDFState == null) {
                break missingId;
            }

            id = R.id.stateError;
            TextView stateError = ViewBindings.findChildViewById(rootView, id);
            if (stateError == null) {
                break missingId;
            }

            id = R.id.PDFCity;
            TextView PDFCity = ViewBindings.findChildViewById(rootView, id);
            if (PDFCity == null) {
                break missingId;
            }

            id = R.id.cityError;
            TextView cityError = ViewBindings.findChildViewById(rootView, id);
            if (cityError == null) {
                break missingId;
            }

            id = R.id.PDFSubmitBtn;
            Button PDFSubmitBtn = ViewBindings.findChildViewById(rootView, id);
            if (PDFSubmitBtn == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            // Argument order must match the constructor, and many adjacent parameters are
            // TextViews that the compiler cannot tell apart.
            return new FragmentProfileDataBinding((LinearLayout) rootView, PDFImageCard, PDFImage, PDFImageNoImage, PDFUploadWave, PDFUploadTxt, imageProgress, PDFDeleteImg, nameInput, nameError, PDFGender, genderError, PDFAge, ageError, PDFState, stateError, PDFCity, cityError, PDFSubmitBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends here with its resource name; bind never returns a binding with a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
