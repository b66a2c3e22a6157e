/*
 * Runs a full-screen checkout dialog for a book session. Once the view exists, it hides the
 * content, shows a loading view and asks the API for the session's pre-purchase data, which
 * PreSessionCallback receives together with the binding. Taps on the back button, the two option
 * containers, the retry container and the button layout go to DialogClickListener with codes 0 to
 * 4. selectPaymentOption stores the chosen mode and repaints both options and the price from
 * lessonPrice or coursePrice. On resume, a stored "CheckDeepLink" flag triggers one reload of the
 * book's user sessions into the view model's LiveData, which sessionObserver watches.
 */
package checkout;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.velroria.Velroria.model.book.BookModel;
import app.velroria.Velroria.model.session.SessionModel;
import app.velroria.Velroria.view.MainActivity;
import app.velroria.Velroria.viewModel.BooksViewModel;
import app.velroria.Velroria.R;
import app.velroria.tasks.BooksCallback;
import app.velroria.Velroria.api.ApiService;
import l2.CheckoutDialogBinding;
import app.velroria.repository.BooksRepository;
import common.PreferenceStorage;
import app.velroria.listeners.DialogNavigator;


import java.text.DecimalFormat;
import java.util.Objects;

public final class CheckOutBookDialog extends BaseHiltFragment {
    public final SessionModel session;
public final BookModel book;
public final BooksViewModel viewModel;
public final MainActivity activity;
public final DialogNavigator navigator;
public final SessionObserver sessionObserver;
public CheckoutDialogBinding binding;
/**
 * Set by selectPaymentOption: 0 means the lesson option and any other value means the course
 * option.
 */
public int selectedOption;
/**
 * Whole-number prices that selectPaymentOption displays; until they are assigned they stay 0, and
 * 0 is what an early call shows.
 */
public int lessonPrice;
public int coursePrice;

    /**
     * Must be non-null by the time onViewCreated calls loadPreSession.
     */
    public ApiService api;

    /**
     * Read in onResume for the one-shot deep-link flag.
     */
    public PreferenceStorage storage;

    // the dialog of this fragment (getDialog()), as its listeners and observer read it
    public Dialog dialogWindow;

    public CheckOutBookDialog(MainActivity activity, SessionModel session, BookModel book, BooksViewModel viewModel, DialogNavigator navigator) {
        super(0);
        this.activity = activity;
        this.session = session;
        this.book = book;
        this.viewModel = viewModel;
        this.navigator = navigator;
        // Built once per dialog and attached only in onResume, when a deep-link reload is
        // triggered.
        this.sessionObserver = new SessionObserver(0, this);
    }
    // The one the fragment manager makes again (a turned screen, a restored process): its session went with the old
    // activity, so it closes at once (onCreate).
    public CheckOutBookDialog() {
        // Every model reference is null here, so this instance depends on onCreate dismissing it
        // and on onCreateView returning null before any method reads session or book.
        this(null, null, null, null, null);
    }

    public void loadPreSession()
    {

        // The loading view stays up until the callback changes these views again.
        binding.contentLayout.setVisibility(View.GONE);
        binding.priceLayout.setVisibility(View.GONE);
        binding.buttonLayout.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);

