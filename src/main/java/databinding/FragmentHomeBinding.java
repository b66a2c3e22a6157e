// View binding for res/layout/fragment_home.xml, in the form the view binding generator gives it.
// Each item's tag is the HomeItemType it opens.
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
 * Binds the home screen: a root LinearLayout with four items. Each item has a LinearLayout
 * container and a TextView, and all eight views must be present for bind to succeed.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Fields come in numbered pairs, a Main container and a Num text, for items 1 to 4. The
     * constructor and bind both keep the same interleaved order: 1Main, 1Num, 2Main, 2Num, and so
     * on.
     */
    @NonNull
    public final LinearLayout homeItem1Main;

    @NonNull
    public final TextView homeItem1Num;

    @NonNull
    public final LinearLayout homeItem2Main;

    @NonNull
    public final TextView homeItem2Num;

    @NonNull
    public final LinearLayout homeItem3Main;

    @NonNull
    public final TextView homeItem3Num;

    @NonNull
    public final LinearLayout homeItem4Main;

    @NonNull
    public final TextView homeItem4Num;

    private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout homeItem1Main, @NonNull TextView homeItem1Num, @NonNull LinearLayout homeItem2Main, @NonNull TextView homeItem2Num, @NonNull LinearLayout homeItem3Main, @NonNull TextView homeItem3Num, @NonNull LinearLayout homeItem4Main, @NonNull TextView homeItem4Num) {
        this.rootView = rootView;
        this.homeItem1Main = homeItem1Main;
        this.homeItem1Num = homeItem1Num;
        this.homeItem2Main = homeItem2Main;
        this.homeItem2Num = homeItem2Num;
        this.homeItem3Main = homeItem3Main;
        this.homeItem3Num = homeItem3Num;
        this.homeItem4Main = homeItem4Main;
        this.homeItem4Num = homeItem4Num;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, which still applies parent's LayoutParams, and is added
        // to parent only when attachToParent is true. parent must not be null then.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow the pair order, and id is set before each one, so a break leaves id at
        // the first gap. For example, a layout missing both homeItem2Num and homeItem4Main fails
        // on the fourth lookup and reports homeItem2Num.
        missingId: {
            id = R.id.homeItem1Main;
            LinearLayout homeItem1Main = ViewBindings.findChildViewById(rootView, id);
            if (homeItem1Main == null) {
                break missingId;
            }

            id = R.id.homeItem1Num;
            TextView homeItem1Num = ViewBindings.findChildViewById(rootView, id);
            if (homeItem1Num == null) {
                break missingId;
            }

            id = R.id.homeItem2Main;
            LinearLayout homeItem2Main = ViewBindings.findChildViewById(rootView, id);
            if (homeItem2Main == null) {
                break missingId;
            }

            id = R.id.homeItem2Num;
            TextView homeItem2Num = ViewBindings.findChildViewById(rootView, id);
            if (homeItem2Num == null) {
                break missingId;
            }

            id = R.id.homeItem3Main;
            LinearLayout homeItem3Main = ViewBindings.findChildViewById(rootView, id);
            if (homeItem3Main == null) {
                break missingId;
            }

            id = R.id.homeItem3Num;
            TextView homeItem3Num = ViewBindings.findChildViewById(rootView, id);
            if (homeItem3Num == null) {
                break missingId;
            }

            id = R.id.homeItem4Main;
            LinearLayout homeItem4Main = ViewBindings.findChildViewById(rootView, id);
            if (homeItem4Main == null) {
                break missingId;
            }

            id = R.id.homeItem4Num;
            TextView homeItem4Num = ViewBindings.findChildViewById(rootView, id);
            if (homeItem4Num == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The cast throws ClassCastException
            // unless the root is a LinearLayout.
            return new FragmentHomeBinding((LinearLayout) rootView, homeItem1Main, homeItem1Num, homeItem2Main, homeItem2Num, homeItem3Main, homeItem3Num, homeItem4Main, homeItem4Num);
        }
        // The message ends with the missing view's full resource name, such as one ending in
        // id/homeItem3Main.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
