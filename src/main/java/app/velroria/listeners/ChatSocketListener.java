/*
 * Handles chat socket events by kind. Kind 0, on connect, updates the UI and emits a join event
 * with the chosen support category. Kind 1 logs a connect error and updates the UI state. Any
 * other kind parses an incoming JSON array of messages and appends those with unseen ids. Each new
 * message is also saved through the view model on the IO dispatcher.
 */
package app.velroria.listeners;

import android.util.Log;

import app.velroria.Velroria.model.ChatReceiveModel;
import app.velroria.Velroria.view.ChatActivity;
import app.velroria.Velroria.view.ChatActivityOnMessageMyType;
import app.velroria.Velroria.viewModel.SupportViewModel;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.reflect.TypeToken;
import kotlinx.coroutines.Dispatchers;
import kotlin.Pair;
import app.support.ChatCategory;
import app.velroria.tasks.ChatReceiveSaver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import androidx.lifecycle.ViewModelKt;
import com.google.gson.Gson;
import io.socket.emitter.Emitter;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ChatSocketListener implements Emitter.Listener {
    public final int kind;
    public final ChatActivity activity;
    public ChatSocketListener(ChatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void call(final Object... args) {
        switch (kind) {
            case 0:
                activity.runOnUiThread(new ChatUiRunnable(activity, 1));
        if (activity.socket != null) {
        ChatCategory category = activity.supportType;
        // A missing supportType sends a null category. This first map is only logged, and an
        // identical one is built for the emit.
        Map params = MapsKt.mapOf(new Pair("category", category != null ? category.name() : null));
        Log.d("ChatActivity", new JSONObject(params).toString());
        ChatCategory joinCategory = activity.supportType;
        Map joinParams = MapsKt.mapOf(new Pair("category", joinCategory != null ? joinCategory.name() : null));
        // Sent as a JSON string of the form {"category":"<name>"}, and only when the activity
        // holds a socket.
        activity.socket.emit("join", new JSONObject(joinParams).toString());
        }
        break;
            case 1:
                Log.e("ChatActivity", "onConnectError: " + args[0]);
        activity.runOnUiThread(new ChatStateRunnable(0, activity, true));
        break;
            default:
                Log.d("ChatActivity", "onMessage: " + args[0]);
        TypeToken myType = new ChatActivityOnMessageMyType();
        // The first argument's text is parsed with the type token into a list; an empty argument
        // array throws ArrayIndexOutOfBoundsException.
        List messages = (List) new Gson().fromJson(args[0].toString(), myType.getType());
        // A parse that yields null throws here rather than inside the UI runnable.
        Intrinsics.checkNotNull(messages);
        // the screen's list is read and changed on the UI thread only
        activity.runOnUiThread(() -> {
        for (ChatReceiveModel customer : (Iterable<ChatReceiveModel>) messages) {
        ArrayList current = activity.messages;
        ChatReceiveModel existing = null;
        for (Object item : current) {
        ChatReceiveModel it = (ChatReceiveModel) item;
        if (Intrinsics.areEqual(it != null ? it.getId() : null, customer.getId())) { existing = it; break; }
        }
        // Messages are matched by id, so one received twice is neither added nor saved again.
        if (existing == null) {
        current.add(customer);
        SupportViewModel viewModel = activity.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ChatReceiveSaver(viewModel, customer, null));
        // Called on the UI thread, runOnUiThread runs this at once, so the UI step follows each
        // added message.
        activity.runOnUiThread(new ChatUiRunnable(activity, 2));
        }
        }
        });
        break;
        }
    }
}
