// View binding for res/layout/country_list_item_lay.xml, in the form the view binding generator gives it.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;

/**
 * Holds a row's inner layout and two text views, found once by bind.
 */
public final class CountryListItemLayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found among the root's descendants, so this is a LinearLayout distinct from rootView even
     * though both share the class.
     */
    @NonNull
    public final LinearLayout CLILMain;

    @NonNull
    public final TextView CLILFlag;

    @NonNull
    public final TextView CLILName;

    /**
     * Private: only bind creates instances, after each view is confirmed non-null.
     */
    private CountryListItemLayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout CLILMain, @NonNull TextView CLILFlag, @NonNull TextView CLILName) {
        this.rootView = rootView;
        this.CLILMain = CLILMain;
        this.CLILFlag = CLILFlag;
        this.CLILName = CLILName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CountryListItemLayBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without a container's layout params and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountryListItemLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds by hand; attachToParent true with a null parent makes addView
        // throw.
        View root = inflater.inflate(R.layout.country_list_item_lay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CountryListItemLayBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each search lets a break report the first missing view, in the order
        // main layout, flag, name.
        missingId: {
            id = R.id.CLIL_Main;
            LinearLayout CLILMain = ViewBindings.findChildViewById(rootView, id);
            if (CLILMain == null) {
                break missingId;
            }

            id = R.id.CLIL_Flag;
            TextView CLILFlag = ViewBindings.findChildViewById(rootView, id);
            if (CLILFlag == null) {
                break missingId;
            }

            id = R.id.CLIL_Name;
            TextView CLILName = ViewBindings.findChildViewById(rootView, id);
            if (CLILName == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, which throws if the layout's root is another class.
            return new CountryListItemLayBinding((LinearLayout) rootView, CLILMain, CLILFlag, CLILName);
        }
        // Resolves the numeric id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
