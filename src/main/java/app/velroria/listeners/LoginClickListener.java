package app.velroria.listeners;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.velroria.adapter.ListItemAdapter;
import app.velroria.Velroria.api.ApiService;
import app.velroria.Velroria.R;
import app.velroria.Velroria.model.CountryModel;
import app.velroria.Velroria.model.ProfileModel;
import app.velroria.Velroria.model.StateModel;
import app.velroria.Velroria.view.LoginActivity;
import app.velroria.Velroria.viewModel.LoginViewModel;
import common.Constants;
import app.velroria.dao.DownloadDao;
import bindings.LoginActivityBinding;
import app.database.dao.LoginRepository;
import app.velroria.tasks.LoginResponseCallback;
import types.AuthStep;
import app.support.FieldType;
import utils.DialogUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class LoginClickListener implements View.OnClickListener {

    public final int kind;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.kind = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        int i2 = 1;
        LoginActivity loginActivity = this.activity;
        switch (i) {
            case 0:
                int i3 = LoginActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                List<CountryModel> countriesArray = loginActivity.loadCountries();
                if (countriesArray != null) {
                    databinding.LoginActivityBinding downloadDao = loginActivity.binding;
                    if (downloadDao == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) ((LoginActivityBinding) downloadDao.phoneLayout).countryList).setLayoutManager(new LinearLayoutManager(loginActivity));
                    CountryModel countryModel = loginActivity.cacheCountry;
                    if (countryModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cacheCountry");
                        throw null;
                    }
                    ListItemAdapter listItemAdapter = new ListItemAdapter(countriesArray, countryModel, loginActivity.dialogCallback);
                    databinding.LoginActivityBinding downloadDao2 = loginActivity.binding;
                    if (downloadDao2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = (RecyclerView) ((LoginActivityBinding) downloadDao2.phoneLayout).countryList;
                    recyclerView.setLayoutManager(new LinearLayoutManager(loginActivity));
                    recyclerView.setAdapter(listItemAdapter);
                    BottomSheetBehavior bottomSheetBehavior = loginActivity.mBottomSheetBehavior;
                    if (bottomSheetBehavior == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBottomSheetBehavior");
                        throw null;
                    }
                    if (bottomSheetBehavior.getState() != 3) {
                        bottomSheetBehavior.setState(3);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                int i4 = LoginActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                String string;
                if (loginActivity.authStep == AuthStep.UserInformation) {
                    string = loginActivity.getUserDataHandler().store.getString("AccessTokenPref", null);
                    if (string == null) {
                        return;
                    }
                } else {
                    string = loginActivity.getStorage().preferences.getString("QuestTokenPref", "");
                    if (string == null || string.length() == 0) {
                        loginActivity.getViewModel().requestGuestToken();
                        return;
                    }
                }
                loginActivity.openSupportChat(string);
                return;
            case 2:
                int i5 = LoginActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.submitPhone();
                return;
            case 3:
                int i6 = LoginActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.authStep = AuthStep.Privacy;
                loginActivity.updateStepUi();
                return;
            case 4:
                int i7 = LoginActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.returnToPhoneStep();
                return;
            case 5:
                int i8 = LoginActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.submitVerifyCode();
                return;
            case 6:
                int i9 = LoginActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.submitPhone();
                return;
            case 7:
                int i10 = LoginActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                ProfileModel profileModel = loginActivity.profileModel;
                Intrinsics.checkNotNull(profileModel);
                databinding.LoginActivityBinding downloadDao3 = loginActivity.binding;
                if (downloadDao3 != null) {
                    profileModel.setName(((EditText) ((LoginActivityBinding) downloadDao3.profileLayout).nameInput).getText().toString());
                    databinding.LoginActivityBinding downloadDao4 = loginActivity.binding;
                    if (downloadDao4 != null) {
                        LoginActivityBinding loginActivityBinding = (LoginActivityBinding) downloadDao4.profileLayout;
                        ((EditText) loginActivityBinding.nameInput).setBackground(loginActivity.getInputBackground(false));
                        ((TextView) loginActivityBinding.nameError).setText("");
                        ((AppCompatButton) loginActivityBinding.interestButton).setBackground(loginActivity.getInputBackground(false));
                        ((TextView) loginActivityBinding.interestError).setText("");
                        ((AppCompatButton) loginActivityBinding.genderButton).setBackground(loginActivity.getInputBackground(false));
                        ((TextView) loginActivityBinding.genderError).setText("");
                        ((AppCompatButton) loginActivityBinding.ageButton).setBackground(loginActivity.getInputBackground(false));
                        ((TextView) loginActivityBinding.ageError).setText("");
                        ((AppCompatButton) loginActivityBinding.stateButton).setBackground(loginActivity.getInputBackground(false));
                        ((TextView) loginActivityBinding.stateError).setText("");
                        ((AppCompatButton) loginActivityBinding.actionButton).setBackground(loginActivity.getInputBackground(false));
                        ((TextView) loginActivityBinding.cityError).setText("");
                        databinding.LoginActivityBinding downloadDao5 = loginActivity.binding;
                        if (downloadDao5 != null) {
                            LoginActivityBinding loginActivityBinding2 = (LoginActivityBinding) downloadDao5.profileLayout;
                            ProfileModel profileModel2 = loginActivity.profileModel;
                            if (profileModel2 != null) {
                                String name = profileModel2.getName();
                                if (StringsKt.trim(name).toString().length() == 0) {
                                    ((EditText) loginActivityBinding2.nameInput).setBackground(loginActivity.getInputBackground(true));
                                    ((TextView) loginActivityBinding2.nameError).setText("\u0646\u0627\u0645 \u0648 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f!");
                                    i2 = 0;
                                } else {
                                    i2 = 1;
                                }
                                String interestId = profileModel2.getInterestId();
                                if ((StringsKt.trim(interestId).toString().length() == 0 ? 1 : 0) != 0) {
                                    ((AppCompatButton) loginActivityBinding2.interestButton).setBackground(loginActivity.getInputBackground(true));
                                    ((TextView) loginActivityBinding2.interestError).setText("\u0639\u0644\u0627\u0642\u0647 \u0645\u0646\u062f\u06cc \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f!");
                                    i2 = 0;
                                }
                                if (profileModel2.getGender() < 0) {
                                    ((AppCompatButton) loginActivityBinding2.genderButton).setBackground(loginActivity.getInputBackground(true));
                                    ((TextView) loginActivityBinding2.genderError).setText("\u062c\u0646\u0633\u06cc\u062a \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f!");
                                    i2 = 0;
                                }
                                if (Integer.parseInt(profileModel2.getAge()) <= 0) {
                                    ((AppCompatButton) loginActivityBinding2.ageButton).setBackground(loginActivity.getInputBackground(true));
                                    ((TextView) loginActivityBinding2.ageError).setText("\u0633\u0646 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f!");
                                    i2 = 0;
                                }
                                if (profileModel2.getOstanId() < 0) {
                                    ((AppCompatButton) loginActivityBinding2.stateButton).setBackground(loginActivity.getInputBackground(true));
                                    ((TextView) loginActivityBinding2.stateError).setText("\u0627\u0633\u062a\u0627\u0646 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f!");
                                    i2 = 0;
                                }
                                if (profileModel2.getCityId() < 0) {
                                    ((AppCompatButton) loginActivityBinding2.actionButton).setBackground(loginActivity.getInputBackground(true));
                                    ((TextView) loginActivityBinding2.cityError).setText("\u0634\u0647\u0631 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f!");
                                    i2 = 0;
                                }
                            }
                            if (i2 != 0) {
                                String str = "Send Information : " + loginActivity.profileModel;
                                Log.d(loginActivity.TAG, str);
                                LoginViewModel viewModel = loginActivity.getViewModel();
                                ProfileModel profileModel3 = loginActivity.profileModel;
                                Intrinsics.checkNotNull(profileModel3);
                                viewModel.loading.setValue(Boolean.TRUE);
                                LoginRepository loginRepository = viewModel.repository;
                                loginRepository.getClass();
                                ((ApiService) loginRepository.api).updateProfile(profileModel3).enqueue(new LoginResponseCallback(viewModel, 2));
                                return;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 8:
                int i11 = LoginActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                int sdkInt = Build.VERSION.SDK_INT;
                String str2;
                if (sdkInt >= 33) {
                    str2 = "android.permission.READ_MEDIA_IMAGES";
                } else {
                    str2 = "android.permission.READ_EXTERNAL_STORAGE";
                }
                if (ActivityCompat.checkSelfPermission(loginActivity, str2) == 0) {
                    loginActivity.pickImage();
                    return;
                }
                if (sdkInt >= 33) {
                    ActivityResultLauncher activityResultLauncher = loginActivity.requestPermissionLauncher;
                    if (activityResultLauncher != null) {
                        activityResultLauncher.launch(str2);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("requestPermissionLauncher");
                        throw null;
                    }
                }
                ActivityCompat.requestPermissions(loginActivity, new String[]{str2}, 1);
                return;
            case 9:
                int i12 = LoginActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.authStep = AuthStep.GetPhone;
                loginActivity.updateStepUi();
                return;
            case 10:
                int i13 = LoginActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                List zRange = CollectionsKt.toList(new IntRange(3, 99));
                FieldType fieldType = FieldType.Age;
                DialogUtils.showListDialog(loginActivity, zRange, fieldType, loginActivity);
                return;
            case 11:
                int i14 = LoginActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                List<StateModel> list = loginActivity.stateArray;
                if (list != null) {
                    DialogUtils.showListDialog(loginActivity, list, FieldType.State, loginActivity);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("stateArray");
                    throw null;
                }
            case 12:
                int i15 = LoginActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                DialogUtils.showListDialog(loginActivity, Constants.genders, FieldType.Gender, loginActivity);
                return;
            case 13:
                int i16 = LoginActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                boolean isEmpty = loginActivity.favourites.isEmpty();
                String str3 = loginActivity.TAG;
                if (isEmpty) {
                    Log.d(str3, "Get Favourite:: list is empty , request server called.");
                    LoginViewModel viewModel2 = loginActivity.getViewModel();
                    viewModel2.loading.setValue(Boolean.TRUE);
                    ((ApiService) viewModel2.repository.api).getFavourites().enqueue(new LoginResponseCallback(viewModel2, 0));
                    return;
                }
                Log.d(str3, "Get Favourite:: list is not empty , read data from cache.");
                DialogUtils.hideKeyboard(loginActivity);
                DialogUtils.showListDialog(loginActivity, loginActivity.favourites, FieldType.Favourite, loginActivity);
                return;
            case 14:
                int i17 = LoginActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                ProfileModel profileModel4 = loginActivity.profileModel;
                Intrinsics.checkNotNull(profileModel4);
                if (profileModel4.getOstanId() == -1) {
                    String string2 = loginActivity.getResources().getString(R.string.ChooseStateFirst);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    Toast.makeText(loginActivity, string2, 0).show();
                    return;
                }
                List<StateModel> list2 = loginActivity.stateArray;
                if (list2 != null) {
                    for (StateModel stateModel : list2) {
                        int id = stateModel.getId();
                        ProfileModel profileModel5 = loginActivity.profileModel;
                        Intrinsics.checkNotNull(profileModel5);
                        if (id == profileModel5.getOstanId()) {
                            DialogUtils.showListDialog(loginActivity, stateModel.getCities(), FieldType.City, loginActivity);
                        }
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("stateArray");
                throw null;
            default:
                int i18 = CountdownTimerCallback.DEFAULT_KIND;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                int i19 = LoginActivity.DEFAULT_ZERO;
                loginActivity.submitPhone();
                return;
        }
    }
}
