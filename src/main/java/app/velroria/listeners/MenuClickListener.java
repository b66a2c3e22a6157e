package app.velroria.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.velroria.Velroria.view.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import com.karumi.dexter.Dexter;

/**
 * Handles every About screen button; action picks which: 0 back, 1 phone call permission, 2 to 5
 * open a web page, anything else shares the app.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int action;

    /**
     * Cases 1 and up need owner.mActivity; while it is null a click throws instead of doing
     * nothing.
     */
    public final AboutFragment owner;

    public MenuClickListener(AboutFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                AboutFragment aboutFragment = owner;
                Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
                aboutFragment.onBackPressed();
                return;
            case 1:
                AboutFragment permissionOwner = owner;
                Intrinsics.checkNotNullParameter(permissionOwner, "this$0");
                MainActivity mainActivity = permissionOwner.mActivity;
                if (mainActivity != null) {
                    // The call is placed only in MultiplePermissionsCallback, after Dexter reports
                    // the CALL_PHONE result.
                    Dexter.withActivity(mainActivity).withPermissions("android.permission.CALL_PHONE").withListener(new MultiplePermissionsCallback(permissionOwner, 0)).check();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
            case 2:
                AboutFragment siteOwner = owner;
                Intrinsics.checkNotNullParameter(siteOwner, "this$0");
                Activity activity = siteOwner.mActivity;
                if (activity != null) {
                    // startActivity throws ActivityNotFoundException if no installed app can view
                    // the link; the same holds for cases 3 to 5.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://www.academyvip.example/"));
                    activity.startActivity(intent);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
            case 3:
                AboutFragment youtubeOwner = owner;
                Intrinsics.checkNotNullParameter(youtubeOwner, "this$0");
                Activity youtubeActivity = youtubeOwner.mActivity;
                if (youtubeActivity != null) {
                    Intent youtubeIntent = new Intent("android.intent.action.VIEW");
                    youtubeIntent.setData(Uri.parse("https://www.youtube.com/@sampleacademy"));
                    youtubeActivity.startActivity(youtubeIntent);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
            case 4:
                AboutFragment aparatOwner = owner;
                Intrinsics.checkNotNullParameter(aparatOwner, "this$0");
                Activity aparatActivity = aparatOwner.mActivity;
                if (aparatActivity != null) {
                    Intent aparatIntent = new Intent("android.intent.action.VIEW");
                    aparatIntent.setData(Uri.parse("https://www.aparat.com/SAMPLE_ACADEMY/SAMPLE_ACADEMY"));
                    aparatActivity.startActivity(aparatIntent);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
            case 5:
                AboutFragment instagramOwner = owner;
                Intrinsics.checkNotNullParameter(instagramOwner, "this$0");
                Activity instagramActivity = instagramOwner.mActivity;
                if (instagramActivity != null) {
                    Intent instagramIntent = new Intent("android.intent.action.VIEW");
                    instagramIntent.setData(Uri.parse("https://instagram.com/sampleacademy.ins"));
                    instagramActivity.startActivity(instagramIntent);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
            default:
                AboutFragment shareOwner = owner;
                Intrinsics.checkNotNullParameter(shareOwner, "this$0");
                Context context = shareOwner.mActivity;
                if (context != null) {
                    // Plain text with the download link in the message body, so any text-sharing
                    // app can receive it.
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.TEXT", "سلام دوست عزیزم\nاپلیکیشن آکادمی رو از لینک زیر دانلود کن و از یادگیری زبان انگلیسی با معجزه متد آکادمی لذت ببر.\nتازه میتونی با معرفی اپلیکیشن به دوستات امتیاز بگیری و توی قرعه کشی 25 میلیونی هم شرکت کنی.\nhttps://academy.example/appdownload");
                    // The chooser asks for a target app on every share instead of reusing a saved
                    // default.
                    context.startActivity(Intent.createChooser(shareIntent, "Share Via .."));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
        }
    }
}
