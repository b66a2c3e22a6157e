/*
 * Shows news items in a RecyclerView, either as video cards or as text-and-image cards, chosen
 * once by videoMode for the whole list. onCreateViewHolder inflates the news item layout, checks
 * every required child view and records the parent's context, which onBindViewHolder later needs
 * for Glide. Binding fills the title, description and image, and marks each item with the mode.
 * When a video item has no image, it falls back to a frame from the video. Each card is wired to a
 * ClickListenerSwitch with code 7.
 */
package app.velroria.adapter;

import android.content.Context;
import databinding.NewsItemLayBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.velroria.Velroria.R;
import app.velroria.Velroria.model.NewsModel;
import app.velroria.Velroria.view.MainActivity;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import common.ServerOverride;
import app.velroria.fragment.NewsFragment;
import app.velroria.sync.SyncUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NewsAdapter extends RecyclerView.Adapter {
    /**
     * Set from the parent view in onCreateViewHolder; binding before any holder exists throws an
     * uninitialized-property exception.
     */
    public Context context;
    public final AppCompatActivity lifecycleOwner;
    /**
     * Elements must be NewsModel instances, because onBindViewHolder casts each one.
     */
    public final List items;
    /**
     * Fixed at construction and applied to every row; it picks the bottom title and play icon over
     * the top title and description.
     */
    public final boolean videoMode;
    public final NewsListener listener;

    public NewsAdapter(MainActivity activity, List items, boolean videoMode, NewsFragment listener) {
        super();
        this.lifecycleOwner = activity;
        this.items = items;
        this.videoMode = videoMode;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is only recycled
        // for the same position.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        NewsModel item = (NewsModel) this.items.get(position);
        boolean videoMode = this.videoMode;
        // Holders here always come from onCreateViewHolder, so the cast to NewsHolder holds.
        NewsItemLayBinding itemBinding = ((NewsHolder) holder).binding;

        if (videoMode) {
            TextView text = itemBinding.NILBottomTitle;
            Intrinsics.checkNotNullExpressionValue(text, "NILBottomTitle");
            String setTxt4 = item.getTitle();
            Intrinsics.checkNotNullParameter(setTxt4, "txt");
            // An empty title leaves the view with its layout visibility and text; a null title
            // fails the not-null check above.
            if (setTxt4.length() > 0) {
                text.setVisibility(View.VISIBLE);
                text.setText(setTxt4);
            }

            ImageView btnplay = itemBinding.NILPlayIcon;
            btnplay.setVisibility(View.VISIBLE);
        } else {
            TextView text = itemBinding.NILTopTitle;
            Intrinsics.checkNotNullExpressionValue(text, "NILTopTitle");
            String setTxt4 = item.getTitle();
            Intrinsics.checkNotNullParameter(setTxt4, "txt");
            if (setTxt4.length() > 0) {
                text.setVisibility(View.VISIBLE);
                text.setText(setTxt4);
            }

            setTxt4 = item.getDescription();

            // Null and empty descriptions are both skipped, so the later not-null check only sees
            // non-empty text.
            boolean halfCondition = setTxt4 == null || setTxt4.length() == 0;
            if (!halfCondition) {
                TextView desc = itemBinding.NILDescription;
                Intrinsics.checkNotNullExpressionValue(desc, "NILDescription");
                String setTxt1 = item.getDescription();
                Intrinsics.checkNotNullParameter(setTxt1, "txt");
                if (setTxt1.length() > 0) {
                    desc.setVisibility(View.VISIBLE);
                    desc.setText(setTxt1);
                }
            }
        }

        String setTxt3 = item.getImagePath();
        // Only a non-empty image path is loaded. The path is appended to a fixed media host,
        // passed through ServerOverride.rewrite, and shown with a placeholder until it arrives.
        if (setTxt3 != null && setTxt3.length() > 0) {
            Context imageContext = this.context;
            if (imageContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            Glide.with(imageContext)
                    .load(ServerOverride.rewrite("https://media.example" + item.getImagePath()))
                    .placeholder(R.drawable.video_place_holder).into(itemBinding.NILImage);
        }

        // Each bound item is marked with the adapter's mode, whatever it held before.
        item.setVideoMessage(videoMode);

        setTxt3 = item.getImagePath();
        boolean thirdCondition = setTxt3 == null || setTxt3.length() == 0;
        // Without an image, a video item shows a frame taken from its video
        if (thirdCondition && videoMode && item.getVideoPath() != null) {
            // SyncUtils.loadImage gets the activity as lifecycle owner and null as its last
            // argument.
            ImageView setIvA = itemBinding.NILImage;
            Intrinsics.checkNotNullExpressionValue(setIvA, "NILImage");
            String setPath = item.getVideoPath();
            SyncUtils.loadImage(setIvA, this.lifecycleOwner, setPath, null);
        }

        // The listener gets the adapter, code 7 and the item, so the click is handled with this
        // row's model.
        itemBinding.NILCardMain.setOnClickListener(new ClickListenerSwitch(this, 7, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context parentContext = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(parentContext, "getContext(...)");
        // Stored here because onBindViewHolder needs a Context for Glide, and the adapter gets
        // none at construction.
        this.context = parentContext;
        View view = LayoutInflater.from(parentContext).inflate(R.layout.news_item_lay, parent, false);
        // i always holds the id being checked, so a failed lookup reports that id's resource name.
        int i = R.id.NIL_BottomTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.NIL_BottomTitle);
        if (textView != null) {
            i = R.id.NIL_CardMain;
            final CardView lay = (CardView) ViewBindings.findChildViewById(view, R.id.NIL_CardMain);
            if (lay != null) {
                i = R.id.NIL_Description;
                final TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.NIL_Description);
                if (text != null) {
                    i = R.id.NIL_Image;
                    final ImageView iv = (ImageView) ViewBindings.findChildViewById(view, R.id.NIL_Image);
                    if (iv != null) {
                        i = R.id.NIL_PlayIcon;
                        final ImageView btnplay = (ImageView) ViewBindings.findChildViewById(view, R.id.NIL_PlayIcon);
                        if (btnplay != null) {
                            i = R.id.NIL_TopTitle;
                            final TextView item_name = (TextView) ViewBindings.findChildViewById(view, R.id.NIL_TopTitle);
                            if (item_name != null) {
                                i = R.id.NIL_VideoAndImageCard;
                                final CardView lay4 = (CardView) ViewBindings.findChildViewById(view, R.id.NIL_VideoAndImageCard);
                                if (lay4 != null) {
                                    // The binding is created only after all seven child views were
                                    // found.
                                    NewsItemLayBinding binding = NewsItemLayBinding.bind(view);
                                    return new NewsHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(i);
        // A layout missing any required child fails fast with a NullPointerException naming it;
        // for example, a layout without NIL_PlayIcon reports that id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
