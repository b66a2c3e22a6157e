package app.velroria.listeners;

import android.util.Log;

import app.velroria.Velroria.model.ChatReceiveModel;
import app.velroria.Velroria.view.ChatActivity;
import app.velroria.Velroria.view.ChatActivity$onMessage$1$myType$1;
import app.velroria.Velroria.viewModel.SupportViewModel;
import c7.Intrinsics;
import com.google.gson.reflect.TypeToken;
import if_.Dispatchers;
import jc.Pair;
import app.support.ChatCategory;
import app.velroria.tasks.ChatReceiveSaver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ChatSocketListener implements xb.a_2 {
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
        Map params = if_.x_2.L(new Pair("category", category != null ? category.name() : null));
        Log.d("ChatActivity", new JSONObject(params).toString());
        ChatCategory joinCategory = activity.supportType;
        Map joinParams = if_.x_2.L(new Pair("category", joinCategory != null ? joinCategory.name() : null));
        activity.socket.emit("join", new JSONObject(joinParams).toString());
        }
        break;
            case 1:
                Log.e("ChatActivity", "onConnectError: " + args[0]);
        activity.runOnUiThread(new ChatStateRunnable(0, activity, true));
        break;
            default:
                Log.d("ChatActivity", "onMessage: " + args[0]);
        TypeToken myType = new ChatActivity$onMessage$1$myType$1();
        List messages = (List) new u9.m_2().c(args[0].toString(), myType.b);
        Intrinsics.checkNotNull(messages);
        for (ChatReceiveModel customer : (Iterable<ChatReceiveModel>) messages) {
        ArrayList current = activity.messages;
        ChatReceiveModel existing = null;
        for (Object item : current) {
        ChatReceiveModel it = (ChatReceiveModel) item;
        if (Intrinsics.areEqual(it != null ? it.getId() : null, customer.getId())) { existing = it; break; }
        }
        if (existing == null) {
        current.add(customer);
        SupportViewModel viewModel = activity.getViewModel();
        z0.a_2.y(wa.c_2.d(viewModel), Dispatchers.b, 0, new ChatReceiveSaver(viewModel, customer, null), 2);
        activity.runOnUiThread(new ChatUiRunnable(activity, 2));
        }
        }
        break;
        }
    }
}
