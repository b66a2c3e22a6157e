/*
 * Dialog whose back press finishes the owning fragment's activity instead of only closing the
 * dialog.
 */
package checkout;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

public final class PopUpDialog extends Dialog {
    public final VideoPlayerFragment owner;

    public PopUpDialog(final VideoPlayerFragment owner, final FragmentActivity context, final int theme) {
        super(context, theme);
        this.owner = owner;
    }

    @Override
    public final void onBackPressed() {
        // requireActivity throws IllegalStateException if the owner fragment is no longer
        // attached.
        this.owner.requireActivity().finish();
    }
}
