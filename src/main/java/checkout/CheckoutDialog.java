/*
 * Shows a full-screen checkout sheet for a course or lesson with two priced options. onViewCreated
 * wires the toolbar and the option buttons, then either fills the price from a purchase-all model
 * or calls requestPrePurchase to fetch prices. showPaymentMode redraws the selection, the
 * formatted payable amount and the description. api and storage arrive through BaseHiltFragment's
 * injection at attach, and binding exists only after onCreateView, so methods called earlier throw
 * UninitializedPropertyAccessException. An instance recreated from saved state dismisses itself
 * and builds no view, and onResume reloads the view model's data once after the deep-link flag is
 * set.
 */
package checkout;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;

import app.velroria.Velroria.R;
import app.velroria.Velroria.model.CoursePurchaseAllModel;
import app.velroria.Velroria.model.course.CourseModel;
import app.velroria.Velroria.model.lesson.LessonModel;
import app.velroria.Velroria.viewModel.CourseViewModel;
import app.velroria.Velroria.viewModel.FinancialViewModel;
import app.velroria.Velroria.viewModel.LessonViewModel;

import androidx.appcompat.app.AppCompatActivity;

import course.CourseCheckoutListener;


import u2.CourseFragment;

import app.database.dao.CourseRepository;

import databinding.CheckoutDialogBinding;

import java.text.DecimalFormat;

import app.velroria.Velroria.api.ApiService;

import app.velroria.fragment.PurchaseCourseFragment;

import app.velroria.repository.FinancialRepository;

import app.velroria.tasks.FinancialCallback;
import app.velroria.tasks.ListResponseCallback;


import common.PreferenceStorage;

public final class CheckoutDialog extends BaseHiltFragment {

    /**
     * Same as the six-argument form with no purchase-all model, so onViewCreated takes the lesson
     * and pre-purchase path.
     */
    public CheckoutDialog(AppCompatActivity host, CourseModel course, LessonModel lesson, ViewModel viewModel, CourseCheckoutListener callback) {
        this(host, course, lesson, viewModel, callback, null);
    }

    /**
     * The only constructor that sets showPrice to true and rejects a null viewModel; host, course,
     * lesson and callback may be null.
     */
    public CheckoutDialog(AppCompatActivity host, CourseModel course, LessonModel lesson, ViewModel viewModel, CourseCheckoutListener callback, CoursePurchaseAllModel purchaseAllModel) {
        super(1);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.host = host;
        this.course = course;
        this.lesson = lesson;
        this.viewModel = viewModel;
        this.callback = callback;
        this.purchaseAllModel = purchaseAllModel;
        this.showPrice = true;
        // A single observer instance is kept, so onResume registers the same object on each
        // resume.
        this.resultObserver = new ResultObserver(1, this);
        this.purchaseHint = false;
    }

    // The "buy a course" sheet MainActivity shows on its frame when no lesson is unblocked for the pop-up cards
    // (MainActivityObserver): only the title and the button, which opens the course purchase screen (common.ClickListener 8).
    public CheckoutDialog(FrameLayout frame) {
        // Leaves viewModel null, so every type check in onResume fails and a deep-link resume only
        // clears the flag; showPrice keeps its default of false.
        super(1);
        this.host = null;
        this.course = null;
        this.lesson = null;
        this.viewModel = null;
        this.callback = null;
        this.purchaseAllModel = null;
        this.resultObserver = new ResultObserver(1, this);
        this.purchaseHint = true;
    }

    // The one the fragment manager makes again (a turned screen, a restored process): what it was opened for went
    // with the old activity, so it closes at once (onCreate).
    public CheckoutDialog() {
        this((FrameLayout) null);
    }

