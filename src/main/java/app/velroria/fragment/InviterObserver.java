/*
 * One LiveData observer class serves four streams of the lottery points screen and picks its
 * branch from the kind given at construction. Profile responses and successful inviter submissions
 * both rewrite the profile JSON stored through UserDataHandler and then call populateProfile.
 * Error codes produce either a toast or a showMessage call, and the last kind drives the
 * activity's loading indicator. Any exception, including checked ones from reading the response
 * body, propagates out of onChanged.
 */
package app.velroria.fragment;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.velroria.Velroria.R;
import app.velroria.Velroria.model.ProfileModel;
import app.velroria.Velroria.view.MainActivity;

import app.velroria.chat.ChatUtilsKt;

import app.velroria.Velroria.storage.UserDataHandler;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class InviterObserver implements Observer {
    public final LotteryPointsFragment fragment;
    /**
     * Fixed per instance. The value type of the observed stream must match the branch, or the cast
     * throws ClassCastException.
     */
    public final int kind;

    public InviterObserver(LotteryPointsFragment lotteryPointsFragment, int i) {
        this.kind = i;
        this.fragment = lotteryPointsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        try {
            int kind = this.kind;
            LotteryPointsFragment lotteryPointsFragment = this.fragment;
            // 0: profile response, 1: inviter result, 2: error code, otherwise: loading state
            switch (kind) {
                case 0:
                    Response response = (Response) obj;
                    Intrinsics.checkNotNullParameter(lotteryPointsFragment, "this$0");
                    Intrinsics.checkNotNullParameter(response, "resp");
                    UserDataHandler userDataHandler = lotteryPointsFragment.userDataHandler;
                    if (userDataHandler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("userDataHandler");
                        throw null;
                    }
                    Object body = response.body();
                    // A null body throws here, so this stream must only carry responses that have
                    // a body.
                    Intrinsics.checkNotNull(body);
                    // The profile is stored as the JSON produced by toStringJson, replacing the
                    // profile saved earlier.
                    userDataHandler.saveProfileJson(((ProfileModel) body).toStringJson());
                    lotteryPointsFragment.populateProfile();
                    return;
                case 1:
                    ResponseBody responseBody = (ResponseBody) obj;
                    Intrinsics.checkNotNullParameter(lotteryPointsFragment, "this$0");
                    Intrinsics.checkNotNullParameter(responseBody, "it");
                    // string() reads the whole body and can be consumed only once. Both it and the
                    // JSON parsing can throw checked exceptions, which the outer try catches.
                    JSONObject jSONObject = new JSONObject(responseBody.string());
                    // Both keys must be present: getInt throws when "score" is missing or not
                    // numeric, and getString throws when "inviter" is missing.
                    int i3 = jSONObject.getInt("score");
                    String string = jSONObject.getString("inviter");
                    Intrinsics.checkNotNull(string);
                    // An empty inviter counts as no inviter: for {"score":10,"inviter":""} nothing
                    // is shown or saved, while {"score":10,"inviter":"X"} saves score 10 and
                    // inviter X.
                    if (string.length() > 0) {
                        MainActivity mainActivity = lotteryPointsFragment.activity;
                        if (mainActivity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            throw null;
                        }
                        String string2 = lotteryPointsFragment.getResources().getString(R.string.AddInviterSuccess);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        Toast.makeText(mainActivity, string2, Toast.LENGTH_SHORT).show();
                        UserDataHandler userDataHandler2 = lotteryPointsFragment.userDataHandler;
                        if (userDataHandler2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("userDataHandler");
                            throw null;
                        }
                        // The changes are applied to the stored profile and written back whole, so
                        // the other profile fields keep their saved values.
                        ProfileModel profile = userDataHandler2.getProfile();
                        profile.setInviter(string);
                        profile.setScore(i3);
                        UserDataHandler userDataHandler3 = lotteryPointsFragment.userDataHandler;
                        if (userDataHandler3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("userDataHandler");
                            throw null;
                        }
                        userDataHandler3.saveProfileJson(profile.toStringJson());
                        lotteryPointsFragment.populateProfile();
                        return;
                    }
                    return;
                case 2:
                    int intValue = ((Integer) obj).intValue();
                    Intrinsics.checkNotNullParameter(lotteryPointsFragment, "this$0");
                    // HTTP 400 is reported as an invalid inviter code; any other code, such as
                    // 500, falls through to the generic error message.
                    if (intValue == 400) {
                        MainActivity mainActivity2 = lotteryPointsFragment.activity;
                        if (mainActivity2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            throw null;
                        }
                        String string3 = lotteryPointsFragment.getResources().getString(R.string.IncorrectInviterCode);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        Toast.makeText(mainActivity2, string3, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        MainActivity mainActivity3 = lotteryPointsFragment.activity;
                        if (mainActivity3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            throw null;
                        }
                        String string4 = lotteryPointsFragment.getResources().getString(R.string.ErrorResponse);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        // Uses showMessage with fixed values for the remaining arguments, unlike
                        // the toast used for the 400 case.
                        ChatUtilsKt.showMessage(mainActivity3, string4, null, false, false, 60);
                        return;
                    }
                default:
                    // Reached for every kind other than 0, 1 and 2; unboxing throws if the stream
                    // emits null.
                    boolean booleanValue = ((Boolean) obj).booleanValue();
                    Intrinsics.checkNotNullParameter(lotteryPointsFragment, "this$0");
                    MainActivity mainActivity4 = lotteryPointsFragment.activity;
                    if (mainActivity4 != null) {
                        mainActivity4.setLoading(booleanValue);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
            }
        } catch (Throwable error) {
            // Rethrown unchanged through the generic cast, so callers see the original exception
            // type rather than a wrapper.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions from reading and parsing the body without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
