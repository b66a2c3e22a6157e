package app.velroria.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.velroria.Velroria.R;
import app.velroria.Velroria.helpers.downloadutils.DownloadView;
import app.velroria.Velroria.model.ChatReceiveModel;
import app.velroria.Velroria.model.CountryModel;
import app.velroria.Velroria.model.HelpModel;
import app.velroria.Velroria.model.NewsModel;
import app.velroria.Velroria.model.SplashModel;
import app.velroria.Velroria.model.book.BookModel;
import app.velroria.Velroria.model.course.CourseModel;
import app.velroria.Velroria.model.lesson.LessonModel;
import app.velroria.Velroria.model.mainApp.MainAppModel;
import app.velroria.Velroria.model.session.SessionModel;
import app.velroria.Velroria.view.ChatActivity;
import app.velroria.Velroria.view.LoginActivity;
import app.velroria.Velroria.view.MainActivity;
import app.velroria.Velroria.view.lesson.LessonActivity;
import app.velroria.Velroria.viewModel.BooksViewModel;
import app.velroria.Velroria.viewModel.LessonViewModel;
import app.velroria.Velroria.viewModel.OtherViewModel;
import app.velroria.Velroria.viewModel.SupportViewModel;

import bindings.CheckoutDialogBinding;
import bindings.FragmentBooksBinding;
import bindings.PhoneInputBinding;
import c7.j0_2;
import cache.MediaCache;
import checkout.CheckOutBookDialog;
import checkout.VideoPlayerFragment;
import course.CourseClickListener;
import app.velroria.dao.DownloadDao;
import app.velroria.downloadmanager.DownloadManager;
import flashcard.LessonIntroFragment;
import app.velroria.fragment.NewsDataFragment;
import app.velroria.fragment.NewsFragment;
import app.velroria.listeners.BooksFragment;
import app.velroria.listeners.ChildExerciseFragment;
import app.velroria.listeners.DialogNavigator;
import app.velroria.listeners.LoginActivityHolder;
import media.FullscreenVideoDialog;
import common.MediaDownloadCoroutine;
import network.NetworkUtils;
import profile.SocialNetworkFragment;
import repository.SupportRepository;
import app.support.DocumentType;
import support.MediaKind;
import app.support.MediaType;
import support.ResponseType;
import support.ScreenTag;
import app.velroria.sync.SyncUtils;
import app.velroria.tasks.MarkContentSeenJob;
import app.velroria.tasks.MarkLessonSeenJob;
import app.velroria.tasks.MediaByteArrayCallback;
import app.velroria.tasks.NewsSeenMarker;
import text.StringUtils;
import util.CursorUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;

// Shared click listener; kind selects which handler runs for the given target and payload.
public final class ClickListenerSwitch implements View.OnClickListener {

    public final int kind;
    public final Object payload;
    public final Object target;