    /**
     * Needs binding (set in onCreateView) and api (set at attach). If either is missing, the
     * Kotlin intrinsic always throws, so the throw null after it is never reached.
     */
    public final void requestPrePurchase() {
        final CheckoutDialogBinding binding = this.binding;
        if (binding != null) {
            // Hides every section behind the loading view; nothing in this method shows them
            // again.
            binding.contentLayout.setVisibility(View.GONE);
            binding.optionsLayout.setVisibility(View.GONE);
            binding.confirmLayout.setVisibility(View.GONE);
            binding.loadingView.setVisibility(View.VISIBLE);

            // Uses the lesson id, or the course id when no lesson is set.
            LessonModel prvLesson = this.lesson;
            String lessonId = null;
            if (prvLesson == null) {
                CourseModel c = this.course;
                if (c != null) {
                    lessonId = c.getId();
                }
            }
            else {
                lessonId = prvLesson.getId();
            }
            ApiService api = this.api;
            if (api != null) {
                // The call is enqueued and this method returns at once, so PurchaseRequestCallback
                // receives the binding and this dialog to act on the response.
                api.get("https://shop.example/api/v1/purchase/pre?id=" + lessonId).enqueue(new PurchaseRequestCallback(binding, this, 0));
            }
            else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("api");
                throw null;
            }
        }
        else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Any n other than 0 selects the second option, and n is stored in mode first. Each branch
     * moves the tick and the green background to the chosen option and greys out the other.
     */
    public final void showPaymentMode(final int n) {
        final CheckoutDialogBinding binding = this.binding;
        if (binding != null) {
            this.mode = n;
            final TextView mode1Label = binding.mode1PriceText;
            final TextView mode2Label = binding.mode2PriceText;
            final ImageView mode1Indicator = binding.mode1Indicator;
            final ImageView mode2Indicator = binding.mode2Indicator;
            final TextView description = binding.descriptionText;
            final TextView payable = binding.payableText;
            Resources resources;
            int descriptionRes;
            if (n == 0) {
                mode1Indicator.setBackground(this.getResources().getDrawable(R.drawable.oval_tick));
                mode2Indicator.setBackground(this.getResources().getDrawable(R.drawable.oval_grey_img));
                mode1Label.setBackground(this.getResources().getDrawable(R.drawable.checkout_green_bg));
                mode2Label.setBackground(this.getResources().getDrawable(R.drawable.checkout_grey_bg));
                String price = String.valueOf(this.mode1Price);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(price, "<this>");
                // Grouping applies only above three characters: a mode1Price of 125000 becomes
                // "125,000", with the separator taken from the default locale, while 950 stays
                // "950".
                if (price.length() > 3) {
                    price = new DecimalFormat("#,###").format(Double.parseDouble(price));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(price, "format(...)");
                }
                // The payable line is a fixed prefix, the formatted price and a currency suffix.
                payable.setText((CharSequence) ("پرداخت:    " + price + " تومان"));
                resources = this.getResources();
                descriptionRes = R.string.checkout_description_mode1;
            }
            else {
                mode1Indicator.setBackground(this.getResources().getDrawable(R.drawable.oval_grey_img));
                mode2Indicator.setBackground(this.getResources().getDrawable(R.drawable.oval_tick));
                mode1Label.setBackground(this.getResources().getDrawable(R.drawable.checkout_grey_bg));
                mode2Label.setBackground(this.getResources().getDrawable(R.drawable.checkout_green_bg));
                String price = String.valueOf(this.mode2Price);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(price, "<this>");
                if (price.length() > 3) {
                    price = new DecimalFormat("#,###").format(Double.parseDouble(price));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(price, "format(...)");
                }
                payable.setText((CharSequence) ("پرداخت:    " + price + " تومان"));
                // For the second option, a remainingCount of zero or less picks the mode2 text,
                // and any positive count picks the mode3 text.
                if (this.remainingCount <= 0) {
                    resources = this.getResources();
                    descriptionRes = R.string.checkout_description_mode2;
                }
                else {
                    resources = this.getResources();
                    descriptionRes = R.string.checkout_description_mode3;
                }
            }
            description.setText((CharSequence) resources.getString(descriptionRes));
        }
        else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Theme 0 keeps the default dialog theme but drops the title bar.
        this.setStyle(STYLE_NO_TITLE, 0);
        // A non-null bundle means the fragment manager rebuilt this instance, which has none of
        // its constructor data, so it dismisses itself.
        if (bundle != null) {
            this.dismiss();
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup group, final Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Pairs with the dismiss in onCreate: a restored instance gets no view, and binding stays
        // null.
        if (savedInstanceState != null) {
            return null;
        }
        this.binding = CheckoutDialogBinding.inflate(this.getLayoutInflater());
        final ConstraintLayout layout = this.binding.getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
        return layout;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        // Runs on every dismissal, including the immediate one in onCreate, and sets both static
        // flags back to true.
        CourseFragment.canShowCheckout = true;
        PurchaseCourseFragment.sShowHint = true;
    }

    // Reloads the course data when returning from a payment deep link.
    @Override
    public final void onResume() {
        super.onResume();
        // storage is injected at attach; if it is null, this throws instead of skipping the check.
        final PreferenceStorage storage = this.storage;
        if (storage != null) {
            if (storage.preferences.getBoolean("CheckDeepLink", false)) {
                Log.d("CheckOutDialog", "Deeplink Is true");
                final PreferenceStorage storage2 = this.storage;
                if (storage2 != null) {
                    // The flag is cleared before the reload, so a later resume does not reload
                    // again.
                    storage2.putBoolean("CheckDeepLink", false);
                    final ViewModel viewModel = this.viewModel;
                    // A LessonViewModel loads lessons by the course id, or by the lesson's course
                    // id if there is no course; with neither, no load runs, but
                    // lessonProgressError is still observed.
                    if (viewModel instanceof LessonViewModel) {
                        final CourseModel course = this.course;
                        if (course != null) {
                            ((LessonViewModel) viewModel).loadLessonsByCourse(course.getId());
                        }
                        else {
                            final LessonModel lesson = this.lesson;
                            if (lesson != null) {
                                final String courseId = lesson.getCourseId();
                                if (courseId != null) {
                                    ((LessonViewModel) viewModel).loadLessonsByCourse(courseId);
                                }
                            }
                        }
                        ((LessonViewModel) viewModel).lessonProgressError.observe(this, this.resultObserver);
                    }
                    // A CourseViewModel sends the lesson request straight through its repository's
                    // ApiService to ListResponseCallback and observes progressError with a new
                    // SessionObserver on each such resume.
                    if (viewModel instanceof CourseViewModel) {
                        final CourseModel course2 = this.course;
                        if (course2 != null) {
                            final String id = course2.getId();
                            if (id != null) {
                                final String requestParameter = id;
                                final CourseViewModel courseViewModel = (CourseViewModel) viewModel;
                                // The getClass() results are unused; the calls throw
                                // NullPointerException if the view model or its repository is
                                // null.
                                courseViewModel.getClass();
                                final CourseRepository repository = courseViewModel.repository;
                                repository.getClass();
                                ((ApiService) repository.api).getCourseLessons("https://shop.example/api/v1/user/mainapp/course/lesson?courseId=" + requestParameter).enqueue(new ListResponseCallback(courseViewModel, 1));
                            }
                        }
                        ((CourseViewModel) viewModel).progressError.observe(this, new SessionObserver(1, this));
                    }
                    // These are separate checks, not else-ifs; a FinancialViewModel gets the same
                    // lesson request through FinancialRepository and FinancialCallback, and
                    // financialStatus is observed with resultObserver.
                    if (viewModel instanceof FinancialViewModel) {
                        final CourseModel course3 = this.course;
                        if (course3 != null) {
                            final String id2 = course3.getId();
                            if (id2 != null) {
                                final String str = id2;
                                final FinancialViewModel financialViewModel = (FinancialViewModel) viewModel;
                                financialViewModel.getClass();
                                final FinancialRepository repository = financialViewModel.repository;
                                repository.getClass();
                                final String url = "https://shop.example/api/v1/user/mainapp/course/lesson?courseId=".concat(str);
                                repository.api.getCourseLessons(url).enqueue(new FinancialCallback(financialViewModel, 2));
                            }
                        }
                        ((FinancialViewModel) viewModel).financialStatus.observe(this, this.resultObserver);
                    }

                }
                else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("storage");
                    throw null;
                }
            }
        }
        else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("storage");
            throw null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The dialog is stored for its observer before the window is stretched to full screen; if
        // the dialog or its window is null, nothing is resized.
        final Dialog dialog = this.getDialog();
        dialogWindow = dialog;
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        // Every read of binding is checked, and any null read throws
        // UninitializedPropertyAccessException.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        final CheckoutDialogBinding binding = this.binding;
        if (binding != null) {
            // The second argument of PurchaseClickListener selects the action: 0 on the back
            // button, 1 and 2 on the two options, 3 on pay and 4 on the confirm area.
            binding.toolbar.backButton.setOnClickListener(new PurchaseClickListener(this, 0));
            final CheckoutDialogBinding binding2 = this.binding;
            if (binding2 != null) {
                binding2.toolbar.card.setRadius(0.0f);
                final CheckoutDialogBinding binding3 = this.binding;
                if (binding3 != null) {
                    binding3.toolbar.title.setText((CharSequence) this.getResources().getString(R.string.activeCourse));
                    final CheckoutDialogBinding binding4 = this.binding;
                    if (binding4 != null) {
                        binding4.toolbar.header2Text.setVisibility(View.GONE);
                        final CheckoutDialogBinding binding5 = this.binding;
                        if (binding5 != null) {
                            final AppCompatImageView appCompatImageView = binding5.toolbar.header2Icon;
                            appCompatImageView.setVisibility(View.VISIBLE);
                            appCompatImageView.setImageResource(R.drawable.ic_confirm);
                            // Tints the confirm icon with the iconColor1 attribute from the
                            // activity theme; with resolveRefs true, data holds the final color. A
                            // detached fragment has no activity, and checkNotNull then throws.
                            final TypedValue outValue = new TypedValue();
                            final Context context = this.getActivity();
                            Resources.Theme theme;
                            if (context != null) {
                                theme = context.getTheme();
                            }
                            else {
                                theme = null;
                            }
                            kotlin.jvm.internal.Intrinsics.checkNotNull(theme);
                            theme.resolveAttribute(R.attr.iconColor1, outValue, true);
                            appCompatImageView.setColorFilter(outValue.data);
                            // The buy-a-course sheet stops here, with its own title and the
                            // confirm area bound to ClickListener 8; no other listeners are set
                            // and no price request is made.
                            if (this.purchaseHint) {
                                binding5.optionsLayout.setVisibility(View.GONE);
                                binding5.optionsLayout.setVisibility(View.GONE);
                                binding5.titleText.setText(R.string.popUpNeedsCourse);
                                binding5.confirmLayout.setOnClickListener(new common.ClickListener(this, 8));
                                return;
                            }
                            final CheckoutDialogBinding binding6 = this.binding;
                            if (binding6 != null) {
                                binding6.mode1Option.setOnClickListener(new PurchaseClickListener(this, 1));
                                final CheckoutDialogBinding binding7 = this.binding;
                                if (binding7 != null) {
                                    binding7.mode2Option.setOnClickListener(new PurchaseClickListener(this, 2));
                                    final CheckoutDialogBinding binding8 = this.binding;
                                    if (binding8 != null) {
                                        binding8.payButton.setOnClickListener(new PurchaseClickListener(this, 3));
                                        final CheckoutDialogBinding binding9 = this.binding;
                                        if (binding9 != null) {
                                            binding9.confirmLayout.setOnClickListener(new PurchaseClickListener(this, 4));
                                            LessonModel lesson;
                                            // Hides the first option and selects the second when
                                            // the lesson is free, already unblocked or not at list
                                            // index 1. For example, a paid, blocked lesson at
                                            // index 1 keeps both options, but at index 2 it shows
                                            // only the second; with no lesson, both stay.
                                            if ((lesson = this.lesson) != null && (lesson.isFree() || lesson.getUnblocked() || lesson.getListIndex() != 1)) {
                                                final CheckoutDialogBinding binding10 = this.binding;
                                                if (binding10 == null) {
                                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                binding10.mode1Option.setVisibility(View.GONE);
                                                this.showPrice = false;
                                                this.showPaymentMode(1);
                                            }
                                            CoursePurchaseAllModel purchaseAllModel;
                                            // A purchase-all model supplies the title and price
                                            // locally, so no request is sent; otherwise
                                            // requestPrePurchase runs and hides the sections set
                                            // up so far.
                                            if ((purchaseAllModel = this.purchaseAllModel) != null) {
                                                Log.d("CheckOutDialog", "Purchase All Mode");
                                                final CheckoutDialogBinding binding11 = this.binding;
                                                if (binding11 == null) {
                                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                binding11.optionsLayout.setVisibility(View.VISIBLE);
                                                binding11.confirmLayout.setVisibility(View.VISIBLE);
                                                binding11.mode1Option.setVisibility(View.GONE);
                                                // This CourseModel only holds the title fields for
                                                // display; the final course field keeps the value
                                                // passed in.
                                                final CourseModel course = new CourseModel();
                                                course.setId(purchaseAllModel.getId());
                                                course.setTitle(purchaseAllModel.getTitle());
                                                course.setTitleEn(purchaseAllModel.getTitleEn());
                                                this.showPrice = false;
                                                binding11.titleText.setText(course.getTitle());
                                                binding11.titleEnText.setText(course.getTitleEn());
                                                final TextView mode2PriceText = binding11.mode2PriceText;
                                                String price = String.valueOf(purchaseAllModel.getPrice());
                                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(price, "<this>");
                                                // Same formatting rule as showPaymentMode, e.g.
                                                // 1500000 becomes "1,500,000".
                                                if (price.length() > 3) {
                                                    price = new DecimalFormat("#,###").format(Double.parseDouble(price));
                                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(price, "format(...)");
                                                }
                                                mode2PriceText.setText((CharSequence) price.concat(" تومان"));
                                                // Stored so that showPaymentMode(1) shows the same
                                                // price in the payable line.
                                                this.mode2Price = purchaseAllModel.getPrice();
                                                this.showPaymentMode(1);
                                            }
                                            else {
                                                this.requestPrePurchase();
                                            }
                                        }
                                        else {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                    else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                                else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public static final int DEFAULT_PRICE = 0;
    /**
     * Set in onCreateView; stays null for a restored instance, which never builds a view.
     */
    public CheckoutDialogBinding binding;
    public final CheckoutListener callback;
    public final CourseModel course;
    public final ViewModel viewModel;
    public final CoursePurchaseAllModel purchaseAllModel;
    public final LessonModel lesson;
    public final AppCompatActivity host;
    public final ResultObserver resultObserver;
    /**
     * Filled by injectFragment during attach, not by a constructor.
     */
    public PreferenceStorage storage;
    // the dialog of this fragment (getDialog()), as its observer reads it
    public Dialog dialogWindow;
    public ApiService api;
    /**
     * Read by showPaymentMode for the first option; 0 until assigned.
     */
    public int mode1Price;

    public int mode2Price;

    /**
     * Only chooses between the two descriptions for the second option.
     */
    public int remainingCount;

    /**
     * True only after the six-argument constructor; cleared whenever the first option is hidden.
     */
    public boolean showPrice;

    /**
     * Last value passed to showPaymentMode: 0 for the first option, anything else for the second.
     */
    public int mode;

    // this is the "buy a course" sheet, not a checkout (see its constructor)
    public final boolean purchaseHint;
}
