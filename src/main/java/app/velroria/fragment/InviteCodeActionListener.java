/*
 * Handles two buttons on the lottery points screen, both working with the current profile's invite
 * code. The constructor overload sets the kind: (profile, fragment) gives 0 and (fragment,
 * profile) gives 1. Kind 0 opens the system share chooser with a fixed message that ends in the
 * invite code. Any other kind shows a confirmation toast and then copies the code to the
 * clipboard. Both paths need the fragment's activity field to be set.
 */
package app.velroria.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.velroria.Velroria.R;
import app.velroria.Velroria.model.ProfileModel;
import app.velroria.Velroria.view.MainActivity;


import kotlin.jvm.internal.Intrinsics;

public final class InviteCodeActionListener implements View.OnClickListener {
    public final LotteryPointsFragment fragment;
    public final int kind;
    /**
     * The invite code is read from this stored object at click time.
     */
    public final ProfileModel profile;

    public InviteCodeActionListener(ProfileModel profileModel, LotteryPointsFragment lotteryPointsFragment) {
        this.kind = 0;
        this.profile = profileModel;
        this.fragment = lotteryPointsFragment;
    }

    public InviteCodeActionListener(LotteryPointsFragment lotteryPointsFragment, ProfileModel profileModel) {
        this.kind = 1;
        this.fragment = lotteryPointsFragment;
        this.profile = profileModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        LotteryPointsFragment lotteryPointsFragment = this.fragment;
        ProfileModel profileModel = this.profile;
        // 0: share the invite text, otherwise: copy the invite code
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(profileModel, "$profile");
                Intrinsics.checkNotNullParameter(lotteryPointsFragment, "this$0");
                // The invite code is appended to the fixed message, so a null code would put the
                // text "null" at the end.
                String x = Intrinsics.stringPlus("سلام دوست عزیزم\nاپلیکیشن لینگورا رو از لینک زیر دانلود کن و از یادگیری زبان انگلیسی با معجزه متد لینگورا لذت ببر.\nتازه میتونی با معرفی اپلیکیشن به دوستات امتیاز بگیری و توی قرعه کشی 25 میلیونی هم شرکت کنی.\nhttps://lingora.example/appdownload\n کد من در لینگورا: ", profileModel.getInviteCode());
                Context context = lotteryPointsFragment.activity;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(x, "shareTxt");
                // An ACTION_SEND intent of type text/plain lets any app that accepts plain text
                // appear in the chooser.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, x);
                // createChooser shows the picker on every click instead of going straight to a
                // default app.
                context.startActivity(Intent.createChooser(intent, "Share Via .."));
                return;
            default:
                Intrinsics.checkNotNullParameter(lotteryPointsFragment, "this$0");
                Intrinsics.checkNotNullParameter(profileModel, "$profile");
                String inviteCode = profileModel.getInviteCode();
                MainActivity mainActivity = lotteryPointsFragment.activity;
                if (mainActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                // The toast is shown before the copy, so it appears even when no clipboard service
                // is available.
                String string = lotteryPointsFragment.getResources().getString(R.string.InviterCodeHasBeenCopied);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Toast.makeText(mainActivity, string, Toast.LENGTH_SHORT).show();
                Context context2 = lotteryPointsFragment.activity;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                // getSystemService(Class) may return null; in that case nothing is copied and the
                // click ends silently.
                ClipboardManager clipboardManager = (ClipboardManager) context2.getSystemService(ClipboardManager.class);
                if (clipboardManager != null) {
                    // The label is a fixed description; the clipboard holds only the code itself,
                    // without the share message.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Copied Text", inviteCode));
                    return;
                }
                return;
        }
    }
}
