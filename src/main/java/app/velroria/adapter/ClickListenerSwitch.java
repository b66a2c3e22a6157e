/*
 * Routes clicks from many screens through one listener. The constructor stores a target, an
 * integer kind and a payload, and onClick casts the target and payload to the types that kind
 * expects before running its branch. Many branches build a media URL by putting the media host in
 * front of a relative path. Before playing, the two video branches look in a local media cache,
 * and several branches start coroutine jobs that mark content as seen. Kind 13 attaches a new
 * instance with kind 14 to the player's fullscreen button, so that handler only exists after a
 * lesson video has been set up.
 */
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
import android.widget.Toast;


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

import bindings.LessonIntroVideoBinding;
import bindings.FragmentBooksBinding;
import kotlin.jvm.internal.Intrinsics;
import cache.MediaCache;
import checkout.CheckOutBookDialog;
import checkout.VideoPlayerFragment;
import course.CourseClickListener;
import databinding.LoginActivityBinding;
import app.velroria.downloadmanager.DownloadManager;
import flashcard.LessonIntroFragment;
import app.velroria.fragment.NewsDataFragment;
import app.velroria.fragment.NewsFragment;
import app.velroria.listeners.BooksFragment;
import app.velroria.listeners.ChildExerciseFragment;
import app.velroria.listeners.DialogNavigator;
import app.velroria.listeners.LoginActivityHolder;
import common.FullscreenVideoDialog;
import common.MediaDownloadCoroutine;
import network.NetworkUtils;
import profile.UpdateFragment;
import app.velroria.repository.SupportRepository;
import app.support.DocumentType;
import support.MediaKind;
import app.support.MediaType;
import support.ResponseType;
import navigation.FragmentType;
import app.velroria.sync.SyncUtils;
import app.velroria.tasks.MarkContentSeenJob;
import app.velroria.tasks.MarkLessonSeenJob;
import app.velroria.tasks.MediaByteArrayCallback;
import app.velroria.tasks.NewsSeenMarker;
import kotlinx.coroutines.BuildersKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.util.Collections;

import androidx.lifecycle.ViewModelKt;

import com.google.android.exoplayer2.ExoPlayer;

import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.material.snackbar.Snackbar;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

// Shared click listener; kind selects which handler runs for the given target and payload.
public final class ClickListenerSwitch implements View.OnClickListener {

    /**
     * Chooses the onClick branch: values 0 to 15 each have their own case, and every other value
     * falls to the default Snackbar branch.
     */
    public final int kind;
    /**
     * The object passed along to the branch. Its required type depends on kind, so a wrong pairing
     * only fails with a ClassCastException when the view is clicked, not when the listener is
     * built.
     */
    public final Object payload;
    /**
     * The object the branch acts on, such as an adapter, fragment, activity, view or data model.
     * Kind 10 swaps the roles, with the model here and the fragment in payload.
     */
    public final Object target;

