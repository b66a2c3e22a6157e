/*
 * One adapter serves two kinds of list, chosen by the constructor's viewType. With 0, every row is
 * a number picker entry showing an integer; otherwise, every row is a rating card with course
 * title, description and grade. The same field drives item count, holder creation and binding, so
 * all three agree. The view type RecyclerView passes in, which is just the position, is ignored.
 */
package app.velroria.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.velroria.Velroria.R;
import app.velroria.Velroria.model.rate.RateModel;
import databinding.NumberPickerItemLayBinding;
import dao.RateItemBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NumberRateAdapter extends RecyclerView.Adapter {
    /**
     * Adapter-wide mode, not a per-row type: 0 means number rows, and any other value means rating
     * rows.
     */
    public final int viewType;
    /**
     * Holds Number values in mode 0 and RateModel values otherwise; binding casts accordingly.
     */
    public final List items;

    public NumberRateAdapter(int viewType, List items) {
        super();
        this.viewType = viewType;
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the list size, so the count is the same in either mode; an empty
        // list shows no rows.
        switch (viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                NumberHolder h = ((NumberHolder) holder);
                // intValue truncates, so a stored 3.7 shows as "3"; a non-Number element fails the
                // cast.
                h.binding.text.setText(String.valueOf(((Number) this.items.get(position)).intValue()));
                break;
            default:
                RateHolder h2 = ((RateHolder) holder);
                RateModel item = (RateModel) this.items.get(position);
                RateItemBinding binding = h2.binding;
                // Each rating needs a non-null course; the grade is widened to float for the
                // rating bar, e.g. grade 4 becomes rating 4.0.
                binding.title.setText(item.getCourse().getTitle());
                binding.desc.setText(item.getCourse().getDescription());
                binding.rateBar.setRating((float) item.getGrade());
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the adapter's field, not the viewType argument, which getItemViewType sets
        // to the position.
        switch (this.viewType) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View view = inflater.inflate(R.layout.number_picker_item_lay, parent, false);
                TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.NPIL_Txt);
                if (text == null) {
                    String missingId = view.getResources().getResourceName(R.id.NPIL_Txt);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                NumberPickerItemLayBinding binding = NumberPickerItemLayBinding.bind(view);
                return new NumberHolder(binding);
            }
            default: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater2 = LayoutInflater.from(parent.getContext());
                View view2 = inflater2.inflate(R.layout.rate_item_lay, parent, false);
                // i2 follows the id under check, so the exception names the first missing view.
                int i2 = R.id.RIL_desc;
                TextView desc = (TextView) ViewBindings.findChildViewById(view2, R.id.RIL_desc);
                if (desc != null) {
                    i2 = R.id.RIL_RateBar;
                    AppCompatRatingBar rate = (AppCompatRatingBar) ViewBindings.findChildViewById(view2, R.id.RIL_RateBar);
                    if (rate != null) {
                        i2 = R.id.RIL_title;
                        TextView title = (TextView) ViewBindings.findChildViewById(view2, R.id.RIL_title);
                        if (title != null) {
                            // The binding is built directly from the root, cast to
                            // ConstraintLayout, and the three checked views.
                            RateItemBinding binding2 = new RateItemBinding((ConstraintLayout) view2, desc, rate, title);
                            return new RateHolder(binding2);
                        }
                    }
                }
                String missingId = view2.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
    }
}
