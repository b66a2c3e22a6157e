// View binding for res/layout/chat_activity.xml, in the form the view binding generator gives it.
package app.velroria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.velroria.Velroria.R;
import databinding.HeaderChatLayBinding;

/**
 * Holds direct references to the views of the chat layout, looked up once in bind so callers skip
 * repeated lookups. Thirteen entries are bound by their layout ids, and ten further public fields
 * alias some of them under other names.
 */
public final class ChatActivityBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot. bind casts it to LinearLayout, so the root
     * element of chat_activity must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding for the included header, built by HeaderChatLayBinding.bind on the view
     * found under the CHAHeaderLay id. The header's own children are reached through it, not
     * through fields of this class.
     */
    @NonNull
    public final HeaderChatLayBinding CHAHeaderLay;

    @NonNull
    public final ProgressBar CHAProgress;

    @NonNull
    public final RecyclerView CHAContentRv;

    @NonNull
    public final LinearLayout CHAMainControllerArea;

    @NonNull
    public final ImageButton CHAPhoto;

    @NonNull
    public final ImageButton CHAMicrophone;

    /**
     * CHAInsertTextArea, CHASend, CHADeleteVoice and CHASendVoice get no alias below, so they are
     * reachable only under their CHA names.
     */
    @NonNull
    public final EditText CHAInsertTextArea;

    @NonNull
    public final ImageButton CHASend;

    @NonNull
    public final LinearLayout CHARecorderControllerArea;

    @NonNull
    public final TextView CHAVoiceTimer;

    @NonNull
    public final ImageButton CHAStopRecord;

    @NonNull
    public final ImageButton CHADeleteVoice;

    @NonNull
    public final ImageButton CHASendVoice;

    // the views under the names the chat's Java listeners use
    @NonNull
    public final ProgressBar progressBar;

    /**
     * messagesList, recyclerView and CHAContentRv all hold the same RecyclerView, so an adapter or
     * layout manager set through any one of them shows through the others.
     */
    @NonNull
    public final RecyclerView messagesList;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * voiceButton and recordButton are both CHAMicrophone. A click listener set through one
     * replaces the listener set through the other, because they are the same ImageButton.
     */
    @NonNull
    public final ImageButton voiceButton;

    @NonNull
    public final ImageButton recordButton;

    @NonNull
    public final ImageButton attachButton;

    @NonNull
    public final LinearLayout messageLayout;

    @NonNull
    public final LinearLayout recordingLayout;

    @NonNull
    public final ImageButton stopButton;

    @NonNull
    public final TextView timerText;

    /**
     * The constructor takes only the thirteen looked-up entries. The alias fields have no
     * parameters of their own and are copied from those arguments at the end, so each alias is the
     * very object held by its CHA counterpart.
     */
    private ChatActivityBinding(@NonNull LinearLayout rootView, @NonNull HeaderChatLayBinding CHAHeaderLay, @NonNull ProgressBar CHAProgress, @NonNull RecyclerView CHAContentRv, @NonNull LinearLayout CHAMainControllerArea, @NonNull ImageButton CHAPhoto, @NonNull ImageButton CHAMicrophone, @NonNull EditText CHAInsertTextArea, @NonNull ImageButton CHASend, @NonNull LinearLayout CHARecorderControllerArea, @NonNull TextView CHAVoiceTimer, @NonNull ImageButton CHAStopRecord, @NonNull ImageButton CHADeleteVoice, @NonNull ImageButton CHASendVoice) {
        this.rootView = rootView;
        this.CHAHeaderLay = CHAHeaderLay;
        this.CHAProgress = CHAProgress;
        this.CHAContentRv = CHAContentRv;
        this.CHAMainControllerArea = CHAMainControllerArea;
        this.CHAPhoto = CHAPhoto;
        this.CHAMicrophone = CHAMicrophone;
        this.CHAInsertTextArea = CHAInsertTextArea;
        this.CHASend = CHASend;
        this.CHARecorderControllerArea = CHARecorderControllerArea;
        this.CHAVoiceTimer = CHAVoiceTimer;
        this.CHAStopRecord = CHAStopRecord;
        this.CHADeleteVoice = CHADeleteVoice;
        this.CHASendVoice = CHASendVoice;
        this.progressBar = CHAProgress;
        this.messagesList = CHAContentRv;
        this.recyclerView = CHAContentRv;
        this.voiceButton = CHAMicrophone;
        this.recordButton = CHAMicrophone;
        this.attachButton = CHAPhoto;
        this.messageLayout = CHAMainControllerArea;
        this.recordingLayout = CHARecorderControllerArea;
        this.stopButton = CHAStopRecord;
        this.timerText = CHAVoiceTimer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not resolved against any
        // container. The caller attaches getRoot itself, for example by passing it to
        // setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false here and the view is added by hand below. That way the
        // parent still supplies layout params, but bind receives the layout's own root rather than
        // the parent, which inflate returns when it attaches.
        View root = inflater.inflate(R.layout.chat_activity, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent must be non-null because
            // addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatActivityBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // Each lookup sets id first and breaks out on null. The success path returns from inside
        // the block, so the code after the block runs only when a view is missing.
        missingId: {
            id = R.id.CHAHeaderLay;
            View CHAHeaderLay = ViewBindings.findChildViewById(rootView, id);
            if (CHAHeaderLay == null) {
                break missingId;
            }
            // The header is bound as soon as its view is found, before any of the other lookups
            // run.
            HeaderChatLayBinding binding_CHAHeaderLay = HeaderChatLayBinding.bind(CHAHeaderLay);

            id = R.id.CHAProgress;
            ProgressBar CHAProgress = ViewBindings.findChildViewById(rootView, id);
            if (CHAProgress == null) {
                break missingId;
            }

            id = R.id.CHAContentRv;
            RecyclerView CHAContentRv = ViewBindings.findChildViewById(rootView, id);
            if (CHAContentRv == null) {
                break missingId;
            }

            id = R.id.CHAMainControllerArea;
            LinearLayout CHAMainControllerArea = ViewBindings.findChildViewById(rootView, id);
            if (CHAMainControllerArea == null) {
                break missingId;
            }

            id = R.id.CHAPhoto;
            ImageButton CHAPhoto = ViewBindings.findChildViewById(rootView, id);
            if (CHAPhoto == null) {
                break missingId;
            }

            id = R.id.CHAMicrophone;
            ImageButton CHAMicrophone = ViewBindings.findChildViewById(rootView, id);
            if (CHAMicrophone == null) {
                break missingId;
            }

            id = R.id.CHAInsertTextArea;
            EditText CHAInsertTextArea = ViewBindings.findChildViewById(rootView, id);
            if (CHAInsertTextArea == null) {
                break missingId;
            }

            id = R.id.CHASend;
            ImageButton CHASend = ViewBindings.findChildViewById(rootView, id);
            if (CHASend == null) {
                break missingId;
            }

            id = R.id.CHARecorderControllerArea;
            LinearLayout CHARecorderControllerArea = ViewBindings.findChildViewById(rootView, id);
            if (CHARecorderControllerArea == null) {
                break missingId;
            }

            id = R.id.CHAVoiceTimer;
            TextView CHAVoiceTimer = ViewBindings.findChildViewById(rootView, id);
            if (CHAVoiceTimer == null) {
                break missingId;
            }

            id = R.id.CHAStopRecord;
            ImageButton CHAStopRecord = ViewBindings.findChildViewById(rootView, id);
            if (CHAStopRecord == null) {
                break missingId;
            }

            id = R.id.CHADeleteVoice;
            ImageButton CHADeleteVoice = ViewBindings.findChildViewById(rootView, id);
            if (CHADeleteVoice == null) {
                break missingId;
            }

            id = R.id.CHASendVoice;
            ImageButton CHASendVoice = ViewBindings.findChildViewById(rootView, id);
            if (CHASendVoice == null) {
                break missingId;
            }

            // The cast requires the root of chat_activity to be a LinearLayout. A different root
            // type fails here with ClassCastException even when every id was found.
            return new ChatActivityBinding((LinearLayout) rootView, binding_CHAHeaderLay, CHAProgress, CHAContentRv, CHAMainControllerArea, CHAPhoto, CHAMicrophone, CHAInsertTextArea, CHASend, CHARecorderControllerArea, CHAVoiceTimer, CHAStopRecord, CHADeleteVoice, CHASendVoice);
        }
        // getResourceName turns the numeric id into its package:type/name form. For example, a
        // layout lacking CHASend but having every earlier view gives a name ending in id/CHASend,
        // so the message names the first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers of inflate and bind need no try block. A layout
        // change that drops or renames any of these ids surfaces here on the first bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
