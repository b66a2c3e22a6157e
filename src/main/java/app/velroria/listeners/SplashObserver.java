package app.velroria.listeners;

import android.view.ViewGroup;
import android.view.View;
import android.graphics.Color;
import app.velroria.tasks.SplashInitializer;
import app.velroria.tasks.SplashLoadJob;
import app.velroria.tasks.SplashSaveUnblockedCoroutine;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.velroria.Velroria.R;
import app.velroria.Velroria.model.AlertModel;
import app.velroria.Velroria.model.DatabaseResponseModel;
import app.velroria.Velroria.model.SplashModel;
import app.velroria.Velroria.model.SplashUnblockedData;
import app.velroria.Velroria.view.LoginActivity;
import app.velroria.Velroria.view.MainActivity;
import app.velroria.Velroria.view.SplashActivity;
import app.velroria.Velroria.view.intro.IntroActivity;
import app.velroria.Velroria.viewModel.SplashViewModel;
import app.velroria.adapter.ClickListenerSwitch;
import app.velroria.sync.SyncUtils;
import app.support.DatabaseImporter;
import app.support.DatabaseImporterKt;
import app.support.ImportBlock;
import app.support.ImportState;
import app.support.ImportWorker;

import app.velroria.chat.ChatUtilsKt;

import common.ClickListener;
import common.PreferenceStorage;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.Dispatchers;

import com.google.gson.Gson;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;

import viewbinding.SplashActivityBinding;

import app.velroria.Velroria.storage.UserDataHandler;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

/**
 * One observer class for all splash LiveData; stage picks the source: 0 splash data, 1 database
 * data, 2 seen contents, 3 contents, 4 database error, 5 splash error, 6 import state, anything
 * else progress.
 */
public final class SplashObserver implements Observer {
    public final int stage;

    public final SplashActivity activity;

