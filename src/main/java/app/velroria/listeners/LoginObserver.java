package app.velroria.listeners;

import android.view.View;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import profile.WaveHelper;
import androidx.lifecycle.Observer;

import app.velroria.Velroria.R;
import app.velroria.Velroria.model.CityModel;
import app.velroria.Velroria.model.FavouriteModel;
import app.velroria.Velroria.model.ProfileModel;
import app.velroria.Velroria.model.StateModel;
import app.velroria.Velroria.view.LoginActivity;
import app.velroria.Velroria.view.MainActivity;
import app.velroria.Velroria.view.SplashActivity;
import app.velroria.sync.SyncUtils;
import app.support.FieldType;
import types.AuthStep;
import databinding.LoginActivityBinding;
import databinding.ProgressLayoutBinding;
import app.velroria.Velroria.storage.UserDataHandler;
import common.AuthStore;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

import ui.ChatUtilsKt;

/**
 * One Observer shared by many LoginActivity LiveData streams. The kind decides the payload type,
 * and a mismatched payload throws ClassCastException. 0 is a Boolean loading flag. 1 is the
 * send-phone Response. 2 is the guest Response. 3 is the verify-code Response. 4 is the favourites
 * Response. 5 is the send-information Response. 6 is a connection error. 7 is Integer upload
 * progress. 8 is a Boolean upload-finished flag. Any other kind is the image-upload Response.
 */
public final class LoginObserver implements Observer {
    public final int kind;
    public final LoginActivity activity;

