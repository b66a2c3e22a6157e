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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.velroria.Velroria.R;
import app.velroria.Velroria.helpers.CustomTextView;
import app.velroria.Velroria.model.exercise.ChildExercisePart;

import c5.g1_2;
import c5.m2_2;

import com.google.android.exoplayer2.source.dash.DashMediaSource$Factory;
import com.google.android.exoplayer2.ui.PlayerView;

import d1.f1_2;

import databinding.ChildExercisePartsListLayoutBinding;

import app.velroria.listeners.ChildExerciseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChildExercisePartAdapter
        extends d1.g0_2
{
    public final List parts;
    public final ChildExercisePartListener listener;
    public int selectedPosition;
    public final ArrayList textPositions;
    public Context context;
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

    @Override
    public final int a() {
        return this.parts.size();
    }

    @Override
    public final int c(final int position) {
        return position;
    }

    @Override
    public final void e(final f1_2 holder, final int position) {
        final CourseCardHolder cardHolder = (CourseCardHolder) holder;
        final ChildExercisePart child = (ChildExercisePart) this.parts.get(position);
        final String type = child.getType();
        final ChildExercisePartsListLayoutBinding binding = cardHolder.binding;
        switch (type) {
            case "video": {
                ((RelativeLayout) binding.videoLay).setVisibility(0);
                final Context context = this.context;
                if (context == null) {
                    c7.j0_2.r0("context");
                    throw null;
                }
                final c5.t_2 playerBuilder = (c5.t_2) new y3.a_2(context).x;
                j7.a_2.n(!playerBuilder.t);
                playerBuilder.t = true;
                final m2_2 player = new m2_2(playerBuilder);
                this.players.add(player);
                final Uri uri = Uri.parse("https://media.app-host.example" + child.getVideoUrl());
                c7.j0_2.l(uri);
                final l2.h_2 itemBuilder = new l2.h_2();
                itemBuilder.b = uri;
                itemBuilder.c = "application/x-mpegURL";
                final g1_2 mediaItem = itemBuilder.a();
                e6.a_2 mediaSource;
                // The source type is fixed to "default", so the DASH branch is never taken.
                if (c7.j0_2.e("default", "dash")) {
                    final Context context2 = this.context;
                    if (context2 == null) {
                        c7.j0_2.r0("context");
                        throw null;
                    }
                    final b7.s_2 dataSourceFactory = new b7.s_2(context2, (Object) null);
                    mediaSource = new DashMediaSource$Factory(dataSourceFactory).a(mediaItem);
                } else {
                    final Context context2 = this.context;
                    if (context2 == null) {
                        c7.j0_2.r0("context");
                        throw null;
                    }
                    final b7.s_2 dataSourceFactory = new b7.s_2(context2, (Object) null);
                    final h5.j_2 extractorsFactory = new h5.j_2();
                    final n0.a_2 extractorFactory = new n0.a_2(extractorsFactory, 22);
                    final g5.i_2 drmProvider = new g5.i_2();
                    final ag.a_2 errorPolicy = new ag.a_2();
                    mediaItem.x.getClass();
                    final g5.t_2 drmSessionManager = drmProvider.b(mediaItem);
                    mediaSource = new e6.u0_2(mediaItem, dataSourceFactory, extractorFactory, drmSessionManager,
                            errorPolicy, 1048576);
                }
                player.Y();
                final c5.h0_2 playerImpl = player.b;
                playerImpl.t0();
                playerImpl.t0();
                final List sources = Collections.singletonList(mediaSource);
                playerImpl.t0();
                playerImpl.m0(sources);
                playerImpl.b();
                final PlayerView videoPlayer = (PlayerView) binding.videoPlayer;
                videoPlayer.setPlayer(player);
                ((ImageView) videoPlayer.findViewById(R.id.exo_fullscreen_icon))
                        .setOnClickListener(new PlayerClickListener(this, player, binding, 0));
                break;
            }
            case "image": {
                ((RelativeLayout) binding.imageLay).setVisibility(0);
                final String imageUrl = "https://media.app-host.example" + child.getImageUrl();
                final Context context3 = this.context;
                if (context3 == null) {
                    c7.j0_2.r0("context");
                    throw null;
                }
                ((com.bumptech.glide.o_2) com.bumptech.glide.b_2.c(context3).b(context3).m(imageUrl)
                        .i(R.drawable.video_place_holder))
                        .v((AppCompatImageView) binding.image);
                ((RelativeLayout) binding.imageLay).setOnClickListener(new AdapterClickListener(this, 3, imageUrl));
                break;
            }
            case "text": {
                this.textPositions.add(Integer.valueOf(position));
                ((LinearLayout) binding.textsLay).setVisibility(0);
                final String fa = child.getFa();
                final Object faView = binding.faTxt;
                if (fa != null) {
                    final CustomTextView customTextView = (CustomTextView) faView;
                    final Spanned fromHtml = Html.fromHtml(child.getFa(), 63);
                    c7.j0_2.o(fromHtml, "fromHtml(...)");
                    customTextView.setText(hf.m_2.g1(fromHtml));
                    customTextView.setVisibility(this.showFa ? 0 : 8);
                }
                final String en = child.getEn();
                final Object enView = binding.enTxt;
                if (en != null) {
                    final TextView customTextView2 = (CustomTextView) enView;
                    final Spanned fromHtml2 = Html.fromHtml(child.getEn(), 63);
                    c7.j0_2.o(fromHtml2, "fromHtml(...)");
                    customTextView2.setText(hf.m_2.g1(fromHtml2));
                }
                final View root = binding.getRoot();
                final Context context4 = this.context;
                if (context4 == null) {
                    c7.j0_2.r0("context");
                    throw null;
                }
                root.setBackgroundColor(context4.getResources().getColor(
                        this.selectedPosition == position ? R.color.grey1 : android.R.color.transparent));
                ((CustomTextView) faView).setSelected(this.selectedPosition == position);
                ((CustomTextView) enView).setSelected(this.selectedPosition == position);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final f1_2 f(final RecyclerView recyclerView, final int n) {
        c7.j0_2.q(recyclerView, "parent");
        final Context c = recyclerView.getContext();
        c7.j0_2.o(c, "getContext(...)");
        this.context = c;
        final View inflate = LayoutInflater.from(c).inflate(R.layout.child_exercise_parts_list_layout, recyclerView, false);
        int missingId = R.id.PECLL_EnTxt;
        final CustomTextView enTxt = (CustomTextView) b9.a_2.k(inflate, R.id.PECLL_EnTxt);
        if (enTxt != null) {
            missingId = R.id.PECLL_FaTxt;
            final CustomTextView faTxt = (CustomTextView) b9.a_2.k(inflate, R.id.PECLL_FaTxt);
            if (faTxt != null) {
                missingId = R.id.PECLL_Image;
                final AppCompatImageView image = (AppCompatImageView) b9.a_2.k(inflate, R.id.PECLL_Image);
                if (image != null) {
                    missingId = R.id.PECLL_ImageLay;
                    final RelativeLayout imageLay = (RelativeLayout) b9.a_2.k(inflate, R.id.PECLL_ImageLay);
                    if (imageLay != null) {
                        missingId = R.id.PECLL_TextsLay;
                        final LinearLayout textsLay = (LinearLayout) b9.a_2.k(inflate, R.id.PECLL_TextsLay);
                        if (textsLay != null) {
                            missingId = R.id.PECLL_VideoLay;
                            final RelativeLayout videoLay = (RelativeLayout) b9.a_2.k(inflate, R.id.PECLL_VideoLay);
                            if (videoLay != null) {
                                missingId = R.id.PECLL_VideoPlayer;
                                final PlayerView playerView = (PlayerView) b9.a_2.k(inflate, R.id.PECLL_VideoPlayer);
                                if (playerView != null) {
                                    missingId = R.id.PECLL_VideoPlayerCard;
                                    final CardView cardView = (CardView) b9.a_2.k(inflate, R.id.PECLL_VideoPlayerCard);
                                    if (cardView != null) {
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
    public final void g(final RecyclerView recyclerView) {
        c7.j0_2.q(recyclerView, "recyclerView");
        for (final m2_2 player : (ArrayList<m2_2>) this.players) {
            player.a();
        }
    }
}