    public SplashObserver(SplashActivity activity, int stage) {
        this.stage = stage;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object arg) {

        switch (stage) {

            //Observe Splash Data-----------------------------------------------------------------------
            case 0:
                SplashModel splashModelData = (SplashModel) arg;
                SplashActivity splashActivity = this.activity;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                Intrinsics.checkNotNullParameter(splashModelData, "it");
                // Stored first; every later step reads splashActivity.splashData, not the
                // argument.
                splashActivity.splashData = splashModelData;

                PreferenceStorage fStorage = splashActivity.getStorage();
                SplashModel flagData = splashActivity.splashData;
                if (flagData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("splashData");
                    throw null;
                }
                // flagMode is saved before the version check, so it is kept even when a forced
                // update stops the flow.
                fStorage.putBoolean("flagMode", flagData.getFlag());

                // Build 12 is compared with the server minimum: a latestSupportBuildNumber of 13
                // forces the update dialog, 12 or lower lets the app continue.
                SplashModel versionData = splashActivity.splashData;
                if (versionData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("splashData");
                    throw null;
                }
                //App Build Number
                int INT_VERSION = 12;
                /// Check Update application
                boolean needUpdate = true;

                //Force Update Needed
                if (INT_VERSION < versionData.getLatestSupportBuildNumber()) {

                    Log.d("SplashActivity", "Force Update Happened");
                    SplashModel updateData = splashActivity.splashData;
                    if (updateData == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("splashData");
                        throw null;
                    }

                    String downloadUrl = updateData.getDirectLink();
                    Intrinsics.checkNotNullParameter(downloadUrl, "downloadUrl");
                    // No dialog is shown on an activity that is already finishing.
                    if (!splashActivity.isFinishing()) {

                        // Dismiss any earlier force-update dialog so only one is ever on screen.
                        Dialog dialog = ChatUtilsKt.forceUpdateDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                            ChatUtilsKt.forceUpdateDialog = null;
                        }
                        Dialog dialog2 = new Dialog(splashActivity);
                        ChatUtilsKt.forceUpdateDialog = dialog2;
                        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // Not cancelable, so back or an outside tap cannot skip the update.
                        dialog2.setCancelable(false);
                        Window window = dialog2.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        }
                        Dialog dialog3 = ChatUtilsKt.forceUpdateDialog;
                        if (dialog3 != null) {

                            dialog3.setContentView(R.layout.dialog_force_update_layout);
                            Button button = dialog3.findViewById(R.id.dialogFU_ExitBtn);
                            button.setOnClickListener(new ClickListener(splashActivity, 7));

                            Button button2 = dialog3.findViewById(R.id.dialogFU_UpdateBtn);
                            button2.setOnClickListener(new ClickListenerSwitch(splashActivity, 12, downloadUrl));

                            dialog3.show();
                        }
                    }
                    // needUpdate stays true only when no update is forced; false skips saving and
                    // navigation below and leaves the user on the dialog.
                    needUpdate = false;
                    //No Need Update Application
                } else {
                    Log.d("SplashActivity", "Application Is Updated");
                }
                //Does Not Need Update Application To Next Stage
                if (needUpdate) {
                    //Save Splash Data To SharedPref
                    PreferenceStorage cStorage = splashActivity.getStorage();
                    // The whole splash response is saved as JSON before routing, on every path
                    // past the version check.
                    Gson jsonSerializer = new Gson();
                    SplashModel savedData = splashActivity.splashData;
                    if (savedData == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("splashData");
                        throw null;
                    }
                    cStorage.putString("splashSavedData", jsonSerializer.toJson(savedData));

                    //Lets See What Is The User Status!
                    SplashModel statusModel = splashActivity.splashData;
                    if (statusModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("splashData");
                        throw null;
                    }
                    Class nextActivity;
                    if (statusModel.isSuccessResponse()) {
                        SplashModel firstModel = splashActivity.splashData;
                        if (firstModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("splashData");
                            throw null;
                        }
                        if (!firstModel.getFirst()) {
                            // A missing key counts as true, so a user with no saved state goes to
                            // intro.
                            if (!splashActivity.getStorage().prefs.getBoolean("needSendInformationPref", true)) {
                                Log.d("SplashActivity", "Splash Response , User Is Login And Information Saved .");
                                // Navigation is left to SplashNavigationJob on the main
                                // dispatcher, so startActivityWithExtras below is skipped.
                                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashNavigationJob(splashActivity, null));
                                return;
                            }
                            Log.d("SplashActivity", "Splash Response , Need Send Information.");
                            nextActivity = IntroActivity.class;
                        } else {
                            Log.d("SplashActivity", "Splash Response , User Is Login But Need Send Information .");
                            SplashModel userFlagModel = splashActivity.splashData;
                            if (userFlagModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("splashData");
                                throw null;
                            }
                            if (userFlagModel.getFlag()) {
                                // Without an imported database the import starts and this returns;
                                // navigation then waits for progress to reach 100.
                                if (!splashActivity.isDatabaseImported()) {
                                    ImportState importStart = ImportState.Start;
                                    splashActivity.importState.setValue(importStart);
                                    splashActivity.getViewModel().fetchDatabase();
                                    return;
                                }
                                nextActivity = MainActivity.class;
                            } else {
                                nextActivity = IntroActivity.class;
                            }
                        }
                    } else {
                        //User Is Not Logged In!
                        Log.d("SplashActivity", "Splash Response , User Is Not Login !");
                        // A logged-out response clears saved preferences, access token and
                        // notification token with empty strings and resets alerts to 0, 0.
                        UserDataHandler userDataHandler = splashActivity.getUserDataHandler();
                        userDataHandler.storage.putString("userPreferenceSavedData", "");
                        userDataHandler.storage.putString("AccessTokenPref", "");
                        userDataHandler.storage.putString("NotifToken", "");
                        userDataHandler.saveAlert(new AlertModel(0, 0));
                        SplashModel loginFlagModel = splashActivity.splashData;
                        if (loginFlagModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("splashData");
                            throw null;
                        }
                        if (loginFlagModel.getFlag()) {
                            nextActivity = LoginActivity.class;
                        } else {
                            nextActivity = IntroActivity.class;
                        }
                    }
                    //Navigate To Next Stage
                    SyncUtils.startActivityWithExtras(splashActivity, nextActivity, null);
                }
                return;

            //Observe Splash Error-----------------------------------------------------------------------
            case 5:
                // Fallback when the splash request fails: the route comes only from locally saved
                // state.
                Object splashError = arg;
                SplashActivity errorActivity = this.activity;
                Intrinsics.checkNotNullParameter(errorActivity, "this$0");
                Intrinsics.checkNotNullParameter(splashError, "it");
                Log.d("SplashActivity", "onSplashError:: " + splashError);
                //Get Application Saved Status To Show User Screen !
                PreferenceStorage errorStorage = errorActivity.getStorage();
                // Default true: with no saved value the user is treated as not yet complete.
                boolean needSendInformationPref = errorStorage.prefs.getBoolean("needSendInformationPref", true);

                //Check User Is Login Or Is Completed User?
                if (!errorActivity.getUserDataHandler().isLoggedIn() || needSendInformationPref) {
                    //User Is Not Completed
                    new Handler().postDelayed(new SplashRunnable(errorActivity, 1), 2000L);

                } else {
                    //Check Database Version
                    int version = errorActivity.lastDbVersion;
                    // 0 means no database version is known, so instead of opening the app the
                    // error dialog is shown.
                    if (version == 0) {
                        Log.d("SplashActivity", "Need Get Database");
                        SplashActivity.showErrorDialog(errorActivity);
                    } else {
                        //User Can Go In App , Go To MainMenu
                        Log.d("SplashActivity", "User Can Go In App , Go To MainMenu");
                        SyncUtils.startActivityWithExtras(errorActivity, MainActivity.class, null);
                    }
                }
                return;

            //Observe Seen Contents-----------------------------------------------------------------------
            case 2:
                List list = (List) arg;
                SplashActivity contentActivity = this.activity;
                Intrinsics.checkNotNullParameter(contentActivity, "this$0");
                Intrinsics.checkNotNullParameter(list, "it");
                Log.d("SplashActivity", list.toString());
                // Progress steps: 10 database data, 20 seen contents, 30 contents, 100 import end.
                contentActivity.statusData.setValue(20);

                // Case 3 reads this list, so seen contents must arrive before the contents list.
                contentActivity.dataList = list;
                SplashViewModel splashViewModel = contentActivity.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(splashViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SplashInitializer(splashViewModel, null));
                return;

            //Observe Contents And Start Database Import
            case 3:
                SplashActivity importActivity = this.activity;
                List importList = (List) arg;
                Intrinsics.checkNotNullParameter(importActivity, "this$0");
                Intrinsics.checkNotNullParameter(importList, "it");
                Log.d("SplashActivity", importList.toString());
                importActivity.statusData.setValue(30);

                // databaseResponse from case 1 and dataList from case 2 must both be set by now,
                // or these checks throw.
                DatabaseResponseModel db = importActivity.databaseResponse;
                if (db == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("databaseModel");
                    throw null;
                }
                List last = importActivity.dataList;
                if (last == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contentSeenData");
                    throw null;
                }
                DatabaseImporter dImporter = new DatabaseImporter(importActivity, db, last, importList);
                // runImportBlock runs before ImportWorker is launched on IO, both while the
                // importer's lock is held.
                synchronized (dImporter) {
                    ImportBlock importBlock = new ImportBlock(dImporter, null);
                    DatabaseImporterKt.runImportBlock(EmptyCoroutineContext.INSTANCE, importBlock);
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImportWorker(dImporter, null));
                }
                return;

            //Observe Database Error
            case 4:
                Object databaseError = arg;
                SplashActivity databaseErrorActivity = this.activity;
                Intrinsics.checkNotNullParameter(databaseErrorActivity, "this$0");
                Intrinsics.checkNotNullParameter(databaseError, "it");
                Log.d("SplashActivity", "onDatabaseError:: " + databaseError);
                SplashActivity.showErrorDialog(databaseErrorActivity);
                return;

            //Observe Database Data Retrieved---------------------------------------------------------------------------------------------
            case 1:
                DatabaseResponseModel databaseModel = (DatabaseResponseModel) arg;
                SplashActivity databaseActivity = this.activity;
                Intrinsics.checkNotNullParameter(databaseActivity, "this$0");
                Intrinsics.checkNotNullParameter(databaseModel, "it");
                Log.d("SplashActivity", databaseModel.toString());
                databaseActivity.statusData.setValue(10);
                databaseActivity.databaseResponse = databaseModel;

                SplashViewModel databaseViewModel = databaseActivity.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(databaseViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SplashLoadJob(databaseViewModel, null));
                return;

            //Observe Import Database State --------------------------------------------------------------------------------------
            case 6:
                SplashActivity stateActivity = this.activity;
                Intrinsics.checkNotNullParameter(stateActivity, "this$0");
                Intrinsics.checkNotNullParameter((ImportState) arg, "it");
                // Start and End are checked separately; any other state changes nothing.
                if (arg == ImportState.Start) {
                    Log.d("SplashActivity", "Import Database Start");
                    SplashActivityBinding stateBinding = stateActivity.binding;
                    if (stateBinding != null) {
                        stateBinding.importLayout.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                if (arg == ImportState.End) {
                    Log.d("SplashActivity", "Import Database End");
                    // 100 feeds the progress case below, which saves the database version and
                    // leaves the splash screen.
                    stateActivity.statusData.setValue(100);
                }
                return;

                //Update Progress UI --------------------------------------------------------------------------------------------
            default:
                // arg must be an Integer percentage; unboxing a null throws NullPointerException.
                int progressValue = (Integer) arg;
                SplashActivity sActivity = this.activity;
                Intrinsics.checkNotNullParameter(sActivity, "this$0");
                SplashActivityBinding cBind = sActivity.binding;
                if (cBind != null) {
                    ProgressBar progress = cBind.splashProgressBar;
                    Intrinsics.checkNotNullExpressionValue(progress, "SplashProgressBar");
                    // Animates from the current bar value, for example 30 to 100 over 500 ms,
                    // slowing near the end.
                    ObjectAnimator animator = ObjectAnimator.ofInt(progress, "progress", progress.getProgress(), progressValue);
                    animator.setDuration(500L);
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.start();

                    SplashActivityBinding binding2 = sActivity.binding;
                    if (binding2 != null) {
                        TextView textView = binding2.progressText;
                        textView.setText(progressValue + "%");

                        // Only exactly 100 completes the import; splashData must be set by then,
                        // or it throws.
                        if (progressValue == 100) {
                            PreferenceStorage hStorage = sActivity.getStorage();
                            SplashModel newDataV = sActivity.splashData;
                            if (newDataV == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("splashData");
                                throw null;
                            }
                            int dbVersion = newDataV.getDbVer();
                            SharedPreferences.Editor editor = hStorage.prefs.edit();
                            // dbVer is written as an int under this exact key after each completed
                            // import.
                            editor.putInt("@%as@4345/askj_8897yuds667asu@#8", dbVersion);
                            editor.apply();

                            splashViewModel = sActivity.getViewModel();
                            SplashModel unblockedModel = sActivity.splashData;
                            if (unblockedModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("splashData");
                                throw null;
                            }
                            SplashUnblockedData unblockedData = unblockedModel.getUnblockedData();
                            Intrinsics.checkNotNullParameter(unblockedData, "unblockedData");
                            // Saving unblocked data is launched on IO and not awaited before the
                            // delayed step below.
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashSaveUnblockedCoroutine(splashViewModel, unblockedData, null));

                            Looper mainLooper = Looper.getMainLooper();
                            // The 2000 ms delay is longer than the 500 ms animation, so the bar
                            // reaches 100% before SplashRunnable runs.
                            new Handler(mainLooper).postDelayed(new SplashRunnable(sActivity, 0), 2000L);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
