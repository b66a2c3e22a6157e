/*
 * Renders the parts of one child exercise in rows that each inflate one layout holding a video, an
 * image and a text section. The part's type string chooses which section becomes visible.
 * onCreateViewHolder stores the parent's Context, and every bind needs it, so binding before any
 * holder exists throws. Video rows build an ExoPlayer on each bind and track it in players, so a
 * later bind of that row or a detach can release it. Text rows record their positions and read
 * showFa, the flag behind the Persian-line toggle, and selectedPosition, which tints one row.
 */
package app.velroria.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.velroria.Velroria.R;
import app.velroria.Velroria.helpers.CustomTextView;
import app.velroria.Velroria.model.exercise.ChildExercisePart;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import databinding.ChildExercisePartsListLayoutBinding;

import app.velroria.listeners.ChildExerciseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChildExercisePartAdapter
        extends RecyclerView.Adapter
{
    public final List parts;
    public final ChildExercisePartListener listener;
    /**
     * -1 means no row is highlighted; this class sets it only in the constructor.
     */
    public int selectedPosition;
    /**
     * Positions of text rows, appended each time one is bound, so binding the same row twice lists
     * it twice.
     */
    public final ArrayList textPositions;
    /**
     * Set in onCreateViewHolder and null until the first holder is created.
     */
    public Context context;
    /**
     * Every player created by a video bind, kept so onDetachedFromRecyclerView can release them.
     */
    public final ArrayList players;
    public boolean isReady;
    public boolean showFa;

    public ChildExercisePartAdapter(final List parts, final ChildExerciseFragment listener) {
        this.parts = parts;
        this.listener = listener;
        this.selectedPosition = -1;
        this.textPositions = new ArrayList<>();
        this.players = new ArrayList<>();
    }

    // the names the translation toggle uses (common.ClickListener): whether the Persian lines show, the text rows
    public final boolean getExpanded() {
        return this.showFa;
    }

    /**
     * Only flips the flag; rows already on screen keep their Persian visibility until they are
     * bound again.
     */
    public final void setExpanded(final boolean expanded) {
        this.showFa = expanded;
    }

    public final ArrayList<Integer> getPositions() {
        return this.textPositions;
    }

    @Override
    public final int getItemCount() {
        return this.parts.size();
    }

    @Override
    public final int getItemViewType(final int position) {
        // One view type per position keeps each holder on a single row, which is why binding only
        // ever turns a section visible and never hides the other two.
        return position;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final CourseCardHolder cardHolder = (CourseCardHolder) holder;
        final ChildExercisePart child = (ChildExercisePart) this.parts.get(position);
        final String type = child.getType();
        final ChildExercisePartsListLayoutBinding binding = (ChildExercisePartsListLayoutBinding) cardHolder.binding;
        // A null type throws NullPointerException here, because a string switch calls hashCode on
        // it.
        switch (type) {
            case "video": {
                binding.videoLay.setVisibility(View.VISIBLE);
                final Context context = this.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // the player this row had before it was bound again is let go
                final Player previous = binding.videoPlayer.getPlayer();
                if (previous != null) {
                    previous.release();
                    this.players.remove(previous);
                }
                // The new player is registered in players before it is prepared, so a later detach
                // releases it even if the row is never bound again.
                final ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context);
                final ExoPlayer player = playerBuilder.build();
                this.players.add(player);
                // The part's video path is appended to a fixed media host.
                final Uri uri = Uri.parse("https://media.app-host.example" + child.getVideoUrl());
                Intrinsics.checkNotNull(uri);
                final MediaItem.Builder itemBuilder = new MediaItem.Builder();
                itemBuilder.setUri(uri);
                itemBuilder.setMimeType("application/x-mpegURL");
                final MediaItem mediaItem = itemBuilder.build();
                MediaSource mediaSource;
                // The source type is fixed to "default", so the DASH branch is never taken.
                if (Intrinsics.areEqual("default", "dash")) {
                    final DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context);
                    mediaSource = new DashMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
                } else {
                    final DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context);
                    final DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                    final ProgressiveMediaSource.Factory extractorFactory = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory);
                    final DefaultDrmSessionManagerProvider drmProvider = new DefaultDrmSessionManagerProvider();
                    final DefaultLoadErrorHandlingPolicy errorPolicy = new DefaultLoadErrorHandlingPolicy();
                    // Dereferences localConfiguration, which is present because the item was given
                    // a URI; without one this throws NullPointerException.
                    mediaItem.localConfiguration.getClass();
                    final DrmSessionManager drmSessionManager = drmProvider.get(mediaItem);
                    // The DRM manager is resolved once for this item and returned for any item the
                    // factory asks about. The error policy is the library default. While loading,
                    // the source checks whether to continue after each 1048576 bytes (1 MiB).
                    mediaSource = extractorFactory.setDrmSessionManagerProvider(item -> drmSessionManager).setLoadErrorHandlingPolicy(errorPolicy)
                            .setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(mediaItem);
                }
                final List sources = Collections.singletonList(mediaSource);
                player.setMediaSources(sources);
                player.prepare();
                final PlayerView videoPlayer = binding.videoPlayer;
                // The icon looked up by exo_fullscreen_icon inside the player view gets a
                // DispatchClickListener of kind 0 that holds this player and binding. If that view
                // lacks the icon, findViewById returns null and the setOnClickListener call throws
                // NullPointerException.
                videoPlayer.setPlayer(player);
                ((ImageView) videoPlayer.findViewById(R.id.exo_fullscreen_icon))
                        .setOnClickListener(new DispatchClickListener(this, player, binding, 0));
                break;
            }
            case "image": {
                binding.imageLay.setVisibility(View.VISIBLE);
                // The full URL goes through common.ServerOverride.rewrite, and the rewritten
                // string is both loaded and given to the tap listener, so both use the same
                // address.
                final String imageUrl = common.ServerOverride.rewrite("https://media.app-host.example" + child.getImageUrl());
                final Context context3 = this.context;
                if (context3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // Glide is tied to the stored context and shows video_place_holder while the image
                // loads.
                Glide.with(context3).load(imageUrl)
                        .placeholder(R.drawable.video_place_holder)
                        .into(binding.image);
                // A tap on the image area goes to ClickListenerSwitch with kind 3 and the
                // rewritten URL.
                binding.imageLay.setOnClickListener(new ClickListenerSwitch(this, 3, imageUrl));
                break;
            }
            case "text": {
                // Recorded so the translation toggle can reach this row through getPositions.
                this.textPositions.add(Integer.valueOf(position));
                binding.textsLay.setVisibility(View.VISIBLE);
                final String fa = child.getFa();
                final CustomTextView faView = binding.faTxt;
                // Both texts are parsed as compact HTML and trimmed of surrounding whitespace, and
                // a null text leaves its view as inflated. Persian visibility follows showFa at
                // bind time, while the English view's visibility is never touched.
                if (fa != null) {
                    final Spanned fromHtml = Html.fromHtml(child.getFa(), Html.FROM_HTML_MODE_COMPACT);
                    Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml(...)");
                    faView.setText(StringsKt.trim(fromHtml));
                    faView.setVisibility(this.showFa ? View.VISIBLE : View.GONE);
                }
                final String en = child.getEn();
                final CustomTextView enView = binding.enTxt;
                if (en != null) {
                    final Spanned fromHtml2 = Html.fromHtml(child.getEn(), Html.FROM_HTML_MODE_COMPACT);
                    Intrinsics.checkNotNullExpressionValue(fromHtml2, "fromHtml(...)");
                    enView.setText(StringsKt.trim(fromHtml2));
                }
                final View root = binding.getRoot();
                final Context context4 = this.context;
                if (context4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // The highlighted row gets a grey1 background and both texts marked selected.
                // Every other row is set transparent and unselected, which undoes an earlier
                // highlight on that holder.
                root.setBackgroundColor(context4.getResources().getColor(
                        this.selectedPosition == position ? R.color.grey1 : android.R.color.transparent));
                faView.setSelected(this.selectedPosition == position);
                enView.setSelected(this.selectedPosition == position);
                break;
            }
            // Any other type binds nothing.
            default:
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup recyclerView, final int n) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        final Context c = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(c, "getContext(...)");
        // Kept for the binds, which all need it for the player, Glide or colours.
        this.context = c;
        final View inflate = LayoutInflater.from(c).inflate(R.layout.child_exercise_parts_list_layout, recyclerView, false);
        // missingId always holds the ID about to be looked up, so when a lookup returns null the
        // exception names that view. For example, a layout without PECLL_Image fails with that
        // resource name after both text views were found.
        int missingId = R.id.PECLL_EnTxt;
        final CustomTextView enTxt = (CustomTextView) ViewBindings.findChildViewById(inflate, R.id.PECLL_EnTxt);
        if (enTxt != null) {
            missingId = R.id.PECLL_FaTxt;
            final CustomTextView faTxt = (CustomTextView) ViewBindings.findChildViewById(inflate, R.id.PECLL_FaTxt);
            if (faTxt != null) {
                missingId = R.id.PECLL_Image;
                final AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.PECLL_Image);
                if (image != null) {
                    missingId = R.id.PECLL_ImageLay;
                    final RelativeLayout imageLay = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.PECLL_ImageLay);
                    if (imageLay != null) {
                        missingId = R.id.PECLL_TextsLay;
                        final LinearLayout textsLay = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.PECLL_TextsLay);
                        if (textsLay != null) {
                            missingId = R.id.PECLL_VideoLay;
                            final RelativeLayout videoLay = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.PECLL_VideoLay);
                            if (videoLay != null) {
                                missingId = R.id.PECLL_VideoPlayer;
                                final PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(inflate, R.id.PECLL_VideoPlayer);
                                if (playerView != null) {
                                    missingId = R.id.PECLL_VideoPlayerCard;
                                    final CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.PECLL_VideoPlayerCard);
                                    if (cardView != null) {
                                        // The binding is built around the ConstraintLayout root
                                        // only when all eight child views exist.
                                        final ChildExercisePartsListLayoutBinding binding =
                                                new ChildExercisePartsListLayoutBinding((ConstraintLayout) inflate,
                                                        enTxt, faTxt, image, imageLay, textsLay, videoLay, playerView,
                                                        cardView);
                                        return new CourseCardHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        final String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDetachedFromRecyclerView(final RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Releases each player created by a bind that was not already released and removed when
        // its row was bound again.
        for (final ExoPlayer player : (ArrayList<ExoPlayer>) this.players) {
            player.release();
        }
    }
}
