/*
 * Handles clicks on the profile-data screen of a ProfileDataFragment, with action choosing the
 * branch. The branches go back, request image-read permission or open the image picker, validate
 * and submit the profile, fetch it again from the server, or open picker dialogs for state,
 * gender, age and city by passing the fragment and a FieldType to the showPickerDialog helper.
 * Network work goes through the fragment's ProfileViewModel: the listener raises its loading flag
 * and enqueues an API call with a ProfileUploadCallback. Fragment fields such as binding,
 * mActivity and stateArray are read at click time, and any that was never set throws
 * UninitializedPropertyAccessException.
 */
package profile;

import android.content.pm.PackageManager;
import android.view.View;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import app.velroria.Velroria.R;
import app.velroria.Velroria.model.ProfileModel;
import app.velroria.Velroria.model.StateModel;
import app.velroria.Velroria.view.MainActivity;
import app.velroria.Velroria.viewModel.ProfileViewModel;

import app.velroria.tasks.ProfileUploadCallback;

import kotlin.collections.CollectionsKt;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;


import databinding.FragmentProfileDataBinding;

import dialogs.ChatUtilsKt;

import app.support.FieldType;

import kotlin.ranges.IntRange;

import app.database.dao.CourseRepository;

import kotlin.jvm.internal.Intrinsics;

import common.Constants;

