/*
 * Routes every clickable control on LoginActivity to one action, chosen by kind. The cases cover
 * the phone step, the country picker, support chat, privacy and back-navigation steps, profile
 * validation and upload, image permission and pick, and list dialogs for age, state, gender,
 * favourites and city. Most cases delegate to LoginActivity methods, so they share its authStep,
 * profileModel, stateArray, favourites and binding. Network work goes through the view model's
 * repository API with a LoginResponseCallback whose number picks the response handler. Kinds 2, 6
 * and the default, including the 15 used by CountdownTimerCallback, all call submitPhone.
 */
package app.velroria.listeners;

import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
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
import databinding.LoginActivityBinding;
import databinding.ProfileInputBinding;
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
        // Starts as valid, and case 7 clears it to 0 whenever a profile check fails.
        int valid = 1;
        LoginActivity loginActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // A null country list makes the click do nothing.
                List<CountryModel> countriesArray = loginActivity.loadCountries();
                if (countriesArray != null) {
                    LoginActivityBinding binding = loginActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The same RecyclerView gets a layout manager here and again below, so the
                    // second one replaces the first.
                    binding.phoneLayout.countryList.setLayoutManager(new LinearLayoutManager(loginActivity));
                    CountryModel countryModel = loginActivity.cacheCountry;
                    if (countryModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cacheCountry");
                        throw null;
                    }
                    // The cached country is passed as the current selection, and dialogCallback
                    // receives the user's pick.
                    ListItemAdapter listItemAdapter = new ListItemAdapter(countriesArray, countryModel, loginActivity.dialogCallback);
                    LoginActivityBinding binding2 = loginActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = binding2.phoneLayout.countryList;
                    recyclerView.setLayoutManager(new LinearLayoutManager(loginActivity));
                    recyclerView.setAdapter(listItemAdapter);
                    BottomSheetBehavior bottomSheetBehavior = loginActivity.mBottomSheetBehavior;
                    if (bottomSheetBehavior == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBottomSheetBehavior");
                        throw null;
                    }
                    // Only expands; a sheet that is already open stays as it is.
                    if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                String token;
                // The token source depends on the step. At UserInformation the user has a stored
                // access token, and before that the guest token is used.
                if (loginActivity.authStep == AuthStep.UserInformation) {
                    token = loginActivity.getUserDataHandler().store.getString("AccessTokenPref", null);
                    // With no access token stored, the click does nothing.
                    if (token == null) {
                        return;
                    }
                } else {
                    token = loginActivity.getStorage().preferences.getString("QuestTokenPref", "");
                    // An empty guest token starts a request for a new one and returns, so support
                    // chat opens only on a later click once a token is stored.
                    if (token == null || token.length() == 0) {
                        loginActivity.getViewModel().requestGuestToken();
                        return;
                    }
                }
                loginActivity.openSupportChat(token);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.submitPhone();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.authStep = AuthStep.Privacy;
                loginActivity.updateStepUi();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.returnToPhoneStep();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.submitVerifyCode();
                return;
            case 6:
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.submitPhone();
                return;
            case 7:
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                ProfileModel profileModel = loginActivity.profileModel;
                Intrinsics.checkNotNull(profileModel);
                LoginActivityBinding binding3 = loginActivity.binding;
                if (binding3 != null) {
                    // The name input is copied into the model before validation, because the
                    // checks below read the model rather than the view.
                    profileModel.setName(binding3.profileLayout.nameInput.getText().toString());
                    LoginActivityBinding binding4 = loginActivity.binding;
                    if (binding4 != null) {
                        ProfileInputBinding profileBinding = binding4.profileLayout;
                        // Every field is reset to its normal background and empty error first, so
                        // errors left over from an earlier submit are cleared before the new
                        // checks run.
                        profileBinding.nameInput.setBackground(loginActivity.getInputBackground(false));
                        profileBinding.nameError.setText("");
                        profileBinding.interestButton.setBackground(loginActivity.getInputBackground(false));
                        profileBinding.interestError.setText("");
                        profileBinding.genderButton.setBackground(loginActivity.getInputBackground(false));
                        profileBinding.genderError.setText("");
                        profileBinding.ageButton.setBackground(loginActivity.getInputBackground(false));
                        profileBinding.ageError.setText("");
                        profileBinding.stateButton.setBackground(loginActivity.getInputBackground(false));
                        profileBinding.stateError.setText("");
                        profileBinding.actionButton.setBackground(loginActivity.getInputBackground(false));
                        // The city field's normal and error backgrounds are applied to
                        // actionButton, the same view the city check marks below.
                        profileBinding.cityError.setText("");
                        LoginActivityBinding binding5 = loginActivity.binding;
                        if (binding5 != null) {
                            ProfileInputBinding profileBinding2 = binding5.profileLayout;
                            ProfileModel profileModel2 = loginActivity.profileModel;
                            if (profileModel2 != null) {
                                String name = profileModel2.getName();
                                // A name made only of spaces fails, the same as an empty one.
                                if (StringsKt.trim(name).toString().length() == 0) {
                                    profileBinding2.nameInput.setBackground(loginActivity.getInputBackground(true));
                                    profileBinding2.nameError.setText("\u0646\u0627\u0645 \u0648 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f!");
                                    // Every check runs even after one fails, so all invalid fields
                                    // are marked in a single submit.
                                    valid = 0;
                                } else {
                                    valid = 1;
                                }
                                String interestId = profileModel2.getInterestId();
                                if ((StringsKt.trim(interestId).toString().length() == 0 ? 1 : 0) != 0) {
                                    profileBinding2.interestButton.setBackground(loginActivity.getInputBackground(true));
                                    profileBinding2.interestError.setText("\u0639\u0644\u0627\u0642\u0647 \u0645\u0646\u062f\u06cc \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f!");
                                    valid = 0;
                                }
                                // Negative values in gender, state and city mean nothing has been
                                // chosen, so each check tests for a value below 0.
                                if (profileModel2.getGender() < 0) {
                                    profileBinding2.genderButton.setBackground(loginActivity.getInputBackground(true));
                                    profileBinding2.genderError.setText("\u062c\u0646\u0633\u06cc\u062a \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f!");
                                    valid = 0;
                                }
                                // Age is stored as a string and parsed here. A value like "0"
                                // fails the check, and non-numeric text makes parseInt throw
                                // NumberFormatException.
                                if (Integer.parseInt(profileModel2.getAge()) <= 0) {
                                    profileBinding2.ageButton.setBackground(loginActivity.getInputBackground(true));
                                    profileBinding2.ageError.setText("\u0633\u0646 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f!");
                                    valid = 0;
                                }
                                if (profileModel2.getOstanId() < 0) {
                                    profileBinding2.stateButton.setBackground(loginActivity.getInputBackground(true));
                                    profileBinding2.stateError.setText("\u0627\u0633\u062a\u0627\u0646 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f!");
                                    valid = 0;
                                }
                                if (profileModel2.getCityId() < 0) {
                                    profileBinding2.actionButton.setBackground(loginActivity.getInputBackground(true));
                                    profileBinding2.cityError.setText("\u0634\u0647\u0631 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f!");
                                    valid = 0;
                                }
                            }
                            // Only a fully valid profile is sent. Otherwise the marked fields stay
                            // shown and no request is made.
                            if (valid != 0) {
                                String str = "Send Information : " + loginActivity.profileModel;
                                Log.d(loginActivity.TAG, str);
                                LoginViewModel viewModel = loginActivity.getViewModel();
                                ProfileModel profileModel3 = loginActivity.profileModel;
                                Intrinsics.checkNotNull(profileModel3);
                                // Loading is set to true before the request, and the response
                                // handling in LoginResponseCallback mode 2 receives the result.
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
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                int sdkInt = Build.VERSION.SDK_INT;
                String permission;
                // API 33 and later read images through READ_MEDIA_IMAGES, while older versions use
                // READ_EXTERNAL_STORAGE.
                if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                    permission = "android.permission.READ_MEDIA_IMAGES";
                } else {
                    permission = "android.permission.READ_EXTERNAL_STORAGE";
                }
                // If access is already granted, the picker opens at once with no prompt.
                if (ActivityCompat.checkSelfPermission(loginActivity, permission) == PackageManager.PERMISSION_GRANTED) {
                    loginActivity.pickImage();
                    return;
                }
                if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                    // On API 33 and later the request goes through the activity's registered
                    // launcher, so its result callback decides what happens next.
                    ActivityResultLauncher activityResultLauncher = loginActivity.requestPermissionLauncher;
                    if (activityResultLauncher != null) {
                        activityResultLauncher.launch(permission);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("requestPermissionLauncher");
                        throw null;
                    }
                }
                // Older versions use request code 1, so the answer arrives in the activity's
                // onRequestPermissionsResult with that code.
                ActivityCompat.requestPermissions(loginActivity, new String[]{permission}, 1);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.authStep = AuthStep.GetPhone;
                loginActivity.updateStepUi();
                return;
            case 10:
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // IntRange is inclusive, so the age dialog offers 3 to 99, which is 97 entries.
                List ages = CollectionsKt.toList(new IntRange(3, 99));
                FieldType fieldType = FieldType.Age;
                // The activity is passed as the dialog's listener and receives the chosen value
                // tagged with FieldType.Age.
                DialogUtils.showListDialog(loginActivity, ages, fieldType, loginActivity);
                return;
            case 11:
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
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                DialogUtils.showListDialog(loginActivity, Constants.genders, FieldType.Gender, loginActivity);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // The favourites list doubles as a cache. When it is empty, a fetch is started
                // instead of showing the dialog.
                boolean isEmpty = loginActivity.favourites.isEmpty();
                String tag = loginActivity.TAG;
                if (isEmpty) {
                    Log.d(tag, "Get Favourite:: list is empty , request server called.");
                    LoginViewModel viewModel2 = loginActivity.getViewModel();
                    viewModel2.loading.setValue(Boolean.TRUE);
                    ((ApiService) viewModel2.repository.api).getFavourites().enqueue(new LoginResponseCallback(viewModel2, 0));
                    return;
                }
                Log.d(tag, "Get Favourite:: list is not empty , read data from cache.");
                // The keyboard is hidden so it does not cover the list dialog.
                DialogUtils.hideKeyboard(loginActivity);
                DialogUtils.showListDialog(loginActivity, loginActivity.favourites, FieldType.Favourite, loginActivity);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                ProfileModel profileModel4 = loginActivity.profileModel;
                Intrinsics.checkNotNull(profileModel4);
                // Only -1 counts as no state chosen here. A toast asks for the state first and no
                // dialog opens.
                if (profileModel4.getOstanId() == -1) {
                    String string2 = loginActivity.getResources().getString(R.string.ChooseStateFirst);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    Toast.makeText(loginActivity, string2, Toast.LENGTH_SHORT).show();
                    return;
                }
                List<StateModel> list2 = loginActivity.stateArray;
                if (list2 != null) {
                    // Every state is scanned, and a city dialog opens for each one whose id equals
                    // the chosen ostanId. With no match, nothing is shown.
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
                // Reached by kind 15, which CountdownTimerCallback sets once the resend timer
                // ends, and by any other unlisted kind.
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.submitPhone();
                return;
        }
    }
}