    /**
     * Stores the three values without checking them. The constructor order is target, kind,
     * payload; whether they match in type is only found out when onClick casts them.
     */
    public ClickListenerSwitch(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case ends in return, so no branch ever falls through into the next one.
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                ListItemAdapter adapter = (ListItemAdapter) target;
                BookModel bookModel = (BookModel) payload;
                // These Kotlin checks throw on a null adapter or book before any view is touched.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(bookModel, "$item");
                // The adapter's source is cast to BooksFragment, so this kind only works with an
                // adapter whose source is that fragment.
                BooksFragment booksFragment = (BooksFragment) adapter.source;
                booksFragment.getClass();
                Log.d("BooksFragment", "onSelectedBook : " + bookModel);
                // Kind 8 reads this selection later, when a session is picked, and asserts that it
                // is not null.
                booksFragment.selectedBook = bookModel;
                String imagePath = bookModel.getImagePath();
                // If the image path is null or empty, the image load is skipped and the image view
                // keeps whatever it showed before. The title, grade and media type below are still
                // updated.
                if (imagePath != null && imagePath.length() > 0) {
                    MainActivity mainActivity = booksFragment.mActivity;
                    if (mainActivity == null) {
                        // Throws if the fragment's activity was never assigned, so the throw null
                        // after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                    // The relative path is appended to the media host and passed through
                    // ServerOverride.rewrite before Glide loads it. For example, a path of
                    // /img/b1.jpg becomes the host followed by /img/b1.jpg. A video placeholder
                    // shows until the load finishes.
                    RequestBuilder requestBuilder = Glide.with(mainActivity).load(common.ServerOverride.rewrite("https://media-host.example".concat(imagePath))).placeholder(R.drawable.video_place_holder);
                    FragmentBooksBinding bookBinding = booksFragment.binding;
                    if (bookBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    requestBuilder.into(bookBinding.bookImage);
                }
                // The binding is checked again here because the title, grade and type labels are
                // filled in even when the image branch above was skipped.
                FragmentBooksBinding bookBinding2 = booksFragment.binding;
                if (bookBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                bookBinding2.bookTitle.setText(bookModel.getTitle());
                String grade = SyncUtils.translateGrade(bookModel.getGrade());
                bookBinding2.bookGrade.setText(grade);
                // MediaKind.valueOf looks the constant up from the book's media type string. When
                // that constant has a null titleRes, the media type label is left unchanged.
                Number titleRes = MediaKind.valueOf(bookModel.getMediaType()).titleRes;
                if (titleRes != null) {
                    int resId = titleRes.intValue();
                    String mediaTypeText = booksFragment.requireContext().getString(resId);
                    bookBinding2.bookMediaType.setText(mediaTypeText);
                }
                // The book is loaded through the view model last, after the header views already
                // show the selection.
                booksFragment.getViewModel().loadBook(bookModel.getId());
                return;
            case 1:
                ImageView imageView = (ImageView) target;
                ChatReceiveModel chatReceiveModel = (ChatReceiveModel) payload;
                Intrinsics.checkNotNullParameter(imageView, "$this_apply");
                Intrinsics.checkNotNullParameter(chatReceiveModel, "$msg");
                // The image view's own context starts the viewer, so this branch needs no activity
                // reference.
                Context context = imageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // The image path is appended to the media host and opened with an implicit
                // ACTION_VIEW intent of type image. If no installed app can handle it,
                // startActivity throws ActivityNotFoundException.
                Uri uri = Uri.parse("https://media-host.example" + chatReceiveModel.getImagePath());
                Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "image/*");
                context.startActivity(intent);
                return;
            case 2:
                ChatAdapter chatAdapter = (ChatAdapter) target;
                String uri2 = (String) payload;
                Intrinsics.checkNotNullParameter(chatAdapter, "this$0");
                Intrinsics.checkNotNullParameter(uri2, "$path");
                // The adapter's callback is cast to ChatActivity. The file is fetched through that
                // activity's SupportViewModel rather than opened directly.
                ChatActivity chatActivity = (ChatActivity) chatAdapter.callBack;
                chatActivity.getClass();
                SupportViewModel viewModel = chatActivity.getViewModel();
                DocumentType documentType = DocumentType.Pdf;
                // The loading flag is set before the request is enqueued; nothing in this branch
                // clears it again.
                viewModel.loading.setValue(Boolean.TRUE);
                SupportRepository repository = viewModel.repository;
                repository.getClass();
                String requestUrl = "https://media-host.example".concat(uri2);
                // enqueue sends the request off the calling thread. MediaByteArrayCallback is
                // given the view model, the Pdf document type and the constant 3.
                repository.api.getFile(requestUrl).enqueue(new MediaByteArrayCallback(viewModel, documentType, 3));
                return;
            case 3:
                ChildExercisePartAdapter childExercisePartAdapter = (ChildExercisePartAdapter) target;
                String uri3 = (String) payload;
                Intrinsics.checkNotNullParameter(childExercisePartAdapter, "this$0");
                Intrinsics.checkNotNullParameter(uri3, "$uri");
                ((ChildExerciseFragment) childExercisePartAdapter.listener).openImage(uri3);
                return;
            case 4:
                ListItemAdapter adapter3 = (ListItemAdapter) target;
                CountryModel countryModel = (CountryModel) payload;
                Intrinsics.checkNotNullParameter(adapter3, "this$0");
                Intrinsics.checkNotNullParameter(countryModel, "$country");
                // The country choice reaches the login activity through the adapter's callback
                // holder.
                LoginActivityHolder loginActivityHolder = (LoginActivityHolder) adapter3.callback;
                loginActivityHolder.getClass();
                LoginActivity loginActivity = loginActivityHolder.activity;
                // The country is stored before selectDefaultCountry runs, so that call already
                // sees the new choice.
                loginActivity.cacheCountry = countryModel;
                loginActivity.selectDefaultCountry();
                LoginActivityBinding loginBinding = loginActivity.binding;
                if (loginBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Limits the phone field to 10 characters when the country code equals IR, and to
                // 10000 for any other code. For example, IR allows 10 characters and DE allows
                // 10000. areEqual is null-safe, so a null code takes the 10000 branch.
                loginBinding.phoneLayout.phoneInput.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(Intrinsics.areEqual(countryModel.getCode(), "IR") ? 10 : 10000)});
                BottomSheetBehavior bottomSheetBehavior = loginActivity.bottomSheetBehavior;
                if (bottomSheetBehavior == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBottomSheetBehavior");
                    throw null;
                }
                // The sheet is collapsed only when it is in some other state. A sheet that is
                // already collapsed is left alone, and both paths end the click.
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    return;
                }
                return;
            case 5:
                SwitchMaps switchMaps = (SwitchMaps) target;
                HelpModel helpModel = (HelpModel) payload;
                Intrinsics.checkNotNullParameter(switchMaps, "this$0");
                Intrinsics.checkNotNullParameter(helpModel, "$item");
                // The listener is cast to MainActivity, which shows a video dialog for the
                // host-prefixed help video URL with the boolean false.
                MainActivity mainActivity2 = (MainActivity) switchMaps.listener;
                mainActivity2.showDialog(VideoPlayerFragment.createVideoDialog("https://media-host.example" + helpModel.getVideoUrl(), false));
                return;
            case 6:
                SwitchMaps switchMaps2 = (SwitchMaps) target;
                CourseModel courseModel = (CourseModel) payload;
                Intrinsics.checkNotNullParameter(switchMaps2, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$course");
                ((CourseClickListener) switchMaps2.listener).onCourseClicked(courseModel, 0);
                return;
            case 7:
                NewsAdapter adapter4 = (NewsAdapter) target;
                NewsModel item = (NewsModel) payload;
                Intrinsics.checkNotNullParameter(adapter4, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                NewsFragment newsFragment = (NewsFragment) adapter4.listener;
                newsFragment.getClass();
                Log.d("NewsMainFragment", "onSelectedItem: " + item);
                // An item plays as a video only when it is flagged as a video message and its
                // video path is non-null and non-empty. Every other item opens the detail screen,
                // including a video message with an empty path.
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
                    Intrinsics.checkNotNullParameter(id, "id");
                    // The seen marker runs on the IO dispatcher inside the view model's scope, so
                    // it does not block the click and is cancelled when the view model is cleared.
                    // The third argument is true here and false in the detail branch.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new NewsSeenMarker(viewModel2, id, true, null));
                    MainActivity mainActivity3 = newsFragment.mActivity;
                    if (mainActivity3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                    String url = "https://media-host.example" + item.getVideoPath();
                    Intrinsics.checkNotNullParameter(url, "url");
                    // These are the same three arguments kind 10 sets: the URL, a start position
                    // of 0, and the pop-up flag set to false.
                    VideoPlayerFragment videoPlayerFragment = new VideoPlayerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("playerRequestedFromPopUpActivity", false);
                    bundle.putString("playerFragmentUrl", url);
                    bundle.putLong("playerFragmentPosition", 0L);
                    videoPlayerFragment.setArguments(bundle);
                    mainActivity3.showDialog(videoPlayerFragment);
                    return;
                }
                OtherViewModel viewModel3 = newsFragment.getViewModel();
                String id2 = item.getId();
                Intrinsics.checkNotNullParameter(id2, "id");
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), Dispatchers.getIO(), CoroutineStart.DEFAULT, new NewsSeenMarker(viewModel3, id2, false, null));
                MainActivity mainActivity4 = newsFragment.mActivity;
                if (mainActivity4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                NewsDataFragment newsDataFragment = new NewsDataFragment();
                Bundle bundle2 = new Bundle();
                // The whole news item travels in the arguments as a Parcelable under the
                // NewsDataPref key.
                bundle2.putParcelable("NewsDataPref", item);
                newsDataFragment.setArguments(bundle2);
                // The current screen is replaced with the detail fragment, tagged as NewsData,
                // instead of opening a dialog as the video branch does.
                mainActivity4.replaceFragment(newsDataFragment, FragmentType.NewsData);
                return;
            case 8:
                SwitchMaps switchMaps3 = (SwitchMaps) target;
                SessionModel sessionModel = (SessionModel) payload;
                Intrinsics.checkNotNullParameter(switchMaps3, "this$0");
                Intrinsics.checkNotNullParameter(sessionModel, "$item");
                // A session click depends on the book chosen earlier through kind 0 in the same
                // BooksFragment. checkNotNull throws if no book has been selected yet.
                BooksFragment sessionBooksFragment = (BooksFragment) switchMaps3.listener;
                sessionBooksFragment.getClass();
                MainActivity mainActivity5 = sessionBooksFragment.mActivity;
                if (mainActivity5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                BookModel bookModel2 = sessionBooksFragment.selectedBook;
                Intrinsics.checkNotNull(bookModel2);
                // The checkout dialog gets the activity, the session, the selected book, the
                // fragment's view model and a DialogNavigator wrapped around the fragment.
                mainActivity5.showDialogFragment(new CheckOutBookDialog(mainActivity5, sessionModel, bookModel2, sessionBooksFragment.getViewModel(), new DialogNavigator(sessionBooksFragment)));
                return;
            case 9:
                DownloadView downloadView = (DownloadView) target;
                Function1 action = (Function1) payload;
                Intrinsics.checkNotNullParameter(downloadView, "this$0");
                Intrinsics.checkNotNullParameter(action, "$action");
                // Clicks do nothing unless the view is in indeterminate mode.
                if (downloadView.indeterminate) {
                    // hasProgress picks which state to show and is then flipped, and the action
                    // gets the value hasProgress had before the flip. For example, if hasProgress
                    // is true, showIndeterminate runs, hasProgress becomes false, and action is
                    // called with true.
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
                // Unlike most kinds, the target here is the data model and the payload is the
                // fragment.
                MainAppModel mainAppModel = (MainAppModel) target;
                BooksFragment mainBooksFragment = (BooksFragment) payload;
                Intrinsics.checkNotNullParameter(mainAppModel, "$data");
                Intrinsics.checkNotNullParameter(mainBooksFragment, "this$0");
                // Starts out as the remote URL and is replaced by a local file path when a cached
                // copy exists.
                String videoMediaUrl = "https://media-host.example" + mainAppModel.getVideoUrl();
                MainActivity mainActivity6 = mainBooksFragment.mActivity;
                if (mainActivity6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                MediaType mediaType = MediaType.Video;
                // The cache is keyed by the relative video URL, not by the host-prefixed URL.
                if (MediaCache.isCached(mainActivity6, mainAppModel.getVideoUrl(), mediaType)) {
                    File cachedFile = MediaCache.getCachedFile(mainActivity6, mainAppModel.getVideoUrl(), mediaType);
                    String path = cachedFile.getPath();
                    Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                    videoMediaUrl = path;
                } else {
                    // With no cached copy and no network, only a toast is shown. No player opens,
                    // the header is not changed and nothing is marked as seen.
                    if (!NetworkUtils.isNetworkAvailable(mainActivity6)) {
                        String string = mainBooksFragment.requireContext().getString(R.string.NetworkNotAvailable);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        Toast.makeText(mainActivity6, string, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    DownloadManager downloadManager = mainBooksFragment.downloadManager;
                    if (downloadManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
                        throw null;
                    }
                    String mainTitle = mainAppModel.getMainTitle();
                    Intrinsics.checkNotNullParameter(videoMediaUrl, "mediaUrl");
                    Intrinsics.checkNotNullParameter(mainTitle, "downloadTitle");
                    // The download runs in a new standalone IO scope that is tied to neither the
                    // fragment nor the view model, and it is not waited on. The player below
                    // starts streaming the remote URL at the same time.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MediaDownloadCoroutine(mainTitle, mediaType, videoMediaUrl, downloadManager, null));
                }
                // The header switches to the played icon for both cached and streamed playback,
                // just before the player dialog opens.
                mainActivity6.setHeaderImageDefaults(mainActivity6.resolveAttribute(R.attr.home_play_icon_played), ImageView.ScaleType.FIT_XY);
                VideoPlayerFragment videoPlayerFragment2 = new VideoPlayerFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putBoolean("playerRequestedFromPopUpActivity", false);
                bundle3.putString("playerFragmentUrl", videoMediaUrl);
                bundle3.putLong("playerFragmentPosition", 0L);
                videoPlayerFragment2.setArguments(bundle3);
                mainActivity6.showDialog(videoPlayerFragment2);
                BooksViewModel viewModel4 = mainBooksFragment.getViewModel();
                String id3 = mainAppModel.getId();
                ResponseType responseType = ResponseType.MainApp;
                Intrinsics.checkNotNullParameter(id3, "id");
                // Content is marked as seen with the MainApp response type only after the player
                // dialog has been requested.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel4), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MarkContentSeenJob(viewModel4, id3, responseType, null));
                return;
            case 11:
                ChildExerciseFragment exerciseFragment = (ChildExerciseFragment) target;
                String uri4 = (String) payload;
                Intrinsics.checkNotNullParameter(exerciseFragment, "this$0");
                Intrinsics.checkNotNullParameter(uri4, "$uri");
                exerciseFragment.openImage(uri4);
                return;
            case 12:
                Activity activity = (Activity) target;
                String downloadUrl = (String) payload;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(downloadUrl, "$downloadUrl");
                // The payload string is opened as a URI by whatever app handles ACTION_VIEW.
                // Uri.parse does not validate it, so the string goes into the intent exactly as
                // given.
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.setData(Uri.parse(downloadUrl));
                activity.startActivity(intent2);
                return;
            case 13:
                LessonIntroFragment lessonFragment = (LessonIntroFragment) target;
                LessonModel lessonModel = (LessonModel) payload;
                Intrinsics.checkNotNullParameter(lessonFragment, "this$0");
                Intrinsics.checkNotNullParameter(lessonModel, "$lesson");
                // The bare relative path is the cache key, while the host-prefixed form is used
                // for streaming.
                String lessonVideoCacheKey = lessonModel.getVideoUrl();
                String lessonVideoUrl = "https://media-host.example" + lessonModel.getVideoUrl();
                LessonActivity lessonActivity = lessonFragment.mActivity;
                if (lessonActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                MediaType mediaType2 = MediaType.Video;
                // A cached copy is played from disk; otherwise the video streams and needs the network.
                if (MediaCache.isCached(lessonActivity, lessonVideoCacheKey, mediaType2)) {
                    File cachedLessonVideo = MediaCache.getCachedFile(lessonActivity, lessonVideoCacheKey, mediaType2);
                    lessonVideoUrl = cachedLessonVideo.getPath();
                    Intrinsics.checkNotNullExpressionValue(lessonVideoUrl, "getPath(...)");
                } else {
                    // With no cached copy and no network, the player controls are hidden, the play
                    // button is made visible again and a toast is shown. No player is created.
                    if (!NetworkUtils.isNetworkAvailable(lessonActivity)) {
                        LessonIntroVideoBinding lessonBinding = lessonFragment.binding;
                        if (lessonBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PlayerView controller = lessonBinding.lessonInitialVideoView;
                        if (controller != null) {
                            controller.hideController();
                        }
                        lessonBinding.playButton.setVisibility(View.VISIBLE);
                        String string2 = lessonFragment.requireContext().getString(R.string.NetworkNotAvailable);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        Toast.makeText(lessonActivity, string2, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                LessonViewModel viewModel5 = lessonFragment.getViewModel();
                String id4 = lessonModel.getId();
                Intrinsics.checkNotNullParameter(id4, "id");
                // The lesson is marked as seen on the IO dispatcher before the player is built, so
                // the mark is sent even if the setup below throws.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel5), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MarkLessonSeenJob(viewModel5, id4, null));
                LessonIntroVideoBinding lessonBinding3 = lessonFragment.binding;
                if (lessonBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The player view is shown and the play button and thumbnail are hidden before any
                // player is attached.
                lessonBinding3.lessonInitialVideoView.setVisibility(View.VISIBLE);
                lessonBinding3.playButton.setVisibility(View.GONE);
                lessonBinding3.thumbnailImage.setVisibility(View.GONE);
                FragmentActivity hostActivity = lessonFragment.requireActivity();
                // A new ExoPlayer is built on every click that gets this far. The fragment listens
                // to its events, and an EventLogger is added to its analytics collector.
                ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(hostActivity);
                ExoPlayer exoPlayer = playerBuilder.build();
                exoPlayer.addListener(lessonFragment);
                EventLogger it = new EventLogger();
                AnalyticsCollector analyticsCollector = exoPlayer.getAnalyticsCollector();
                analyticsCollector.getClass();
                analyticsCollector.addListener(it);
                // Play-when-ready stays false while the media item is set and the player is
                // prepared, then turns true so playback starts once the player is ready.
                exoPlayer.setPlayWhenReady(false);
                lessonBinding3.lessonInitialVideoView.setPlayer(exoPlayer);
                lessonBinding3.lessonInitialVideoView.setControllerAutoShow(true);
                MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
                mediaItemBuilder.setUri(lessonVideoUrl == null ? null : Uri.parse(lessonVideoUrl));
                mediaItemBuilder.setMimeType("video");
                exoPlayer.setMediaItems(Collections.singletonList(mediaItemBuilder.build()));
                exoPlayer.prepare();
                exoPlayer.setPlayWhenReady(true);
                View fullscreenIcon = lessonBinding3.lessonInitialVideoView.findViewById(R.id.exo_fullscreen_icon);
                ((ImageButton) fullscreenIcon).setOnClickListener(new ClickListenerSwitch(lessonFragment, 14, exoPlayer));
                // The fragment holds the player only after it has been prepared and wired to its
                // views.
                lessonFragment.player = exoPlayer;
                return;
            case 14:
                LessonIntroFragment fullscreenFragment = (LessonIntroFragment) target;
                ExoPlayer player = (ExoPlayer) payload;
                Intrinsics.checkNotNullParameter(fullscreenFragment, "this$0");
                Intrinsics.checkNotNullParameter(player, "$this_apply");
                // The fullscreen dialog is given the host activity, the same player and the inline
                // PlayerView.
                FragmentActivity hostActivity2 = fullscreenFragment.requireActivity();
                LessonIntroVideoBinding lessonBinding9 = fullscreenFragment.binding;
                if (lessonBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PlayerView playerView = lessonBinding9.lessonInitialVideoView;
                Intrinsics.checkNotNullExpressionValue(playerView, "lessonInitialVideoView");
                new FullscreenVideoDialog(hostActivity2, player, playerView).show();
                return;
            case 15:
                UpdateFragment socialFragment = (UpdateFragment) target;
                SplashModel socialNetworkData = (SplashModel) payload;
                Intrinsics.checkNotNullParameter(socialFragment, "this$0");
                // Same as kind 12, except the activity comes from the fragment and the link from
                // the model.
                Activity activity2 = socialFragment.mActivity;
                if (activity2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                String directLink = socialNetworkData.getDirectLink();
                // A null direct link throws here, before any intent is built.
                Intrinsics.checkNotNullParameter(directLink, "url");
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                viewIntent.setData(Uri.parse(directLink));
                activity2.startActivity(viewIntent);
                return;
            default:
                // Every kind outside 0 to 15 ends here. The payload listener runs with the clicked
                // view and the Snackbar is dismissed afterwards, so if the listener throws, the
                // Snackbar stays on screen.
                Snackbar bottomBar = (Snackbar) target;
                View.OnClickListener listener = (View.OnClickListener) payload;
                bottomBar.getClass();
                listener.onClick(view);
                bottomBar.dismiss();
                return;
        }
    }
}
