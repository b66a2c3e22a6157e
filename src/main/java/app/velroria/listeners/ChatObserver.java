/*
 * Handles four kinds of observed updates for the chat screen, picked by kind: a loading flag
 * toggles the progress bar, and a media response plays audio or shows an error. A page of messages
 * is merged into the activity's own list before a fresh adapter is set. An error status code may
 * raise a toast.
 */
package app.velroria.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.velroria.adapter.ChatAdapter;
import app.velroria.Velroria.R;
import app.velroria.Velroria.model.ChatReceiveModel;
import app.velroria.Velroria.model.MediaByteArrayResponse;
import app.velroria.Velroria.model.PaginationModel;
import app.velroria.Velroria.view.ChatActivity;
import kotlin.jvm.internal.Intrinsics;
import com.skydoves.sandwich.StatusCode;
import kotlin.collections.CollectionsKt;
import utils.ChatUtilsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ChatObserver implements androidx.lifecycle.Observer {
    /**
     * Chooses the branch and therefore the type the value is cast to; a mismatch throws
     * ClassCastException.
     */
    public final int kind;
    public final ChatActivity activity;
    public ChatObserver(ChatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                // Because of unboxing, a null value throws NullPointerException.
                boolean isRunning = (Boolean) value;
                if (isRunning) {
        activity.binding.progressBar.setVisibility(View.VISIBLE);
        } else {
        activity.binding.progressBar.setVisibility(View.GONE);
        }
        break;
            case 1:
                MediaByteArrayResponse m = (MediaByteArrayResponse) value;
                if (m.isSuccess()) {
        // The media type's ordinal is mapped to a case number. Only case 1 is played as audio;
        // every other type is just logged.
        switch (SwitchMaps.$SwitchMap$support$DocumentType[m.getMediaByteArrayType().ordinal()]) {
        case 1: 
            byte[] data = m.getData();
            // A success without bytes throws here instead of reaching playAudio.
            Intrinsics.checkNotNull(data);
            ChatUtilsKt.playAudio(activity, data);
            break;
        default: 
            Log.d("ChatActivity", "onGetMediaByteArrayObserver with type " + m.getMediaByteArrayType().name() + " not define !!");
            break;
        }
        } else {
        String message = activity.getResources().getString(R.string.ErrorResponse);
        ChatUtilsKt.showMessage(activity, message, null, false, false, 60);
        }
        break;
            case 2:
                List<ChatReceiveModel> messages = (List<ChatReceiveModel>) value;
                Log.d("ChatActivity", String.valueOf(messages.size()));
        // The page comes newest first; prepend the messages not shown yet in oldest-first order.
        List<ChatReceiveModel> ordered;
        // Reversing zero or one element changes nothing, so those sizes are only copied. Larger
        // pages are copied into a mutable list and reversed.
        if (messages.size() <= 1) {
        ordered = CollectionsKt.toList(messages);
        } else {
        ordered = CollectionsKt.toMutableList(messages);
        Collections.reverse(ordered);
        }
        activity.stopLoading();
        ArrayList current = activity.messages;
        // Counts new messages and also serves as the next insert index, so new ones keep their
        // order at the head of the list. Example: page [C, B, A] with list [C, D] gives ordered
        // [A, B, C]. A goes to index 0, B to index 1, and C is skipped as a duplicate id, leaving
        // [A, B, C, D] with inserted at 2.
        int inserted = 0;
        Iterator<ChatReceiveModel> iterator = ordered.iterator();
        while (iterator.hasNext()) {
        ChatReceiveModel model = iterator.next();
        ChatReceiveModel existing = null;
        for (Object item : current) {
        ChatReceiveModel other = (ChatReceiveModel) item;
        if (Intrinsics.areEqual(other != null ? other.getId() : null, model.getId())) { existing = other; break; }
        }
        if (existing == null) {
        current.add(inserted, model);
        inserted++;
        }
        }
        ChatAdapter chatAdapter = new ChatAdapter(current, activity);
        activity.adapter = chatAdapter;
        activity.binding.recyclerView.setAdapter(chatAdapter);
        // Shows the newest prepended message, at index inserted - 1 (index 1 in the example
        // above), or the top when nothing was added.
        activity.binding.recyclerView.scrollToPosition(inserted > 0 ? inserted - 1 : 0);
        PaginationModel pagination = activity.paginationModel;
        // On page 1 the view jumps to the bottom instead, and a ChatScrollListener of kind 1 is
        // attached.
        if (pagination != null && pagination.getCurrentPage() == 1) {
        activity.binding.recyclerView.scrollToPosition(current.size() - 1);
        activity.binding.recyclerView.addOnScrollListener(new ChatScrollListener(activity, 1));
        }
        break;
            default:
                StatusCode chatError = (StatusCode) value;
                Log.d("ChatActivity", "onGetMessagesError - code: " + chatError.getCode());
        // Only an Unknown status produces a toast, and only while showErrorToast is set; loading
        // is stopped for every error.
        if (activity.showErrorToast && chatError == StatusCode.Unknown) {
        String message = activity.getResources().getString(R.string.ServerError);
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
        activity.stopLoading();
        break;
        }
    }
}
