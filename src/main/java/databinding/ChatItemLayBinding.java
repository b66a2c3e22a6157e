// View binding for res/layout/chat_item_lay.xml, in the form the view binding generator gives it
// (rootView public and the voice views also under the CIL* names: the chat's Java holders read them).
// One support chat message: the admin's or the user's bubble is shown.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;

public final class ChatItemLayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout adminMessage;

    @NonNull
    public final TextView adminTextMessageBody;

    @NonNull
    public final ImageView adminImageMessageImg;

    @NonNull
    public final LinearLayout adminPdfMessageLay;

    @NonNull
    public final LinearLayout adminVoiceMessageLay;

    @NonNull
    public final ImageButton adminVoiceMessageBtn;

    @NonNull
    public final SeekBar adminVoiceMessageSeek;

    @NonNull
    public final TextView adminTextMessageTime;

    @NonNull
    public final LinearLayout userMessage;

    @NonNull
    public final TextView userTextMessageBody;

    @NonNull
    public final ImageView userImageMessageImg;

    @NonNull
    public final LinearLayout userPdfMessageLay;

    @NonNull
    public final LinearLayout userVoiceMessageLay;

    @NonNull
    public final ImageButton userVoiceMessageBtn;

    @NonNull
    public final SeekBar userVoiceMessageSeek;

    @NonNull
    public final TextView userTextMessageTime;

    @NonNull
    public final ImageView userMessageTick;

    @NonNull
    public final ImageButton CILAdminVoiceMessageBtn;

    @NonNull
    public final SeekBar CILAdminVoiceMessageSeek;

    @NonNull
    public final ImageButton CILUserVoiceMessageBtn;

    @NonNull
    public final SeekBar CILUserVoiceMessageSeek;

    /**
     * Takes only the eighteen views found in bind. The CIL* aliases are filled from these same
     * arguments, so they need no lookups or ids of their own.
     */
    private ChatItemLayBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout adminMessage, @NonNull TextView adminTextMessageBody, @NonNull ImageView adminImageMessageImg, @NonNull LinearLayout adminPdfMessageLay, @NonNull LinearLayout adminVoiceMessageLay, @NonNull ImageButton adminVoiceMessageBtn, @NonNull SeekBar adminVoiceMessageSeek, @NonNull TextView adminTextMessageTime, @NonNull LinearLayout userMessage, @NonNull TextView userTextMessageBody, @NonNull ImageView userImageMessageImg, @NonNull LinearLayout userPdfMessageLay, @NonNull LinearLayout userVoiceMessageLay, @NonNull ImageButton userVoiceMessageBtn, @NonNull SeekBar userVoiceMessageSeek, @NonNull TextView userTextMessageTime, @NonNull ImageView userMessageTick) {
        this.rootView = rootView;
        this.adminMessage = adminMessage;
        this.adminTextMessageBody = adminTextMessageBody;
        this.adminImageMessageImg = adminImageMessageImg;
        this.adminPdfMessageLay = adminPdfMessageLay;
        this.adminVoiceMessageLay = adminVoiceMessageLay;
        this.adminVoiceMessageBtn = adminVoiceMessageBtn;
        this.adminVoiceMessageSeek = adminVoiceMessageSeek;
        this.adminTextMessageTime = adminTextMessageTime;
        this.userMessage = userMessage;
        this.userTextMessageBody = userTextMessageBody;
        this.userImageMessageImg = userImageMessageImg;
        this.userPdfMessageLay = userPdfMessageLay;
        this.userVoiceMessageLay = userVoiceMessageLay;
        this.userVoiceMessageBtn = userVoiceMessageBtn;
        this.userVoiceMessageSeek = userVoiceMessageSeek;
        this.userTextMessageTime = userTextMessageTime;
        this.userMessageTick = userMessageTick;
        // The four CIL* fields point at the same view objects as adminVoiceMessageBtn,
        // adminVoiceMessageSeek, userVoiceMessageBtn and userVoiceMessageSeek, not at copies. A
        // listener or progress set through one name shows through the other, and changing one
        // constructor argument changes both names.
        this.CILAdminVoiceMessageBtn = adminVoiceMessageBtn;
        this.CILAdminVoiceMessageSeek = adminVoiceMessageSeek;
        this.CILUserVoiceMessageBtn = userVoiceMessageBtn;
        this.CILUserVoiceMessageSeek = userVoiceMessageSeek;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Same object as the public rootView field.
        return rootView;
    }

    @NonNull
    public static ChatItemLayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_* attributes on the root element are not turned into layout
        // params. The container it is later added to supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatItemLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. The root still gets layout params
        // from parent, and the value bound is the layout root rather than parent. addView follows
        // only when asked.
        View root = inflater.inflate(R.layout.chat_item_lay, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatItemLayBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so on a break id still holds the view that was not
        // found. Only the first missing view in this order is reported, and no binding is ever
        // returned with a null field.
        missingId: {
            id = R.id.adminMessage;
            // findChildViewById searches only below rootView, so an id placed on the root itself
            // is never matched here. The generic result is cast to LinearLayout, so a different
            // view type at this id throws ClassCastException.
            LinearLayout adminMessage = ViewBindings.findChildViewById(rootView, id);
            if (adminMessage == null) {
                break missingId;
            }

            id = R.id.adminTextMessageBody;
            TextView adminTextMessageBody = ViewBindings.findChildViewById(rootView, id);
            if (adminTextMessageBody == null) {
                break missingId;
            }

            id = R.id.adminImageMessageImg;
            ImageView adminImageMessageImg = ViewBindings.findChildViewById(rootView, id);
            if (adminImageMessageImg == null) {
                break missingId;
            }

            id = R.id.adminPdfMessageLay;
            LinearLayout adminPdfMessageLay = ViewBindings.findChildViewById(rootView, id);
            if (adminPdfMessageLay == null) {
                break missingId;
            }

            id = R.id.adminVoiceMessageLay;
            LinearLayout adminVoiceMessageLay = ViewBindings.findChildViewById(rootView, id);
            if (adminVoiceMessageLay == null) {
                break missingId;
            }

            id = R.id.adminVoiceMessageBtn;
            ImageButton adminVoiceMessageBtn = ViewBindings.findChildViewById(rootView, id);
            if (adminVoiceMessageBtn == null) {
                break missingId;
            }

            id = R.id.adminVoiceMessageSeek;
            SeekBar adminVoiceMessageSeek = ViewBindings.findChildViewById(rootView, id);
            if (adminVoiceMessageSeek == null) {
                break missingId;
            }

            id = R.id.adminTextMessageTime;
            TextView adminTextMessageTime = ViewBindings.findChildViewById(rootView, id);
            if (adminTextMessageTime == null) {
                break missingId;
            }

            id = R.id.userMessage;
            LinearLayout userMessage = ViewBindings.findChildViewById(rootView, id);
            if (userMessage == null) {
                break missingId;
            }

            id = R.id.userTextMessageBody;
            TextView userTextMessageBody = ViewBindings.findChildViewById(rootView, id);
            if (userTextMessageBody == null) {
                break missingId;
            }

            id = R.id.userImageMessageImg;
            ImageView userImageMessageImg = ViewBindings.findChildViewById(rootView, id);
            if (userImageMessageImg == null) {
                break missingId;
            }

            id = R.id.userPdfMessageLay;
            LinearLayout userPdfMessageLay = ViewBindings.findChildViewById(rootView, id);
            if (userPdfMessageLay == null) {
                break missingId;
            }

            id = R.id.userVoiceMessageLay;
            LinearLayout userVoiceMessageLay = ViewBindings.findChildViewById(rootView, id);
            if (userVoiceMessageLay == null) {
                break missingId;
            }

            id = R.id.userVoiceMessageBtn;
            ImageButton userVoiceMessageBtn = ViewBindings.findChildViewById(rootView, id);
            if (userVoiceMessageBtn == null) {
                break missingId;
            }

            id = R.id.userVoiceMessageSeek;
            SeekBar userVoiceMessageSeek = ViewBindings.findChildViewById(rootView, id);
            if (userVoiceMessageSeek == null) {
                break missingId;
            }

            id = R.id.userTextMessageTime;
            TextView userTextMessageTime = ViewBindings.findChildViewById(rootView, id);
            if (userTextMessageTime == null) {
                break missingId;
            }

            id = R.id.userMessageTick;
            ImageView userMessageTick = ViewBindings.findChildViewById(rootView, id);
            if (userMessageTick == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ChatItemLayBinding((ConstraintLayout) rootView, adminMessage, adminTextMessageBody, adminImageMessageImg, adminPdfMessageLay, adminVoiceMessageLay, adminVoiceMessageBtn, adminVoiceMessageSeek, adminTextMessageTime, userMessage, userTextMessageBody, userImageMessageImg, userPdfMessageLay, userVoiceMessageLay, userVoiceMessageBtn, userVoiceMessageSeek, userTextMessageTime, userMessageTick);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends in this exception naming the resource; it never yields a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