import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Branch chosen in onClick: 0 goes back, 1 handles the image, 2 validates and sends, 3
     * fetches, 4 opens the state picker, 5 the gender picker, 6 the age picker, and any other
     * value the city picker.
     */
    public final int action;
    public final ProfileDataFragment fragment;

    public ProfileClickListener(ProfileDataFragment profileDataFragment, int i) {
        this.action = i;
        this.fragment = profileDataFragment;
    }

    @Override
    public final void onClick(View view) {
        // Set to 1 only after every field passes validation in action 2; any failure leaves it at
        // 0, and no request is sent.
        int i = 0;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onBackPressed();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                int i4 = Build.VERSION.SDK_INT;
                // From API 33 (TIRAMISU) the media-images permission is used, and older releases
                // use external-storage read; the same string serves both the check and the
                // request.
                String str = i4 >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
                MainActivity mainActivity = fragment.mActivity;
                if (mainActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                // If the permission is already granted, the picker opens at once and no request is
                // made.
                if (ContextCompat.checkSelfPermission(mainActivity, str) == PackageManager.PERMISSION_GRANTED) {
                    fragment.openImagePicker();
                    return;
                }
                // On API 33 and above the request goes through the fragment's registered result
                // launcher, so the result reaches that launcher's callback.
                if (i4 >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityResultLauncher permissionLauncher = fragment.requestPermissionLauncher;
                    if (permissionLauncher != null) {
                        permissionLauncher.launch(str);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("requestPermissionLauncher");
                        throw null;
                    }
                }
                MainActivity mainActivity2 = fragment.mActivity;
                if (mainActivity2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                // Below API 33 the activity requests the permission with request code 1, so the
                // outcome arrives in the activity's permission-result callback, not in this
                // listener.
                ActivityCompat.requestPermissions(mainActivity2, new String[]{str}, 1);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ProfileModel profileModel = fragment.profileModel;
                // profileModel must be set before a submit click; checkNotNull throws
                // NullPointerException when it is null.
                Intrinsics.checkNotNull(profileModel);
                FragmentProfileDataBinding fragmentProfileBinding = fragment.binding;
                if (fragmentProfileBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only the typed name is copied into the model here. Gender, age, state and city
                // are not read from the inputs in this method, so they must already be in the
                // model.
                profileModel.setName(fragmentProfileBinding.nameInput.getText().toString());
                FragmentProfileDataBinding fragmentProfileBinding2 = fragment.binding;
                if (fragmentProfileBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Every input background and error message is reset first, so only the field that
                // fails this pass ends up marked.
                fragmentProfileBinding2.nameInput.setBackground(fragment.getInputBackground(false));
                FragmentProfileDataBinding fragmentProfileBinding3 = fragment.binding;
                if (fragmentProfileBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentProfileBinding3.nameError.setText("");
                FragmentProfileDataBinding fragmentProfileBinding4 = fragment.binding;
                if (fragmentProfileBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentProfileBinding4.genderInput.setBackground(fragment.getInputBackground(false));
                FragmentProfileDataBinding fragmentProfileBinding5 = fragment.binding;
                if (fragmentProfileBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentProfileBinding5.genderError.setText("");
                FragmentProfileDataBinding fragmentProfileBinding6 = fragment.binding;
                if (fragmentProfileBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentProfileBinding6.ageInput.setBackground(fragment.getInputBackground(false));
                FragmentProfileDataBinding fragmentProfileBinding7 = fragment.binding;
                if (fragmentProfileBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentProfileBinding7.ageError.setText("");
                FragmentProfileDataBinding fragmentProfileBinding8 = fragment.binding;
                if (fragmentProfileBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentProfileBinding8.stateInput.setBackground(fragment.getInputBackground(false));
                FragmentProfileDataBinding fragmentProfileBinding9 = fragment.binding;
                if (fragmentProfileBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentProfileBinding9.stateError.setText("");
                FragmentProfileDataBinding fragmentProfileBinding10 = fragment.binding;
                if (fragmentProfileBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentProfileBinding10.cityInput.setBackground(fragment.getInputBackground(false));
                FragmentProfileDataBinding fragmentProfileBinding11 = fragment.binding;
                if (fragmentProfileBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentProfileBinding11.cityError.setText("");
                ProfileModel profileModel2 = fragment.profileModel;
                Intrinsics.checkNotNull(profileModel2);
                // Checks run in the order name, gender, age, state, city and stop at the first
                // failure, marking only that input with the error background and message. The name
                // is trimmed first, so a name made only of spaces counts as empty.
                if (StringsKt.trim((CharSequence) profileModel2.getName()).toString().length() == 0) {
                    FragmentProfileDataBinding fragmentProfileBinding12 = fragment.binding;
                    if (fragmentProfileBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentProfileBinding12.nameInput.setBackground(fragment.getInputBackground(true));
                    FragmentProfileDataBinding fragmentProfileBinding13 = fragment.binding;
                    if (fragmentProfileBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentProfileBinding13.nameError.setText("نام و نام خانوادگی را وارد نمایید!");
                } else {
                    ProfileModel profileModel3 = fragment.profileModel;
                    Intrinsics.checkNotNull(profileModel3);
                    // Any negative gender fails, for example -1, while 0 and above pass.
                    if (profileModel3.getGender() < 0) {
                        FragmentProfileDataBinding fragmentProfileBinding14 = fragment.binding;
                        if (fragmentProfileBinding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragmentProfileBinding14.genderInput.setBackground(fragment.getInputBackground(true));
                        FragmentProfileDataBinding fragmentProfileBinding15 = fragment.binding;
                        if (fragmentProfileBinding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragmentProfileBinding15.genderError.setText("جنسیت را انتخاب نمایید!");
                    } else {
                        ProfileModel profileModel4 = fragment.profileModel;
                        Intrinsics.checkNotNull(profileModel4);
                        // The age is stored as a string and parsed here. It must hold an integer,
                        // since Integer.parseInt throws NumberFormatException otherwise, and a
                        // value of 0 or less fails.
                        if (Integer.parseInt(profileModel4.getAge()) <= 0) {
                            FragmentProfileDataBinding fragmentProfileBinding16 = fragment.binding;
                            if (fragmentProfileBinding16 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            fragmentProfileBinding16.ageInput.setBackground(fragment.getInputBackground(true));
                            FragmentProfileDataBinding fragmentProfileBinding17 = fragment.binding;
                            if (fragmentProfileBinding17 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            fragmentProfileBinding17.ageError.setText("سن را انتخاب نمایید!");
                        } else {
                            ProfileModel profileModel5 = fragment.profileModel;
                            Intrinsics.checkNotNull(profileModel5);
                            // State and city ids follow the same rule as gender: a negative id
                            // fails, and zero and above pass.
                            if (profileModel5.getOstanId() < 0) {
                                FragmentProfileDataBinding fragmentProfileBinding18 = fragment.binding;
                                if (fragmentProfileBinding18 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                fragmentProfileBinding18.stateInput.setBackground(fragment.getInputBackground(true));
                                FragmentProfileDataBinding fragmentProfileBinding19 = fragment.binding;
                                if (fragmentProfileBinding19 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                fragmentProfileBinding19.stateError.setText("استان را انتخاب نمایید!");
                            } else {
                                ProfileModel profileModel6 = fragment.profileModel;
                                Intrinsics.checkNotNull(profileModel6);
                                // Only a model that has passed every earlier check and has a
                                // non-negative city id sets the send flag.
                                if (profileModel6.getCityId() >= 0) {
                                    i = 1;
                                } else {
                                    FragmentProfileDataBinding fragmentProfileBinding20 = fragment.binding;
                                    if (fragmentProfileBinding20 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    fragmentProfileBinding20.cityInput.setBackground(fragment.getInputBackground(true));
                                    FragmentProfileDataBinding fragmentProfileBinding21 = fragment.binding;
                                    if (fragmentProfileBinding21 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    fragmentProfileBinding21.cityError.setText("شهر را انتخاب نمایید!");
                                }
                            }
                        }
                    }
                }
                if (i != 0) {
                    // Logs the whole model through its toString before sending.
                    Log.d(fragment.logTag, "Send Information : " + fragment.profileModel);
                    ProfileViewModel viewModel = fragment.getViewModel();
                    ProfileModel profileModel7 = fragment.profileModel;
                    Intrinsics.checkNotNull(profileModel7);
                    // The loading flag is raised before the call is enqueued, so observers can
                    // show progress while the request runs.
                    viewModel.loading.setValue(Boolean.TRUE);
                    CourseRepository courseRepository = viewModel.repository;
                    // enqueue sends the request asynchronously, with ProfileUploadCallback in mode
                    // 1 as its callback; action 3 uses mode 0 for the fetch.
                    courseRepository.api.sendProfile(profileModel7).enqueue(new ProfileUploadCallback(viewModel, 1));
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ProfileViewModel viewModel2 = fragment.getViewModel();
                viewModel2.loading.setValue(Boolean.TRUE);
                // The fetch needs no validation: it raises loading and enqueues the profile
                // request with callback mode 0.
                viewModel2.repository.api.fetchProfile().enqueue(new ProfileUploadCallback(viewModel2, 0));
                return;
            case 4:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MainActivity mainActivity3 = fragment.mActivity;
                if (mainActivity3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                // stateArray must be set before this picker opens; the city branch below also
                // reads it.
                List list = fragment.stateArray;
                if (list != null) {
                    ChatUtilsKt.showPickerDialog(mainActivity3, list, FieldType.State, fragment);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("stateArray");
                    throw null;
                }
            case 5:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MainActivity mainActivity4 = fragment.mActivity;
                if (mainActivity4 != null) {
                    // Gender choices come from the shared Constants.genders list, not from the
                    // fragment.
                    ChatUtilsKt.showPickerDialog(mainActivity4, Constants.genders, FieldType.Gender, fragment);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
            case 6:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MainActivity mainActivity5 = fragment.mActivity;
                if (mainActivity5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                // IntRange(3, 99) includes both ends, so the age picker lists 97 values, from 3
                // through 99.
                ChatUtilsKt.showPickerDialog(mainActivity5, CollectionsKt.toList(new IntRange(3, 99)), FieldType.Age, fragment);
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ProfileModel profileModel8 = fragment.profileModel;
                Intrinsics.checkNotNull(profileModel8);
                // Only an id of exactly -1 stops here with a short toast from the ChooseStateFirst
                // string; cities are found through the chosen state, so one must be set.
                if (profileModel8.getOstanId() == -1) {
                    MainActivity mainActivity6 = fragment.mActivity;
                    if (mainActivity6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                    String string = fragment.getResources().getString(R.string.ChooseStateFirst);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    Toast.makeText(mainActivity6, string, Toast.LENGTH_SHORT).show();
                    return;
                }
                List states = fragment.stateArray;
                if (states == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stateArray");
                    throw null;
                }
                // Scans all states and opens a city picker with the cities of each state whose id
                // equals the model's state id. The loop does not stop at a match, and if no state
                // matches, nothing is shown.
                Iterator it = states.iterator();
                while (it.hasNext()) {
                    StateModel stateModel = (StateModel) it.next();
                    int id = stateModel.getId();
                    ProfileModel profileModel9 = fragment.profileModel;
                    Intrinsics.checkNotNull(profileModel9);
                    if (id == profileModel9.getOstanId()) {
                        MainActivity mainActivity7 = fragment.mActivity;
                        if (mainActivity7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                            throw null;
                        }
                        ChatUtilsKt.showPickerDialog(mainActivity7, stateModel.getCities(), FieldType.City, fragment);
                    }
                }
                return;
        }
    }
}