        // The session id is appended as the id query parameter without encoding; enqueue runs the
        // request off the caller's thread and delivers the reply to PreSessionCallback with code
        // 0.
        api.getPreSession("https://service.example/api/v1/purchase/pre/session?id="+session.getId()).enqueue(new PreSessionCallback(binding,this,0));
    }
    public void selectPaymentOption(final int mode)
    {
        selectedOption = mode;
        String priceText;
        // Only 0 picks the lesson branch; 1 or any other value shows the course option as
        // selected.
        if (mode == 0) {
            //select lesson option
            binding.mode1Icon.setBackground(getResources().getDrawable(R.drawable.oval_tick));
            binding.mode2Icon.setBackground(getResources().getDrawable(R.drawable.oval_grey_img));
            binding.mode1Button.setBackground(getResources().getDrawable(R.drawable.checkout_green_bg));
            binding.mode2Button.setBackground(getResources().getDrawable(R.drawable.checkout_grey_bg));
            priceText = String.valueOf(lessonPrice);
            // group thousands for prices longer than three digits
            if (priceText.length() > 3) {
                priceText = new DecimalFormat("#,###").format(Double.parseDouble(priceText));
            }
            // The price sits between the label and the currency word, and the spaces belong to the
            // label.
            binding.priceText.setText("پرداخت:    "+priceText+" تومان");

        } else {
            binding.mode1Icon.setBackground(getResources().getDrawable(R.drawable.oval_grey_img));
            binding.mode2Icon.setBackground(getResources().getDrawable(R.drawable.oval_tick));
            binding.mode1Button.setBackground(getResources().getDrawable(R.drawable.checkout_grey_bg));
            binding.mode2Button.setBackground(getResources().getDrawable(R.drawable.checkout_green_bg));

            // Same thousands grouping as the lesson branch, applied to coursePrice.
            priceText = String.valueOf(coursePrice);
            if (priceText.length() > 3) {
                priceText = new DecimalFormat("#,###").format(Double.parseDouble(priceText));
            }
            binding.priceText.setText("پرداخت:    "+priceText+" تومان");

        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle has to run before the dialog is built, which is why it is called here and not
        // in onStart.
        setStyle(STYLE_NO_TITLE, 0);
        // A non-null bundle means the system rebuilt this fragment, so the models passed to the
        // constructor are gone.
        if (savedInstanceState != null) {
            dismiss();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null view the fragment never calls onViewCreated, so loadPreSession never runs
        // for a restored instance.
        if (savedInstanceState != null) {
            return null;
        }
        // The binding is kept in a field because the listeners and callbacks change its views
        // later.
        binding = CheckoutDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing flag reads as false; clearing it right away makes the reload run once per set
        // flag instead of on every resume.
        if(storage.prefs.getBoolean("CheckDeepLink",false)){
            Log.e("CheckOutBookDialog","Deeplink Is true");
            storage.putBoolean("CheckDeepLink",false);
            String id =  book.getId();
            BooksViewModel model = viewModel;
            BooksRepository repository = model.repository;
            String url = "https://service.example/api/v1/user/mainapp/session?id=".concat(id);
            // The request is built from the book id, and BooksCallback with code 0 hands the reply
            // to the view model.
            repository.api.getUserSessions(url).enqueue(new BooksCallback(model, 0));
            // The fragment is the lifecycle owner, so updates stop once it is destroyed.
            model.sessionLiveData.observe(this, sessionObserver);

        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, and requireNonNull then
        // throws.
        Dialog dialog = this.getDialog();
        dialogWindow = dialog;
        Objects.requireNonNull(dialog );
        // The full-screen size is set here because the dialog's window exists only once the dialog
        // has been created.
        Window window = dialog.getWindow();
        Objects.requireNonNull(window );
        // Set the dialog layout params
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AppCompatImageView imageView;
        TypedValue typedValue;
        Resources.Theme theme;

        binding.header.backButton.setOnClickListener(new DialogClickListener(this, 0));
        // A zero radius gives the header card square corners across the full width.
        binding.header.card.setRadius(0.0f);
        binding.header.title.setText("فعال سازی دوره");
        binding.header.header2Text.setVisibility(View.GONE);
        imageView = binding.header.header2Icon;
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.ic_confirm);
        typedValue = new TypedValue();
        // getActivity is null once the fragment is detached, and the requireNonNull below then
        // throws rather than passing a null theme on.
        Context context = getActivity();
        if (context != null) {
            theme = context.getTheme();
        }
        else {
            theme = null;

        }
        Objects.requireNonNull(theme);
        // With resolveRefs set to true, typedValue.data holds the final value of iconColor1, which
        // is used as the tint for the confirm icon.
        theme.resolveAttribute(R.attr.iconColor1, typedValue, true);
        imageView.setColorFilter(typedValue.data);
        // All the views share DialogClickListener, and the code passed to it alone decides what
        // each click does.
        binding.mode1Container.setOnClickListener(new DialogClickListener(this, 1));
        binding.mode2Container.setOnClickListener(new DialogClickListener(this, 2));
        binding.retryContainer.setOnClickListener(new DialogClickListener(this, 3));
        binding.buttonLayout.setOnClickListener(new DialogClickListener(this, 4));

        // Runs after every listener is in place, so the retry and pay views respond as soon as the
        // reply shows them.
        loadPreSession();
    }

}
