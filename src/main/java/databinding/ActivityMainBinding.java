// View binding for res/layout/activity_main.xml, in the form the view binding generator gives it.
// Its top sheet lists the tabs for MainActivity.topSheetNavigationItemOnClick.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;
import app.velroria.Velroria.utils.NavigationCustomIndicator;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Header1LayBinding header1Lay;

    @NonNull
    public final Header2LayBinding header2Lay;

    @NonNull
    public final HeaderAboutLayBinding headerAboutLay;

    @NonNull
    public final ProgressBar MAProgress;

    @NonNull
    public final FrameLayout mainActivityFrameLayout;

    @NonNull
    public final RelativeLayout loadingOverlay;

    @NonNull
    public final LinearLayout MASheet;

    @NonNull
    public final TextView mHome;

    @NonNull
    public final TextView mSupport;

    @NonNull
    public final TextView mWords;

    @NonNull
    public final TextView mMarked;

    @NonNull
    public final TextView mProfile;

    @NonNull
    public final NavigationCustomIndicator bottomNavCurve;

    @NonNull
    public final BottomNavigationView curvedBottomNavigationView;

    /**
     * There are fifteen positional parameters. mHome through mProfile are all TextView, so
     * swapping two of them in a call compiles and silently binds the wrong tabs.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Header1LayBinding header1Lay, @NonNull Header2LayBinding header2Lay, @NonNull HeaderAboutLayBinding headerAboutLay, @NonNull ProgressBar MAProgress, @NonNull FrameLayout mainActivityFrameLayout, @NonNull RelativeLayout loadingOverlay, @NonNull LinearLayout MASheet, @NonNull TextView mHome, @NonNull TextView mSupport, @NonNull TextView mWords, @NonNull TextView mMarked, @NonNull TextView mProfile, @NonNull NavigationCustomIndicator bottomNavCurve, @NonNull BottomNavigationView curvedBottomNavigationView) {
        this.rootView = rootView;
        this.header1Lay = header1Lay;
        this.header2Lay = header2Lay;
        this.headerAboutLay = headerAboutLay;
        this.MAProgress = MAProgress;
        this.mainActivityFrameLayout = mainActivityFrameLayout;
        this.loadingOverlay = loadingOverlay;
        this.MASheet = MASheet;
        this.mHome = mHome;
        this.mSupport = mSupport;
        this.mWords = mWords;
        this.mMarked = mMarked;
        this.mProfile = mProfile;
        this.bottomNavCurve = bottomNavCurve;
        this.curvedBottomNavigationView = curvedBottomNavigationView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The second header, under the name the course screen uses. */
    @NonNull
    public Header2LayBinding getHeader2Layout() {
        return header2Lay;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added below, so bind gets the layout's root rather
        // than the parent. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // Views are looked up in field order, and the first missing one ends the block. id then
        // names it in the exception, so only one missing view is reported per failure.
        missingId: {
            id = R.id.header1Lay;
            View header1Lay = ViewBindings.findChildViewById(rootView, id);
            if (header1Lay == null) {
                break missingId;
            }
            // Each include is bound through its own binding right away. A view missing inside a
            // header throws from that binding, before the later checks here.
            Header1LayBinding binding_header1Lay = Header1LayBinding.bind(header1Lay);

            id = R.id.header2Lay;
            View header2Lay = ViewBindings.findChildViewById(rootView, id);
            if (header2Lay == null) {
                break missingId;
            }
            Header2LayBinding binding_header2Lay = Header2LayBinding.bind(header2Lay);

            id = R.id.headerAboutLay;
            View headerAboutLay = ViewBindings.findChildViewById(rootView, id);
            if (headerAboutLay == null) {
                break missingId;
            }
            HeaderAboutLayBinding binding_headerAboutLay = HeaderAboutLayBinding.bind(headerAboutLay);

            id = R.id.MAProgress;
            // The lookup casts to the declared type at this assignment. A view of another type
            // with the same id throws ClassCastException here rather than returning null.
            ProgressBar MAProgress = ViewBindings.findChildViewById(rootView, id);
            if (MAProgress == null) {
                break missingId;
            }

            id = R.id.mainActivityFrameLayout;
            FrameLayout mainActivityFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainActivityFrameLayout == null) {
                break missingId;
            }

            id = R.id.loadingOverlay;
            RelativeLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay == null) {
                break missingId;
            }

            id = R.id.MASheet;
            LinearLayout MASheet = ViewBindings.findChildViewById(rootView, id);
            if (MASheet == null) {
                break missingId;
            }

            // These are the five top-sheet tabs. Each must exist in the layout, even on a screen
            // that hides it.
            id = R.id.mHome;
            TextView mHome = ViewBindings.findChildViewById(rootView, id);
            if (mHome == null) {
                break missingId;
            }

            id = R.id.mSupport;
            TextView mSupport = ViewBindings.findChildViewById(rootView, id);
            if (mSupport == null) {
                break missingId;
            }

            id = R.id.mWords;
            TextView mWords = ViewBindings.findChildViewById(rootView, id);
            if (mWords == null) {
                break missingId;
            }

            id = R.id.mMarked;
            TextView mMarked = ViewBindings.findChildViewById(rootView, id);
            if (mMarked == null) {
                break missingId;
            }

            id = R.id.mProfile;
            TextView mProfile = ViewBindings.findChildViewById(rootView, id);
            if (mProfile == null) {
                break missingId;
            }

            id = R.id.bottomNavCurve;
            NavigationCustomIndicator bottomNavCurve = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavCurve == null) {
                break missingId;
            }

            id = R.id.curvedBottomNavigationView;
            BottomNavigationView curvedBottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (curvedBottomNavigationView == null) {
                break missingId;
            }

            // The order here must match the private constructor's parameters exactly. Several
            // neighbours share a type, so the compiler will not catch a slip.
            return new ActivityMainBinding((ConstraintLayout) rootView, binding_header1Lay, binding_header2Lay, binding_headerAboutLay, MAProgress, mainActivityFrameLayout, loadingOverlay, MASheet, mHome, mSupport, mWords, mMarked, mProfile, bottomNavCurve, curvedBottomNavigationView);
        }
        // getResourceName gives the full form, the package followed by id/ and the entry, for
        // example id/mHome after the package.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
