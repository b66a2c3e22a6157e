// View binding for res/layout/fragment_flash_card.xml, in the form the view binding generator gives it.
// SheetRL is the flash-card list top sheet.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;

/**
 * Holds a final, typed reference to each view of the flash-card layout. The constructor is
 * private, so instances come only from bind, directly or through inflate. Each view is looked up
 * once, and every field stays tied to that one inflated tree for the life of the binding. Seven
 * extra fields reuse views from the main set under second names.
 */
public final class FlashCardBinding implements ViewBinding {
    /**
     * The layout's top view, cast from the view handed to bind and returned unchanged by getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout FlashCardNumsArea;

    @NonNull
    public final TextView FlashCardNum;

    @NonNull
    public final TextView CardNum;

    @NonNull
    public final TextView AllCardNum;

    @NonNull
    public final ProgressBar Progress;

    /**
     * Card3, Card2 and Card1 are three separate layouts; only Card1 is also reachable under a
     * second name, cardContainer.
     */
    @NonNull
    public final RelativeLayout Card3;

    @NonNull
    public final RelativeLayout Card2;

    @NonNull
    public final RelativeLayout Card1;

    @NonNull
    public final ScrollView Card1ScrollView;

    @NonNull
    public final TextView Card1BackTitle;

    /**
     * Card1TopTxt and Card1BottomTxt are WebViews rather than TextViews, so their content is set
     * through WebView methods, not setText.
     */
    @NonNull
    public final WebView Card1TopTxt;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View seperatorLine;

    @NonNull
    public final WebView Card1BottomTxt;

    @NonNull
    public final LinearLayout cardBlockLay;

    @NonNull
    public final TextView cardBlockTxtView;

    @NonNull
    public final ImageButton ImageHint;

    @NonNull
    public final ImageButton VideoHint;

    @NonNull
    public final ImageButton PdfHint;

    @NonNull
    public final ImageButton MarkBtn;

    @NonNull
    public final ImageButton VoiceRightBtn;

    /**
     * The same object is also exposed as VoiceRightProgress, so changing visibility through either
     * name affects the one view.
     */
    @NonNull
    public final ProgressBar VoiceRightBtnProgress;

    /**
     * Also exposed as voiceSeekBar. The two names differ only in the case of the first letter, and
     * Java treats them as distinct fields holding one object.
     */
    @NonNull
    public final SeekBar VoiceSeekBar;

    @NonNull
    public final ImageButton VoiceLeftBtn;

    /**
     * The same object is also exposed as VoiceLeftProgress.
     */
    @NonNull
    public final ProgressBar VoiceLeftBtnProgress;

    @NonNull
    public final LinearLayout BottomNav;

    /**
     * A separate view from BottomNavPrevCardBtn. The previousButton alias points at the bottom-nav
     * button, not at this one.
     */
    @NonNull
    public final ImageButton PrevFlashCardBtn;

    @NonNull
    public final ImageButton BottomNavPrevCardBtn;

    @NonNull
    public final ImageButton BottomNavFlipCard;

    @NonNull
    public final ImageButton BottomNavNextCardBtn;

    /**
     * A separate view from BottomNavNextCardBtn. The nextButton alias points at the bottom-nav
     * button, not at this one.
     */
    @NonNull
    public final ImageButton NextFlashCardBtn;

    @NonNull
    public final RelativeLayout SheetRL;

    @NonNull
    public final RecyclerView SheetRV;

    // the names the flash card screen's older Java helpers read for the same views
    @NonNull
    public final RecyclerView cardNumbersList;

    /**
     * The same object as Card1, not Card2 or Card3. Code that reads cardContainer and code that
     * reads Card1 act on one layout.
     */
    @NonNull
    public final RelativeLayout cardContainer;

    /**
     * The same object as BottomNavNextCardBtn. A click listener set through nextButton replaces
     * one set through BottomNavNextCardBtn, because both names point at one button.
     */
    @NonNull
    public final ImageButton nextButton;

    /**
     * The same object as BottomNavPrevCardBtn. A listener set under either name replaces the
     * other, since both reach one button.
     */
    @NonNull
    public final ImageButton previousButton;

