/*
 * One CountDownTimer subclass serves three screens. The constructor chosen fixes kind and target,
 * and onTick and onFinish switch on kind and cast target back to that screen. Kind 0 counts
 * elapsed recording time on a ChatActivity, kind 1 shows the remaining time on LoginActivity's
 * phone step and re-enables its action button when done, and kind 2 shows a "mm : ss" countdown on
 * PopUpSettingFragment. Each branch writes straight into the target's binding, so the binding must
 * be set before the timer starts, or the tick throws UninitializedPropertyAccessException.
 */
package app.velroria.listeners;

import android.view.View;
import android.os.CountDownTimer;


import app.velroria.Velroria.view.ChatActivity;
import app.velroria.Velroria.view.LoginActivity;
import app.velroria.databinding.ChatActivityBinding;
import databinding.LoginActivityBinding;
import databinding.PhoneInputBinding;
import app.velroria.databinding.PopUpSettingBinding;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class CountdownTimerCallback extends CountDownTimer {

    /**
     * Is 0, 1 or 2, set only by the constructors. It must match the type stored in target, since
     * the branches cast without checking.
     */
    public final int kind;
    public final Object target;

    /**
     * A Long.MAX_VALUE duration with a 1000 ms interval keeps ticking once a second until cancel()
     * is called. onFinish has no kind 0 branch.
     */
    public CountdownTimerCallback(ChatActivity chatActivity) {
        super(Long.MAX_VALUE, 1000L);
        this.kind = 0;
        this.target = chatActivity;
    }

    /**
     * The caller chooses both the duration and the interval. onTick divides by
     * loginActivity.tickIntervalMs, so the shown number counts intervals only when that value
     * equals countDownInterval.
     */
    public CountdownTimerCallback(LoginActivity loginActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.kind = 1;
        this.target = loginActivity;
    }

    public CountdownTimerCallback(PopUpSettingFragment popUpSettingFragment, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.kind = 2;
        this.target = popUpSettingFragment;
    }

    @Override
    public final void onTick(long j) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ChatActivity chatActivity = (ChatActivity) obj;
                // The counter is advanced before the binding check, so it still moves when the
                // tick then throws.
                chatActivity.recordingIndex++;
                ChatActivityBinding chatActivityBinding = chatActivity.binding;
                if (chatActivityBinding != null) {
                    // Each field rolls over at 60 into the next. For example, on the 60th tick
                    // recordingIndex goes back to 0 and voiceMinutes becomes 1.
                    if (chatActivity.recordingIndex == 60) {
                        chatActivity.voiceMinutes++;
                        chatActivity.recordingIndex = 0;
                    }
                    // voiceMinutes reaching 60 carries into voiceSeconds in the same way, so
                    // voiceSeconds is the slowest-moving field.
                    if (chatActivity.voiceMinutes == 60) {
                        chatActivity.voiceSeconds++;
                        chatActivity.voiceMinutes = 0;
                    }
                    // Fields are printed slowest first, as
                    // voiceSeconds:voiceMinutes:recordingIndex. After 61 ticks from zero this
                    // gives "00:01:01".
                    String format = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(chatActivity.voiceSeconds), Integer.valueOf(chatActivity.voiceMinutes), Integer.valueOf(chatActivity.recordingIndex)}, 3));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    chatActivityBinding.timerText.setText(format);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                LoginActivity loginActivity = (LoginActivity) obj;
                LoginActivityBinding binding = loginActivity.binding;
                if (binding != null) {
                    // The button is disabled on every tick, so it stays locked for the whole
                    // countdown until onFinish enables it.
                    binding.phoneLayout.actionButton.setEnabled(false);
                    LoginActivityBinding binding2 = loginActivity.binding;
                    if (binding2 != null) {
                        // Integer division of the remaining milliseconds truncates. With
                        // tickIntervalMs 1000 and j 59400, the text is "59".
                        binding2.phoneLayout.timerText.setText(String.valueOf(j / loginActivity.tickIntervalMs));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Any kind other than 0 or 1 lands here. Only the PopUpSettingFragment constructor
            // sets such a kind (2).
            default:
                PopUpSettingFragment popUpSettingFragment = (PopUpSettingFragment) obj;
                popUpSettingFragment.getClass();
                // Whole seconds remaining are split into minutes and seconds. For example, j =
                // 125000 gives 125 s, so minutes "2" and seconds "5".
                String minutes = String.valueOf((j / ((long) 1000)) / ((long) 60));
                String seconds = String.valueOf((j / ((long) 1000)) % ((long) 60));
                // Single-digit parts get a leading zero, so the example above is shown as "02 :
                // 05".
                if (minutes.length() <= 1) {
                    minutes = "0".concat(minutes);
                }
                if (seconds.length() <= 1) {
                    seconds = "0".concat(seconds);
                }
                PopUpSettingBinding popUpSettingBinding = popUpSettingFragment.binding;
                if (popUpSettingBinding != null) {
                    popUpSettingBinding.timerText.setText(minutes + " : " + seconds);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }

    @Override
    public final void onFinish() {
        // Only the login timer reacts to finishing. Kind 0 is endless, and kind 2 just stops
        // ticking.
        if (this.kind == 1) {
            LoginActivity loginActivity = (LoginActivity) this.target;
            LoginActivityBinding binding = loginActivity.binding;
            if (binding != null) {
                PhoneInputBinding phoneBinding = binding.phoneLayout;
                // Hides the countdown and unlocks the button that onTick kept disabled.
                phoneBinding.timerText.setVisibility(View.GONE);
                LoginActivityBinding binding2 = loginActivity.binding;
                if (binding2 != null) {
                    binding2.phoneLayout.actionButton.setEnabled(true);
                    LoginActivityBinding binding3 = loginActivity.binding;
                    if (binding3 != null) {
                        // Kind 15 has no case in LoginClickListener, so it falls to that class's
                        // default branch, which calls submitPhone; a click after the timer expires
                        // resends the phone number.
                        binding3.phoneLayout.actionButton.setOnClickListener(new LoginClickListener(loginActivity, 15));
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
        }
    }
}