    public LoginObserver(LoginActivity loginActivity, int i) {
        this.kind = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Class<SplashActivity> cls = SplashActivity.class;
        LoginActivity loginActivity = this.activity;
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                LoginActivityBinding binding = loginActivity.binding;
                if (binding != null) {
                    // True shows the loading overlay. False uses GONE, so the overlay also gives
                    // up its layout space.
                    binding.loadingLayout.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                Response response = (Response) obj;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                Intrinsics.checkNotNullParameter(response, "response");
                LoginActivityBinding binding2 = loginActivity.binding;
                if (binding2 != null) {
                    ConstraintLayout root = binding2.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    // The keyboard is hidden before the outcome is handled, so it closes on
                    // success and on failure alike.
                    BaseActivity.hideKeyboard(loginActivity, root);
                    if (response.isSuccessful()) {
                        String tag = loginActivity.handler;
                        Log.d(tag, "onSendPhoneSuccess");
                        loginActivity.authStep = AuthStep.GetVerifyCode;
                        loginActivity.updateStepUi();
                        return;
                    } else if (response.code() == 429) {
                        String string = loginActivity.getResources().getString(R.string.MoreRequest);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        Toast.makeText(loginActivity, string, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        String string2 = loginActivity.getResources().getString(R.string.ErrorResponse);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        Toast.makeText(loginActivity, string2, Toast.LENGTH_SHORT).show();
                        String tag2 = loginActivity.handler;
                        Log.d(tag2, "onSendPhoneFailed: " + response.errorBody());
                        Log.d(tag2, "onSendPhoneFailed With Code ( " + response.code() + " )");
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                Response response2 = (Response) obj;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                Intrinsics.checkNotNullParameter(response2, "response");
                if (response2.isSuccessful()) {
                    String tag3 = loginActivity.handler;
                    Log.d(tag3, "OnGetGuestSuccess");
                    ProfileModel profileModel = (ProfileModel) response2.body();
                    if (profileModel != null) {
                        String token = profileModel.getToken();
                        if (token != null) {
                            // With autoLoginPending, the guest token becomes the access token, the
                            // auth store is updated and the splash screen is restarted. Otherwise
                            // it is kept as the guest token and the support chat opens with it.
                            if (loginActivity.autoLoginPending) {
                                // The preference is written before the auth store check. If
                                // authStore is uninitialised, the token is already saved when the
                                // exception is thrown.
                                loginActivity.getUserDataHandler().storage.putString("AccessTokenPref", token);
                                AuthStore authStore = loginActivity.authStore;
                                if (authStore != null) {
                                    authStore.token = token;
                                    SyncUtils.startActivityWithExtras(loginActivity, cls, null);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("authorizationInterceptor");
                                throw null;
                            }
                            loginActivity.getStorage().putString("QuestTokenPref", token);
                            loginActivity.openSupportChat(token);
                            return;
                        }
                        // A null body or a null token ends here silently, with no message shown.
                        return;
                    }
                    return;
                }
                String string3 = loginActivity.getResources().getString(R.string.ErrorResponse);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                ChatUtilsKt.showSnackbar(loginActivity, string3, null, false, false, 60);
                String tag4 = loginActivity.handler;
                Log.d(tag4, "OnGetGuestFailed: " + response2.errorBody());
                Log.d(tag4, "OnGetGuestFailed With Code ( " + response2.code() + " )");
                return;
            case 3:
                Response response3 = (Response) obj;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                Intrinsics.checkNotNullParameter(response3, "response");
                if (response3.isSuccessful()) {
                    String tag5 = loginActivity.handler;
                    Log.d(tag5, "onSendVerifySuccess");
                    // The new ProfileModel is replaced by the body straight away. If the body is
                    // null, checkNotNull throws and profileModel is left as that empty model.
                    loginActivity.profileModel = new ProfileModel();
                    Object body = response3.body();
                    Intrinsics.checkNotNull(body);
                    loginActivity.profileModel = (ProfileModel) body;
                    // Copies the ids of the nested city, state and interest objects into their
                    // flat id fields. A missing nested object leaves its id field unchanged.
                    CityModel city = loginActivity.profileModel.getCity();
                    if (city != null) {
                        ProfileModel current = loginActivity.profileModel;
                        if (current != null) {
                            current.setCityId(city.getId());
                        }
                    }
                    ProfileModel profileModel2 = loginActivity.profileModel;
                    if (profileModel2 != null) {
                        StateModel ostan = profileModel2.getOstan();
                        if (ostan != null) {
                            ProfileModel current = loginActivity.profileModel;
                            if (current != null) {
                                current.setOstanId(ostan.getId());
                            }
                        }
                    }
                    ProfileModel profileModel3 = loginActivity.profileModel;
                    if (profileModel3 != null) {
                        FavouriteModel interest = profileModel3.getInterest();
                        if (interest != null) {
                            ProfileModel current = loginActivity.profileModel;
                            if (current != null) {
                                current.setInterestId(interest.getId());
                            }
                        }
                    }
                    UserDataHandler userDataHandler = loginActivity.getUserDataHandler();
                    Object body2 = response3.body();
                    Intrinsics.checkNotNull(body2);
                    userDataHandler.saveProfile(((ProfileModel) body2).toStringJson());
                    ProfileModel profileModel4 = loginActivity.profileModel;
                    if (profileModel4 != null) {
                        String token2 = profileModel4.getToken();
                        // A null token skips the auth store and the access-token preference. The
                        // guest token is still cleared and the step still advances.
                        if (token2 != null) {
                            AuthStore authStore2 = loginActivity.authStore;
                            if (authStore2 != null) {
                                authStore2.token = token2;
                                loginActivity.getUserDataHandler().storage.putString("AccessTokenPref", token2);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("authorizationInterceptor");
                                throw null;
                            }
                        }
                    }
                    // After a verified login the guest token is blanked. The step UI is updated
                    // only once the profile and token are stored.
                    loginActivity.getStorage().putString("QuestTokenPref", "");
                    loginActivity.authStep = AuthStep.UserInformation;
                    loginActivity.updateStepUi();
                } else {
                    Log.d(loginActivity.handler, "onSendVerifyFailed: " + response3.errorBody());
                    Log.d(loginActivity.handler, "onSendVerifyFailed With Code ( " + response3.code() + " )");
                    // Failure codes map as follows. 429 shows the MoreRequest toast. 403 shows the
                    // WrongVerifyCode toast. 401 shows the LimitedUserAlert snackbar. 402 returns
                    // to the phone step and shows a snackbar. Every other code is only logged.
                    int code = response3.code();
                    int messageId = R.string.MoreRequest;
                    if (code != 429) {
                        if (code != 401) {
                            if (code == 402) {
                                loginActivity.returnToPhoneStep();
                                String string4 = loginActivity.getResources().getString(R.string.thisNumberActivatedWithAnotherPhone);
                                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                                ChatUtilsKt.showSnackbar(loginActivity, string4, null, false, false, 60);
                                return;
                            } else if (code != 403) {
                                return;
                            }
                            messageId = R.string.WrongVerifyCode;
                        } else {
                            String string5 = loginActivity.getResources().getString(R.string.LimitedUserAlert);
                            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                            ChatUtilsKt.showSnackbar(loginActivity, string5, null, false, false, 60);
                            return;
                        }
                    }
                    String string6 = loginActivity.getResources().getString(messageId);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                    Toast.makeText(loginActivity, string6, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 4:
                Response response4 = (Response) obj;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                Intrinsics.checkNotNullParameter(response4, "response");
                if (response4.isSuccessful()) {
                    Log.d(loginActivity.handler, "onGetFavouriteResponse Success");
                    Object body3 = response4.body();
                    Intrinsics.checkNotNull(body3);
                    loginActivity.favourites = (List) body3;
                    // The favourites list is kept on the activity before it is applied to the
                    // Favourite field. A successful response with a null body throws at
                    // checkNotNull.
                    ChatUtilsKt.applyFavourites(loginActivity, loginActivity.favourites, FieldType.Favourite, loginActivity);
                    return;
                }
                String string7 = loginActivity.getResources().getString(R.string.ErrorResponse);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                Toast.makeText(loginActivity, string7, Toast.LENGTH_SHORT).show();
                String tag6 = loginActivity.handler;
                Log.d(tag6, "onGetFavouriteFailed: " + response4.errorBody());
                Log.d(tag6, "onGetFavouriteFailed With Code ( " + response4.code() + " )");
                return;
            case 5:
                Response response5 = (Response) obj;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                Intrinsics.checkNotNullParameter(response5, "response");
                if (response5.isSuccessful()) {
                    Log.d(loginActivity.handler, "onSendInformationSuccess");
                    UserDataHandler userDataHandler2 = loginActivity.getUserDataHandler();
                    Object body4 = response5.body();
                    Intrinsics.checkNotNull(body4);
                    userDataHandler2.saveProfile(((ProfileModel) body4).toStringJson());
                    // The flag is cleared only after the returned profile is saved. A failed
                    // response leaves it set.
                    loginActivity.getStorage().putBoolean("needSendInformationPref", false);
                    boolean z = loginActivity.databaseImported;
                    Log.d(loginActivity.handler, "lastDatabaseImportedPref = false");
                    // databaseImported decides the next screen: MainActivity when true, the splash
                    // screen otherwise.
                    SyncUtils.startActivityWithExtras(loginActivity, z ? MainActivity.class : cls, null);
                    return;
                }
                String string8 = loginActivity.getResources().getString(R.string.ErrorResponse);
                Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                Toast.makeText(loginActivity, string8, Toast.LENGTH_SHORT).show();
                String tag7 = loginActivity.handler;
                Log.d(tag7, "onSendInformationFailed: " + response5.errorBody());
                Log.d(tag7, "onSendInformationFailed With Code ( " + response5.code() + " )");
                return;
            case 6:
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // The payload only has to be non-null. Its content is ignored, and the same
                // connection-error snackbar always appears.
                Intrinsics.checkNotNullParameter(obj, "it");
                String string9 = loginActivity.getResources().getString(R.string.ConnectionError);
                Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                ChatUtilsKt.showSnackbar(loginActivity, string9, null, false, false, 60);
                return;
            case 7:
                int intValue = ((Integer) obj).intValue();
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                WaveHelper waveHelper = loginActivity.waveHelper;
                if (waveHelper != null) {
                    // Progress is used as given. For example, 45 sets the wave to 45.0 and the
                    // text to "% 45".
                    waveHelper.setProgress(((float) intValue) * 1.0f);
                    LoginActivityBinding binding6 = loginActivity.binding;
                    if (binding6 != null) {
                        binding6.progressLayout.progressText.setText("% " + intValue);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("waveHelper");
                throw null;
            case 8:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                WaveHelper waveHelper2 = loginActivity.waveHelper;
                if (waveHelper2 != null) {
                    waveHelper2.cancel();
                    LoginActivityBinding binding7 = loginActivity.binding;
                    if (binding7 != null) {
                        ProgressLayoutBinding progressLayoutBinding = binding7.progressLayout;
                        TextView progressText = progressLayoutBinding.progressText;
                        // Resets the progress view and re-enables submit. Payload true keeps the
                        // chosen image and hides the add icon. False clears the image and shows
                        // the icon, so a photo can be picked again.
                        progressText.setText("% 0");
                        progressText.setVisibility(View.INVISIBLE);
                        ImageView profileImage = progressLayoutBinding.profileImage;
                        profileImage.setAlpha(1.0f);
                        progressLayoutBinding.submitButton.setEnabled(true);
                        int iconVisibility;
                        if (!booleanValue2) {
                            profileImage.setImageResource(0);
                            iconVisibility = View.VISIBLE;
                        } else {
                            iconVisibility = View.INVISIBLE;
                        }
                        progressLayoutBinding.addPhotoIcon.setVisibility(iconVisibility);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("waveHelper");
                throw null;
            default:
                Response response6 = (Response) obj;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                Intrinsics.checkNotNullParameter(response6, "response");
                if (response6.isSuccessful()) {
                    ResponseBody responseBody = (ResponseBody) response6.body();
                    if (responseBody != null) {
                        LoginActivityBinding binding8 = loginActivity.binding;
                        if (binding8 != null) {
                            // The add icon is hidden before parsing. If parsing fails, the icon
                            // stays hidden and the stored profile is unchanged.
                            binding8.progressLayout.addPhotoIcon.setVisibility(View.INVISIBLE);
                            try {
                                // Invalid JSON or a missing "picturePath" throws JSONException. It
                                // is caught and logged, and the profile is not saved.
                                String picturePath = new JSONObject(responseBody.string()).getString("picturePath");
                                ProfileModel profile = loginActivity.getUserDataHandler().getProfile();
                                profile.setPicturePath(picturePath);
                                loginActivity.getUserDataHandler().saveProfile(profile.toStringJson());
                                return;
                            } catch (Exception e) {
                                Log.e(loginActivity.handler, String.valueOf(e.getMessage()));
                                return;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        // A successful response with no body changes nothing.
                        return;
                    }
                } else {
                    LoginActivityBinding binding9 = loginActivity.binding;
                    if (binding9 != null) {
                        ProgressLayoutBinding failedLayoutBinding = binding9.progressLayout;
                        // On failure the image is cleared and the add icon shown, so the user can
                        // retry the upload.
                        failedLayoutBinding.profileImage.setImageResource(0);
                        failedLayoutBinding.addPhotoIcon.setVisibility(View.VISIBLE);
                        String string10 = loginActivity.getResources().getString(R.string.ErrorResponse);
                        Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                        Toast.makeText(loginActivity, string10, Toast.LENGTH_SHORT).show();
                        String tag8 = loginActivity.handler;
                        Log.d(tag8, "onUploadImageResponseFailed: " + response6.errorBody());
                        Log.d(tag8, "onUploadImageResponseFailed With Code ( " + response6.code() + " )");
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
