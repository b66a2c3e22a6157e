package app.velroria.listeners;

import android.view.View;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.util.Log;

import app.velroria.Velroria.view.ChatActivity;
import app.velroria.Velroria.view.MainActivity;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import app.velroria.databinding.ChatActivityBinding;
import util.PermissionSettingsListener;

/**
 * Dexter listener for two flows. For kind 0 the target must be an AboutFragment (phone call). For
 * any other kind it must be a ChatActivity (voice recording). The target is cast per kind, so a
 * wrong type throws ClassCastException.
 */
public final class MultiplePermissionsCallback implements MultiplePermissionsListener {
    public final int kind;
    public final Object target;

    public MultiplePermissionsCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(permissionToken, "token");
                // No rationale is shown. The request continues at once, so the system prompt
                // appears without an explanation step.
                permissionToken.continuePermissionRequest();
                return;
            default:
                Intrinsics.checkNotNullParameter(permissionToken, "token");
                permissionToken.continuePermissionRequest();
                return;
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        switch (this.kind) {
            case 0:
                AboutFragment aboutFragment = (AboutFragment) this.target;
                Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
                // The granted and permanently-denied checks are independent and run one after the
                // other. If the fragment is detached, this throws instead of starting the call.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:01234567890"));
                    FragmentActivity activity = aboutFragment.getActivity();
                    if (activity != null) {
                        aboutFragment.startActivity(intent);
                    } else {
                        throw new IllegalStateException("Fragment " + aboutFragment + " not attached to Activity");
                    }
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    MainActivity mainActivity = aboutFragment.mActivity;
                    if (mainActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                    // The dialog cannot be cancelled. The positive button goes through
                    // PermissionSettingsListener, and the negative button only closes it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                    builder.setMessage("\u0628\u0631\u0627\u06cc \u062a\u0645\u0627\u0633 \u0646\u06cc\u0627\u0632 \u0628\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f. \n\n\u062f\u0631 \u0635\u0641\u062d\u0647 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a :\nPermissions -> Phone -> Allow\n\u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f.");
                    builder.setCancelable(false);
                    PermissionSettingsListener settingsListener = new PermissionSettingsListener(mainActivity, 0);
                    builder.setPositiveButton("\u0631\u0641\u062a\u0646 \u0628\u0647 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a", settingsListener);
                    builder.setNegativeButton("\u0628\u0633\u062a\u0646", null);
                    builder.create().show();
                    return;
                }
                return;
            default:
                ChatActivity chatActivity = (ChatActivity) this.target;
                Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ChatActivityBinding chatActivityBinding = chatActivity.binding;
                    if (chatActivityBinding != null) {
                        chatActivityBinding.recordButton.setVisibility(View.GONE);
                        // The UI switches to recording mode before prepare(), so it is already in
                        // that mode when prepare() fails.
                        chatActivity.setSendVoiceEnabled(false);
                        chatActivityBinding.recordingLayout.setVisibility(View.VISIBLE);
                        chatActivityBinding.messageLayout.setVisibility(View.GONE);
                        chatActivityBinding.stopButton.setVisibility(View.VISIBLE);
                        MediaRecorder mediaRecorder = new MediaRecorder();
                        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        String absolutePath = chatActivity.getApplicationContext().getFilesDir().getAbsolutePath();
                        // Random file name from 1 to 9999999 inclusive in the app files dir, e.g.
                        // ".../files/48213.m4a". No check for an existing file is made.
                        chatActivity.voicePath = absolutePath + "/" + RangesKt.random(new IntRange(1, 9999999), Random.Default) + ".m4a";
                        mediaRecorder.setOutputFile(chatActivity.voicePath);
                        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                        // The encoder is set after the output format, the order MediaRecorder
                        // requires.
                        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                        try {
                            // The countdown timer starts only after prepare() succeeds. On
                            // IOException the recorder is released, never started or stored, and
                            // the permanently-denied check is skipped.
                            mediaRecorder.prepare();
                            (chatActivity.voiceTimer = new CountdownTimerCallback(chatActivity)).start();
                        } catch (IOException unused) {
                            Log.e("ChatActivity", "prepare() recording failed");
                            mediaRecorder.release();
                            return;
                        }
                        mediaRecorder.start();
                        // The recorder is stored only after start(), so mediaRecorder is set only
                        // while recording is running.
                        chatActivity.mediaRecorder = mediaRecorder;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    Intrinsics.checkNotNullParameter(chatActivity, "activity");
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(chatActivity);
                    builder2.setMessage("\u0628\u0631\u0627\u06cc \u0636\u0628\u0637 \u0635\u0648\u062a \u0646\u06cc\u0627\u0632 \u0628\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u0645\u06cc\u06a9\u0631\u0648\u0641\u0646 \u0648 \u0630\u062e\u06cc\u0631\u0647 \u0633\u0627\u0632\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f. \n\n\u062f\u0631 \u0635\u0641\u062d\u0647 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u062f\u0633\u062a\u0631\u0633\u06cc \u0647\u0627 \u0631\u0627 \u0627\u0639\u0645\u0627\u0644 \u0646\u0645\u0627\u06cc\u06cc\u062f.");
                    builder2.setCancelable(false);
                    PermissionSettingsListener settingsListener2 = new PermissionSettingsListener(chatActivity, 0);
                    builder2.setPositiveButton("\u0631\u0641\u062a\u0646 \u0628\u0647 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a", settingsListener2);
                    builder2.setNegativeButton("\u0628\u0633\u062a\u0646", null);
                    builder2.create().show();
                }
                return;
        }
    }
}