    @NonNull
    public final SeekBar voiceSeekBar;

    @NonNull
    public final ProgressBar VoiceLeftProgress;

    @NonNull
    public final ProgressBar VoiceRightProgress;

    /**
     * The parameters arrive in the order bind finds the views. The alias fields are filled from
     * those same parameters, and all fields are final, so an alias can never hold a different view
     * from its main field.
     */
    private FlashCardBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout FlashCardNumsArea, @NonNull TextView FlashCardNum, @NonNull TextView CardNum, @NonNull TextView AllCardNum, @NonNull ProgressBar Progress, @NonNull RelativeLayout Card3, @NonNull RelativeLayout Card2, @NonNull RelativeLayout Card1, @NonNull ScrollView Card1ScrollView, @NonNull TextView Card1BackTitle, @NonNull WebView Card1TopTxt, @NonNull View seperatorLine, @NonNull WebView Card1BottomTxt, @NonNull LinearLayout cardBlockLay, @NonNull TextView cardBlockTxtView, @NonNull ImageButton ImageHint, @NonNull ImageButton VideoHint, @NonNull ImageButton PdfHint, @NonNull ImageButton MarkBtn, @NonNull ImageButton VoiceRightBtn, @NonNull ProgressBar VoiceRightBtnProgress, @NonNull SeekBar VoiceSeekBar, @NonNull ImageButton VoiceLeftBtn, @NonNull ProgressBar VoiceLeftBtnProgress, @NonNull LinearLayout BottomNav, @NonNull ImageButton PrevFlashCardBtn, @NonNull ImageButton BottomNavPrevCardBtn, @NonNull ImageButton BottomNavFlipCard, @NonNull ImageButton BottomNavNextCardBtn, @NonNull ImageButton NextFlashCardBtn, @NonNull RelativeLayout SheetRL, @NonNull RecyclerView SheetRV) {
        this.rootView = rootView;
        this.FlashCardNumsArea = FlashCardNumsArea;
        this.FlashCardNum = FlashCardNum;
        this.CardNum = CardNum;
        this.AllCardNum = AllCardNum;
        this.Progress = Progress;
        this.Card3 = Card3;
        this.Card2 = Card2;
        this.Card1 = Card1;
        this.Card1ScrollView = Card1ScrollView;
        this.Card1BackTitle = Card1BackTitle;
        this.Card1TopTxt = Card1TopTxt;
        this.seperatorLine = seperatorLine;
        this.Card1BottomTxt = Card1BottomTxt;
        this.cardBlockLay = cardBlockLay;
        this.cardBlockTxtView = cardBlockTxtView;
        this.ImageHint = ImageHint;
        this.VideoHint = VideoHint;
        this.PdfHint = PdfHint;
        this.MarkBtn = MarkBtn;
        this.VoiceRightBtn = VoiceRightBtn;
        this.VoiceRightBtnProgress = VoiceRightBtnProgress;
        this.VoiceSeekBar = VoiceSeekBar;
        this.VoiceLeftBtn = VoiceLeftBtn;
        this.VoiceLeftBtnProgress = VoiceLeftBtnProgress;
        this.BottomNav = BottomNav;
        this.PrevFlashCardBtn = PrevFlashCardBtn;
        this.BottomNavPrevCardBtn = BottomNavPrevCardBtn;
        this.BottomNavFlipCard = BottomNavFlipCard;
        this.BottomNavNextCardBtn = BottomNavNextCardBtn;
        this.NextFlashCardBtn = NextFlashCardBtn;
        this.SheetRL = SheetRL;
        this.SheetRV = SheetRV;
        // The seven second names are assigned from parameters already stored above, rather than
        // found again by id.
        this.cardNumbersList = SheetRV;
        this.cardContainer = Card1;
        this.nextButton = BottomNavNextCardBtn;
        this.previousButton = BottomNavPrevCardBtn;
        this.voiceSeekBar = VoiceSeekBar;
        this.VoiceLeftProgress = VoiceLeftBtnProgress;
        this.VoiceRightProgress = VoiceRightBtnProgress;
    }

    /**
     * Returns the same CoordinatorLayout on every call; no view is created here.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root gets no layout params from a parent. The call is the same as
     * inflate(inflater, null, false).
     */
    @NonNull
    public static FlashCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null; otherwise the addView call below throws
     * a NullPointerException.
     */
    @NonNull
    public static FlashCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so that inflate returns the layout's own root rather than the parent.
        // The parent, when given, still supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_flash_card, parent, false);
        // The root is added to the parent before bind runs. If a required view is missing, the
        // exception comes after the root is already inside the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every required child in a fixed order and stops at the first one that is missing. A
     * binding is built only when all thirty-two lookups succeed.
     */
    @NonNull
    public static FlashCardBinding bind(@NonNull View rootView) {
        // id keeps the last id tried. When the block is left early, it therefore names exactly the
        // view that was not found.
        int id;
        // A break leaves this labeled block and goes to the error path below it. On success, the
        // method returns from inside the block.
        missingId: {
            id = R.id.FlashCardNumsArea;
            // findChildViewById searches the root's descendants but not the root itself, and
            // returns null if no match exists. If a view with this id has a different type, the
            // assignment fails with a ClassCastException instead of the missing-view error.
            LinearLayout FlashCardNumsArea = ViewBindings.findChildViewById(rootView, id);
            if (FlashCardNumsArea == null) {
                break missingId;
            }

            id = R.id.FlashCardNum;
            TextView FlashCardNum = ViewBindings.findChildViewById(rootView, id);
            if (FlashCardNum == null) {
                break missingId;
            }

            id = R.id.CardNum;
            TextView CardNum = ViewBindings.findChildViewById(rootView, id);
            if (CardNum == null) {
                break missingId;
            }

            id = R.id.AllCardNum;
            TextView AllCardNum = ViewBindings.findChildViewById(rootView, id);
            if (AllCardNum == null) {
                break missingId;
            }

            id = R.id.Progress;
            ProgressBar Progress = ViewBindings.findChildViewById(rootView, id);
            if (Progress == null) {
                break missingId;
            }

            id = R.id.Card3;
            RelativeLayout Card3 = ViewBindings.findChildViewById(rootView, id);
            if (Card3 == null) {
                break missingId;
            }

            id = R.id.Card2;
            RelativeLayout Card2 = ViewBindings.findChildViewById(rootView, id);
            if (Card2 == null) {
                break missingId;
            }

            id = R.id.Card1;
            RelativeLayout Card1 = ViewBindings.findChildViewById(rootView, id);
            if (Card1 == null) {
                break missingId;
            }

            id = R.id.Card1ScrollView;
            ScrollView Card1ScrollView = ViewBindings.findChildViewById(rootView, id);
            if (Card1ScrollView == null) {
                break missingId;
            }

            id = R.id.Card1BackTitle;
            TextView Card1BackTitle = ViewBindings.findChildViewById(rootView, id);
            if (Card1BackTitle == null) {
                break missingId;
            }

            id = R.id.Card1TopTxt;
            WebView Card1TopTxt = ViewBindings.findChildViewById(rootView, id);
            if (Card1TopTxt == null) {
                break missingId;
            }

            id = R.id.seperatorLine;
            View seperatorLine = ViewBindings.findChildViewById(rootView, id);
            if (seperatorLine == null) {
                break missingId;
            }

            id = R.id.Card1BottomTxt;
            WebView Card1BottomTxt = ViewBindings.findChildViewById(rootView, id);
            if (Card1BottomTxt == null) {
                break missingId;
            }

            id = R.id.cardBlockLay;
            LinearLayout cardBlockLay = ViewBindings.findChildViewById(rootView, id);
            if (cardBlockLay == null) {
                break missingId;
            }

            id = R.id.cardBlockTxtView;
            TextView cardBlockTxtView = ViewBindings.findChildViewById(rootView, id);
            if (cardBlockTxtView == null) {
                break missingId;
            }

            id = R.id.ImageHint;
            ImageButton ImageHint = ViewBindings.findChildViewById(rootView, id);
            if (ImageHint == null) {
                break missingId;
            }

            id = R.id.VideoHint;
            ImageButton VideoHint = ViewBindings.findChildViewById(rootView, id);
            if (VideoHint == null) {
                break missingId;
            }

            id = R.id.PdfHint;
            ImageButton PdfHint = ViewBindings.findChildViewById(rootView, id);
            if (PdfHint == null) {
                break missingId;
            }

            id = R.id.MarkBtn;
            ImageButton MarkBtn = ViewBindings.findChildViewById(rootView, id);
            if (MarkBtn == null) {
                break missingId;
            }

            id = R.id.VoiceRightBtn;
            ImageButton VoiceRightBtn = ViewBindings.findChildViewById(rootView, id);
            if (VoiceRightBtn == null) {
                break missingId;
            }

            id = R.id.VoiceRightBtnProgress;
            ProgressBar VoiceRightBtnProgress = ViewBindings.findChildViewById(rootView, id);
            if (VoiceRightBtnProgress == null) {
                break missingId;
            }

            id = R.id.VoiceSeekBar;
            SeekBar VoiceSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (VoiceSeekBar == null) {
                break missingId;
            }

            id = R.id.VoiceLeftBtn;
            ImageButton VoiceLeftBtn = ViewBindings.findChildViewById(rootView, id);
            if (VoiceLeftBtn == null) {
                break missingId;
            }

            id = R.id.VoiceLeftBtnProgress;
            ProgressBar VoiceLeftBtnProgress = ViewBindings.findChildViewById(rootView, id);
            if (VoiceLeftBtnProgress == null) {
                break missingId;
            }

            id = R.id.BottomNav;
            LinearLayout BottomNav = ViewBindings.findChildViewById(rootView, id);
            if (BottomNav == null) {
                break missingId;
            }

            id = R.id.PrevFlashCardBtn;
            ImageButton PrevFlashCardBtn = ViewBindings.findChildViewById(rootView, id);
            if (PrevFlashCardBtn == null) {
                break missingId;
            }

            id = R.id.BottomNavPrevCardBtn;
            ImageButton BottomNavPrevCardBtn = ViewBindings.findChildViewById(rootView, id);
            if (BottomNavPrevCardBtn == null) {
                break missingId;
            }

            id = R.id.BottomNavFlipCard;
            ImageButton BottomNavFlipCard = ViewBindings.findChildViewById(rootView, id);
            if (BottomNavFlipCard == null) {
                break missingId;
            }

            id = R.id.BottomNavNextCardBtn;
            ImageButton BottomNavNextCardBtn = ViewBindings.findChildViewById(rootView, id);
            if (BottomNavNextCardBtn == null) {
                break missingId;
            }

            id = R.id.NextFlashCardBtn;
            ImageButton NextFlashCardBtn = ViewBindings.findChildViewById(rootView, id);
            if (NextFlashCardBtn == null) {
                break missingId;
            }

            id = R.id.SheetRL;
            RelativeLayout SheetRL = ViewBindings.findChildViewById(rootView, id);
            if (SheetRL == null) {
                break missingId;
            }

            // The last lookup. After it, all required views are known to be present.
            id = R.id.SheetRV;
            RecyclerView SheetRV = ViewBindings.findChildViewById(rootView, id);
            if (SheetRV == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout only after every child has been found. A
            // layout with another root type therefore fails here with a ClassCastException, not
            // with the missing-view message.
            return new FlashCardBinding((CoordinatorLayout) rootView, FlashCardNumsArea, FlashCardNum, CardNum, AllCardNum, Progress, Card3, Card2, Card1, Card1ScrollView, Card1BackTitle, Card1TopTxt, seperatorLine, Card1BottomTxt, cardBlockLay, cardBlockTxtView, ImageHint, VideoHint, PdfHint, MarkBtn, VoiceRightBtn, VoiceRightBtnProgress, VoiceSeekBar, VoiceLeftBtn, VoiceLeftBtnProgress, BottomNav, PrevFlashCardBtn, BottomNavPrevCardBtn, BottomNavFlipCard, BottomNavNextCardBtn, NextFlashCardBtn, SheetRL, SheetRV);
        }
        // getResourceName gives the form package:id/name. For example, if CardNum were absent, the
        // message would end in ":id/CardNum".
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, so that is the exception a caller
        // of bind or inflate would catch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