    public ClickListenerSwitch(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                ListItemAdapter adapter = (ListItemAdapter) target;
                BookModel bookModel = (BookModel) payload;
                j0_2.q(adapter, "this$0");
                j0_2.q(bookModel, "$item");
                BooksFragment booksFragment = (BooksFragment) adapter.source;
                booksFragment.getClass();
                Log.d("BooksFragment", "onSelectedBook : " + bookModel);
                booksFragment.selectedBook = bookModel;
                String imagePath = bookModel.getImagePath();
                if (imagePath != null && imagePath.length() > 0) {
                    MainActivity mainActivity = booksFragment.mActivity;
                    if (mainActivity == null) {
                        j0_2.r0("mActivity");
                        throw null;
                    }
                    RequestBuilder requestBuilder = (RequestBuilder) Glide.c(mainActivity).c(mainActivity).m("https://media-host.example".concat(imagePath)).i(R.drawable.video_place_holder);
                    FragmentBooksBinding bookBinding = booksFragment.binding;
                    if (bookBinding == null) {
                        j0_2.r0("binding");
                        throw null;
                    }
                    requestBuilder.into((ImageView) bookBinding.bookImage);
                }
                FragmentBooksBinding bookBinding2 = booksFragment.binding;
                if (bookBinding2 == null) {
                    j0_2.r0("binding");
                    throw null;
                }
                ((TextView) bookBinding2.bookTitle).setText(bookModel.getTitle());
                FragmentBooksBinding bookBinding3 = booksFragment.binding;
                if (bookBinding3 == null) {
                    j0_2.r0("binding");
                    throw null;
                }
                String grade = SyncUtils.translateGrade(bookModel.getGrade());
                bookBinding3.bookGrade.setText(grade);
                Number titleRes = MediaKind.valueOf(bookModel.getMediaType()).titleRes;
                if (titleRes != null) {
                    int resId = titleRes.intValue();
                    FragmentBooksBinding bookBinding4 = booksFragment.binding;
                    if (bookBinding4 == null) {
                        j0_2.r0("binding");
                        throw null;
                    }
                    String mediaTypeText = booksFragment.X().getString(resId);
                    bookBinding4.bookMediaType.setText(mediaTypeText);
                }
                booksFragment.getViewModel().loadBook(bookModel.getId());
                return;
            case 1:
                ImageView imageView = (ImageView) target;
                ChatReceiveModel chatReceiveModel = (ChatReceiveModel) payload;
                j0_2.q(imageView, "$this_apply");
                j0_2.q(chatReceiveModel, "$msg");
                Context context = imageView.getContext();
                j0_2.o(context, "getContext(...)");
                Uri uri = Uri.parse("https://media-host.example" + chatReceiveModel.getImagePath());
                j0_2.o(uri, "parse(...)");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setDataAndType(uri, "image/*");
                context.startActivity(intent);
                return;
            case 2:
                ChatAdapter chatAdapter = (ChatAdapter) target;
                String uri2 = (String) payload;
                j0_2.q(chatAdapter, "this$0");
                j0_2.q(uri2, "$path");
                ChatActivity chatActivity = (ChatActivity) chatAdapter.callBack;
                chatActivity.getClass();
                SupportViewModel viewModel = chatActivity.getViewModel();
                DocumentType documentType = DocumentType.Pdf;
                viewModel.loading.g(Boolean.TRUE);
                SupportRepository repository = viewModel.repository;
                repository.getClass();
                String requestUrl = "https://media-host.example".concat(uri2);
                repository.api.getFile(requestUrl).enqueue(new MediaByteArrayCallback(viewModel, documentType, 3));
                return;
            case 3:
                ChildExercisePartAdapter childExercisePartAdapter = (ChildExercisePartAdapter) target;
                String uri3 = (String) payload;
                j0_2.q(childExercisePartAdapter, "this$0");
                j0_2.q(uri3, "$uri");
                ((ChildExerciseFragment) childExercisePartAdapter.listener).openImage(uri3);
                return;
            case 4:
                ListItemAdapter adapter3 = (ListItemAdapter) target;
                CountryModel countryModel = (CountryModel) payload;
                j0_2.q(adapter3, "this$0");
                j0_2.q(countryModel, "$country");
                LoginActivityHolder loginActivityHolder = (LoginActivityHolder) adapter3.callback;
                loginActivityHolder.getClass();
                LoginActivity loginActivity = loginActivityHolder.activity;
                loginActivity.cacheCountry = countryModel;
                loginActivity.selectDefaultCountry();
                DownloadDao downloadDao = loginActivity.binding;
                if (downloadDao == null) {
                    j0_2.r0("binding");
                    throw null;
                }
                ((AppCompatEditText) ((PhoneInputBinding) downloadDao.phoneLayout).phoneInput).setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(j0_2.e(countryModel.getCode(), "IR") ? 10 : 10000)});
                BottomSheetBehavior bottomSheetBehavior = loginActivity.bottomSheetBehavior;
                if (bottomSheetBehavior == null) {
                    j0_2.r0("mBottomSheetBehavior");
                    throw null;
                }
                if (bottomSheetBehavior.L != 4) {
                    bottomSheetBehavior.F(4);
                    return;
                }
                return;
            case 5:
                SwitchMaps switchMaps = (SwitchMaps) target;
                HelpModel helpModel = (HelpModel) payload;
                j0_2.q(switchMaps, "this$0");
                j0_2.q(helpModel, "$item");
                MainActivity mainActivity2 = (MainActivity) switchMaps.listener;
                int playerState = VideoPlayerFragment.DEFAULT_STATE;
                mainActivity2.showDialog(CursorUtil.newPlayerFragment("https://media-host.example" + helpModel.getVideoUrl(), false));
                return;
            case 6:
                SwitchMaps switchMaps2 = (SwitchMaps) target;
                CourseModel courseModel = (CourseModel) payload;
                j0_2.q(switchMaps2, "this$0");
                j0_2.q(courseModel, "$course");
                ((CourseClickListener) switchMaps2.listener).onCourseClicked(courseModel, 0);
                return;
            case 7:
                NewsAdapter adapter4 = (NewsAdapter) target;
                NewsModel item = (NewsModel) payload;
                j0_2.q(adapter4, "this$0");
                j0_2.q(item, "$item");
                NewsFragment newsFragment = (NewsFragment) adapter4.listener;
                newsFragment.getClass();
                Log.d("NewsMainFragment", "onSelectedItem: " + item);
                boolean playVideo = false;
                if (item.isVideoMessage()) {
                    String videoPath = item.getVideoPath();
                    if (videoPath != null && videoPath.length() != 0) {
                        playVideo = true;
                    }
                }
                if (playVideo) {
                    OtherViewModel viewModel2 = newsFragment.getViewModel();
                    String id = item.getId();
                    j0_2.q(id, "id");
                    z0.a_2.y(wa.c_2.d(viewModel2), if_.d0_2.b, 0, new NewsSeenMarker(viewModel2, id, true, null), 2);
                    MainActivity mainActivity3 = newsFragment.activity;
                    if (mainActivity3 == null) {
                        j0_2.r0("mActivity");
                        throw null;
                    }
                    String url = "https://media-host.example" + item.getVideoPath();
                    j0_2.q(url, "url");
                    VideoPlayerFragment videoPlayerFragment = new VideoPlayerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("playerRequestedFromPopUpActivity", false);
                    bundle.putString("playerFragmentUrl", url);
                    bundle.putLong("playerFragmentPosition", 0L);
                    videoPlayerFragment.A0(bundle);
                    mainActivity3.showDialog(videoPlayerFragment);
                    return;
                }
                OtherViewModel viewModel3 = newsFragment.getViewModel();
                String id2 = item.getId();
                j0_2.q(id2, "id");
                z0.a_2.y(wa.c_2.d(viewModel3), if_.d0_2.b, 0, new NewsSeenMarker(viewModel3, id2, false, null), 2);
                MainActivity mainActivity4 = newsFragment.activity;
                if (mainActivity4 == null) {
                    j0_2.r0("mActivity");
                    throw null;
                }
                NewsDataFragment newsDataFragment = new NewsDataFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("NewsDataPref", item);
                newsDataFragment.A0(bundle2);
                mainActivity4.replaceFragment(newsDataFragment, ScreenTag.NewsData);
                return;
            case 8:
                SwitchMaps switchMaps3 = (SwitchMaps) target;
                SessionModel sessionModel = (SessionModel) payload;
                j0_2.q(switchMaps3, "this$0");
                j0_2.q(sessionModel, "$item");
                BooksFragment sessionBooksFragment = (BooksFragment) ((SessionClickListener) switchMaps3.listener);
                sessionBooksFragment.getClass();
                MainActivity mainActivity5 = sessionBooksFragment.mActivity;
                if (mainActivity5 == null) {
                    j0_2.r0("mActivity");
                    throw null;
                }
                BookModel bookModel2 = sessionBooksFragment.selectedBook;
                j0_2.l(bookModel2);
                mainActivity5.showDialogFragment(new CheckOutBookDialog(mainActivity5, sessionModel, bookModel2, sessionBooksFragment.getViewModel(), new DialogNavigator(sessionBooksFragment)));
                return;
            case 9:
                DownloadView downloadView = (DownloadView) target;
                uc.e_2 action = (uc.e_2) payload;
                int downloadViewState = DownloadView.DEFAULT_STATE;
                j0_2.q(downloadView, "this$0");
                j0_2.q(action, "$action");
                if (downloadView.indeterminate) {
                    if (downloadView.hasProgress) {
                        downloadView.showIndeterminate();
                    } else {
                        downloadView.showProcessing();
                    }
                    boolean toggled = !downloadView.hasProgress;
                    downloadView.hasProgress = toggled;
                    action.invoke(!toggled);
                }
                return;
            case 10:
                MainAppModel mainAppModel = (MainAppModel) target;
                BooksFragment mainBooksFragment = (BooksFragment) payload;
                int booksState = BooksFragment.DEFAULT_STATE;
                j0_2.q(mainAppModel, "$data");
                j0_2.q(mainBooksFragment, "this$0");
                String videoMediaUrl = StringUtils.concat("https://media-host.example", mainAppModel.getVideoUrl());
                MainActivity mainActivity6 = mainBooksFragment.mActivity;
                if (mainActivity6 == null) {
                    j0_2.r0("mActivity");
                    throw null;
                }
                MediaType mediaType = MediaType.Video;
                if (MediaCache.isCached(mainActivity6, mainAppModel.getVideoUrl(), mediaType)) {
                    MainActivity mainActivity7 = mainBooksFragment.mActivity;
                    if (mainActivity7 == null) {
                        j0_2.r0("mActivity");
                        throw null;
                    }
                    File cachedFile = MediaCache.getCachedFile(mainActivity7, mainAppModel.getVideoUrl(), mediaType);
                    String path = cachedFile.getPath();
                    j0_2.o(path, "getPath(...)");
                    videoMediaUrl = path;
                } else {
                    MainActivity mainActivity8 = mainBooksFragment.mActivity;
                    if (mainActivity8 == null) {
                        j0_2.r0("mActivity");
                        throw null;
                    }
                    if (!NetworkUtils.isNetworkAvailable(mainActivity8)) {
                        MainActivity mainActivity9 = mainBooksFragment.mActivity;
                        if (mainActivity9 == null) {
                            j0_2.r0("mActivity");
                            throw null;
                        }
                        String string = mainBooksFragment.X().getString(R.string.NetworkNotAvailable);
                        j0_2.o(string, "getString(...)");
                        Toast.makeText(mainActivity9, string, 0).show();
                        return;
                    }
                    DownloadManager downloadManager = mainBooksFragment.downloadManager;
                    if (downloadManager == null) {
                        j0_2.r0("downloadManager");
                        throw null;
                    }
                    String mainTitle = mainAppModel.getMainTitle();
                    j0_2.q(videoMediaUrl, "mediaUrl");
                    j0_2.q(mainTitle, "downloadTitle");
                    z0.a_2.y(j0_2.c(if_.d0_2.b), null, 0, new MediaDownloadCoroutine(mainTitle, mediaType, videoMediaUrl, downloadManager, null), 3);
                }
                MainActivity mainActivity10 = mainBooksFragment.mActivity;
                if (mainActivity10 == null) {
                    j0_2.r0("mActivity");
                    throw null;
                }
                MainActivity.setHeaderImageDefaults(mainActivity10, mainActivity10.resolveAttr(R.attr.home_play_icon_played), ImageView.ScaleType.FIT_XY, 12);
                MainActivity mainActivity11 = mainBooksFragment.mActivity;
                if (mainActivity11 == null) {
                    j0_2.r0("mActivity");
                    throw null;
                }
                VideoPlayerFragment videoPlayerFragment2 = new VideoPlayerFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putBoolean("playerRequestedFromPopUpActivity", false);
                bundle3.putString("playerFragmentUrl", videoMediaUrl);
                bundle3.putLong("playerFragmentPosition", 0L);
                videoPlayerFragment2.A0(bundle3);
                mainActivity11.showDialog(videoPlayerFragment2);
                BooksViewModel viewModel4 = mainBooksFragment.getViewModel();
                String id3 = mainAppModel.getId();
                ResponseType responseType = ResponseType.MainApp;
                j0_2.q(id3, "id");
                z0.a_2.y(wa.c_2.d(viewModel4), if_.d0_2.b, 0, new MarkContentSeenJob(viewModel4, id3, responseType, null), 2);
                return;
            case 11:
                ChildExerciseFragment exerciseFragment = (ChildExerciseFragment) target;
                String uri4 = (String) payload;
                int exerciseIndex = ChildExerciseFragment.DEFAULT_INDEX;
                j0_2.q(exerciseFragment, "this$0");
                j0_2.q(uri4, "$uri");
                exerciseFragment.openImage(uri4);
                return;
            case 12:
                Activity activity = (Activity) target;
                String downloadUrl = (String) payload;
                j0_2.q(activity, "$activity");
                j0_2.q(downloadUrl, "$downloadUrl");
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse(downloadUrl));
                activity.startActivity(intent2);
                return;
            case 13:
                LessonIntroFragment lessonFragment = (LessonIntroFragment) target;
                LessonModel lessonModel = (LessonModel) payload;
                int lessonState = LessonIntroFragment.DEFAULT_STATE;
                j0_2.q(lessonFragment, "this$0");
                j0_2.q(lessonModel, "$lesson");
                String lessonVideoCacheKey = lessonModel.getVideoUrl();
                String lessonVideoUrl = StringUtils.concat("https://media-host.example", lessonModel.getVideoUrl());
                LessonActivity lessonActivity = lessonFragment.mActivity;
                if (lessonActivity == null) {
                    j0_2.r0("mActivity");
                    throw null;
                }
                MediaType mediaType2 = MediaType.Video;
                // A cached copy is played from disk; otherwise the video streams and needs the network.
                if (MediaCache.isCached(lessonActivity, lessonVideoCacheKey, mediaType2)) {
                    LessonActivity lessonActivity2 = lessonFragment.mActivity;
                    if (lessonActivity2 == null) {
                        j0_2.r0("mActivity");
                        throw null;
                    }
                    File cachedLessonVideo = MediaCache.getCachedFile(lessonActivity2, lessonVideoCacheKey, mediaType2);
                    lessonVideoUrl = cachedLessonVideo.getPath();
                    j0_2.o(lessonVideoUrl, "getPath(...)");
                } else {
                    LessonActivity lessonActivity3 = lessonFragment.mActivity;
                    if (lessonActivity3 == null) {
                        j0_2.r0("mActivity");
                        throw null;
                    }
                    if (!NetworkUtils.isNetworkAvailable(lessonActivity3)) {
                        CheckoutDialogBinding lessonBinding = lessonFragment.binding;
                        if (lessonBinding == null) {
                            j0_2.r0("binding");
                            throw null;
                        }
                        a7.l_2 controller = ((PlayerView) lessonBinding.lessonInitialVideoView).F;
                        if (controller != null) {
                            controller.c();
                        }
                        CheckoutDialogBinding lessonBinding2 = lessonFragment.binding;
                        if (lessonBinding2 == null) {
                            j0_2.r0("binding");
                            throw null;
                        }
                        ((ImageButton) lessonBinding2.playButton).setVisibility(0);
                        LessonActivity lessonActivity4 = lessonFragment.mActivity;
                        if (lessonActivity4 == null) {
                            j0_2.r0("mActivity");
                            throw null;
                        }
                        String string2 = lessonFragment.X().getString(R.string.NetworkNotAvailable);
                        j0_2.o(string2, "getString(...)");
                        Toast.makeText(lessonActivity4, string2, 0).show();
                        return;
                    }
                }
                LessonViewModel viewModel5 = lessonFragment.getViewModel();
                String id4 = lessonModel.getId();
                j0_2.q(id4, "id");
                z0.a_2.y(wa.c_2.d(viewModel5), if_.d0_2.b, 0, new MarkLessonSeenJob(viewModel5, id4, null), 2);
                CheckoutDialogBinding lessonBinding3 = lessonFragment.binding;
                if (lessonBinding3 == null) {
                    j0_2.r0("binding");
                    throw null;
                }
                ((PlayerView) lessonBinding3.lessonInitialVideoView).setVisibility(0);
                CheckoutDialogBinding lessonBinding4 = lessonFragment.binding;
                if (lessonBinding4 == null) {
                    j0_2.r0("binding");
                    throw null;
                }
                ((ImageButton) lessonBinding4.playButton).setVisibility(8);
                CheckoutDialogBinding lessonBinding5 = lessonFragment.binding;
                if (lessonBinding5 == null) {
                    j0_2.r0("binding");
                    throw null;
                }
                ((ImageView) lessonBinding5.thumbnailImage).setVisibility(8);
                androidx.fragment.app.b0_2 hostActivity = lessonFragment.w0();
                c5.t_2 playerBuilder = new c5.t_2(hostActivity);
                j7.a_2.n(!playerBuilder.t);
                playerBuilder.t = true;
                c5.h0_2 exoPlayer = new c5.h0_2(playerBuilder, null);
                exoPlayer.l.a(lessonFragment);
                c7.g_2 it = new c7.g_2();
                d5.u_2 analyticsCollector = (d5.u_2) exoPlayer.r;
                analyticsCollector.getClass();
                analyticsCollector.B.a(it);
                exoPlayer.d(false);
                CheckoutDialogBinding lessonBinding6 = lessonFragment.binding;
                if (lessonBinding6 == null) {
                    j0_2.r0("binding");
                    throw null;
                }
                ((PlayerView) lessonBinding6.lessonInitialVideoView).setPlayer(exoPlayer);
                CheckoutDialogBinding lessonBinding7 = lessonFragment.binding;
                if (lessonBinding7 == null) {
                    j0_2.r0("binding");
                    throw null;
                }
                ((PlayerView) lessonBinding7.lessonInitialVideoView).setControllerAutoShow(true);
                l2.h_2 mediaItemBuilder = new l2.h_2();
                mediaItemBuilder.b = lessonVideoUrl == null ? null : Uri.parse(lessonVideoUrl);
                mediaItemBuilder.c = "video";
                exoPlayer.g(x8.o0_2.s(mediaItemBuilder.a()));
                exoPlayer.b();
                exoPlayer.d(true);
                CheckoutDialogBinding lessonBinding8 = lessonFragment.binding;
                if (lessonBinding8 == null) {
                    j0_2.r0("binding");
                    throw null;
                }
                View fullscreenIcon = ((PlayerView) lessonBinding8.lessonInitialVideoView).findViewById(R.id.exo_fullscreen_icon);
                ((ImageButton) fullscreenIcon).setOnClickListener(new ClickListenerSwitch(lessonFragment, 14, exoPlayer));
                lessonFragment.player = exoPlayer;
                return;
            case 14:
                LessonIntroFragment fullscreenFragment = (LessonIntroFragment) target;
                c5.u_2 player = (c5.u_2) payload;
                int fullscreenState = LessonIntroFragment.DEFAULT_STATE;
                j0_2.q(fullscreenFragment, "this$0");
                j0_2.q(player, "$this_apply");
                androidx.fragment.app.b0_2 hostActivity2 = fullscreenFragment.w0();
                CheckoutDialogBinding lessonBinding9 = fullscreenFragment.binding;
                if (lessonBinding9 == null) {
                    j0_2.r0("binding");
                    throw null;
                }
                PlayerView playerView = (PlayerView) lessonBinding9.lessonInitialVideoView;
                j0_2.o(playerView, "lessonInitialVideoView");
                new FullscreenVideoDialog(hostActivity2, player, playerView).show();
                return;
            case 15:
                SocialNetworkFragment socialFragment = (SocialNetworkFragment) target;
                SplashModel socialNetworkData = (SplashModel) payload;
                int socialState = SocialNetworkFragment.DEFAULT_STATE;
                j0_2.q(socialFragment, "this$0");
                Activity activity2 = socialFragment.mActivity;
                if (activity2 == null) {
                    j0_2.r0("mActivity");
                    throw null;
                }
                String directLink = socialNetworkData.getDirectLink();
                j0_2.q(directLink, "url");
                Intent viewIntent = new Intent("android.intent.action.VIEW");
                viewIntent.setData(Uri.parse(directLink));
                activity2.startActivity(viewIntent);
                return;
            default:
                s8.k_2 bottomBar = (s8.n_2) target;
                View.OnClickListener listener = (View.OnClickListener) payload;
                int[] styleAttrs = s8.n_2.B;
                bottomBar.getClass();
                listener.onClick(view);
                bottomBar.a(1);
                return;
        }
    }
}
