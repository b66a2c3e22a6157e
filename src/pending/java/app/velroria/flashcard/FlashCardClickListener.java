/*
 * Dispatches click events on a flash-card screen to one of several actions chosen by an integer
 * code fixed when the listener is built. It reads and changes state on the owning
 * FlashCardFragment: its binding, card list, current index, chosen child card, top-sheet behavior
 * and host LessonActivity. Some codes only navigate between cards or close the sheet. Others run a
 * flip animation, open a video player from cache or the network, request a PDF through the view
 * model's repository, start a card flow coroutine, or hand an image URL to an external viewer.
 */
package app.velroria.flashcard;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.velroria.Velroria.R;
import app.velroria.Velroria.helpers.TopSheetBehavior;
import app.velroria.Velroria.model.CardModel;
import app.velroria.Velroria.model.FlashCard;
import app.velroria.Velroria.model.lesson.LessonModel;
import app.velroria.Velroria.view.lesson.LessonActivity;
import app.velroria.Velroria.viewModel.LessonViewModel;

import app.velroria.adapter.FlashCardAdapter;

import animation.FlipAnimatorListener;

import app.velroria.Velroria.api.ApiService;

import builders.CoroutineBuilders;

import cache.MediaCache;

import databinding.FlashCardBinding;

import dispatchers.AppDispatchers;

import common.MediaDownloadCoroutine;

import items.FlashCardItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

import checkout.VideoPlayerFragment;

import repository.LessonRepository;

import runtime.RuntimeHelpers;

import app.velroria.tasks.LessonCardFlowStarter;
import app.velroria.tasks.MediaByteArrayCallback;

import app.support.DocumentType;
import app.support.MediaType;

import utils.NetworkUtils;
import utils.ViewModelScopes;

public final class FlashCardClickListener implements View.OnClickListener {
    /**
     * Fragment whose fields and methods every action reads or calls, so it must still be attached
     * when a click arrives; actions use requireContext, getResources and mActivity.
     */
    public final FlashCardFragment fragment;
    /**
     * Selects the switch branch in onClick; values 0 to 10 each have a branch, and any other value
     * falls to the image-viewer default.
     */
    public final int action;

    /**
     * One listener instance serves exactly one action, so each clickable view gets its own
     * listener carrying its own code.
     */
    public FlashCardClickListener(final FlashCardFragment parent, int action) {
        this.fragment = parent;
        this.action = action;
    }

    /**
     * Runs the branch for this listener's action against the fragment captured at construction.
     */
    @Override
    public final void onClick(final View v) {

        FlashCardFragment f = fragment;

        switch (this.action) {
            case 0: {
                ArrayList<Integer> dropDownList = new ArrayList<>();
                CollectionsKt.toCollection(new IntRange(1, f.flashCardList.size()), dropDownList);

                FlashCardBinding binding = f.binding;

                LinearLayoutManager layoutManager = new LinearLayoutManager(f.requireContext());
                RecyclerView recyclerView = binding.cardNumbersList;
                recyclerView.setLayoutManager(layoutManager);

                List<FlashCardItem> flashCardList = f.flashCardList;
                int flashCardIndex = f.flashCardIndex;

                boolean unblocked;
                // With a course id every card counts as unblocked; otherwise the lesson's own flag
                // is used, and checkNotNull throws if lessonModel is null or its flag is null.
                if (!f.hasCourseId) {
                    LessonModel lessonModel = f.lessonModel;
                    Boolean lessonUnblocked;
                    if (lessonModel != null) {
                        lessonUnblocked = lessonModel.getUnblocked();
                    } else {
                        lessonUnblocked = null;
                    }
                    RuntimeHelpers.checkNotNull(lessonUnblocked);

                    unblocked = lessonUnblocked;
                } else {
                    unblocked = true;
                }

                // A new adapter is built on every click, so it reflects the current list and index
                // at that moment rather than when the view was created.
                recyclerView.setAdapter(new FlashCardAdapter(flashCardList, flashCardIndex, unblocked, f));

                // Scrolls the number list so the current card's row is visible when the sheet
                // opens.
                recyclerView.scrollToPosition(f.flashCardIndex);

                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                // toggle the top sheet between its two states
                TopSheetBehavior topSheetBehavior = f.mTopSheetBehavior;

                int newState;
                // Only state 3 maps to 4 and every other state, including the initial one, maps to
                // 3, so repeated clicks alternate between the two.
                if (topSheetBehavior.state == 3) {
                    newState = 4;
                } else {
                    newState = 3;
                }

                topSheetBehavior.setState(newState);
                break;
            }
            case 1:
                // Codes 1 and 2 call the same method with true and false, and codes 3 and 4 do the
                // same with changeFlashCard.
                f.changeChildCard(true);
                break;
            case 2:
                f.changeChildCard(false);
                break;
            case 3:
                f.changeFlashCard(true);
                break;
            case 4:
                f.changeFlashCard(false);
                break;
            case 5: {
                // If the sheet was open, this click only closes it and the flip is skipped.
                if (f.closeSheetIfOpen()) {
                    break;
                }

                FlashCardBinding binding = f.binding;
                // The flip shrinks scaleX from 1 to 0 to hide the face, while the second pair
                // restores scaleX from 0 and scaleY from 0.96 back to 1.
                float[] floatArray = new float[]{1.0F, 0.0F};
                ObjectAnimator anim1 = ObjectAnimator.ofFloat(binding.cardContainer, "scaleX", floatArray);

                binding = f.binding;
                floatArray = new float[]{1.0F, 0.96F};
                ObjectAnimator anim1up = ObjectAnimator.ofFloat(binding.cardContainer, "scaleY", floatArray);

                binding = f.binding;
                floatArray = new float[]{0.0F, 1.0F};
                ObjectAnimator anim2 = ObjectAnimator.ofFloat(binding.cardContainer, "scaleX", floatArray);

                binding = f.binding;
                floatArray = new float[]{0.96F, 1.0F};
                ObjectAnimator anim2up = ObjectAnimator.ofFloat(binding.cardContainer, "scaleY", floatArray);
                anim1.setInterpolator(new DecelerateInterpolator());
                anim2.setInterpolator(new AccelerateDecelerateInterpolator());
                // Only anim1 is started here; the other three animators are handed to the
                // listener, which receives the fragment as well as them, for the second half of
                // the flip.
                anim1.addListener(new FlipAnimatorListener(f, anim1up, anim2, anim2up));
                anim1.start();
                break;
            }
            case 9: {
                LessonActivity hostActivity = f.mActivity;

                CardModel video = f.chosenChildCard;

                String videoUrl = video.getVideoUrl();
                RuntimeHelpers.checkNotNull(videoUrl);
                MediaType type = MediaType.Video;

                // Check cache first
                if (MediaCache.isCached(hostActivity, videoUrl, type)) {
                    // A cached copy is played from its local file path, so no network is needed on
                    // this branch.
                    File videoFile = MediaCache.getCachedFile(f.mActivity, videoUrl, type);
                    hostActivity = f.mActivity;

                    VideoPlayerFragment videoPlayer = new VideoPlayerFragment();

                    String filePath = videoFile.getPath();

                    Bundle args = new Bundle();
                    // The player reads these three keys and starts at position 0 milliseconds.
                    args.putBoolean("playerRequestedFromPopUpActivity", false);
                    args.putString("playerFragmentUrl", filePath);
                    args.putLong("playerFragmentPosition", 0L);

                    videoPlayer.setArguments(args);
                    hostActivity.showFragment(videoPlayer);
                } else {
                    hostActivity = f.mActivity;

                    // Without a cached copy, a connection is required both to download and to
                    // stream the video.
                    if (NetworkUtils.isNetworkAvailable(hostActivity)) {
                        CardModel videoCard = f.chosenChildCard;

                        String cardVideoUrl = videoCard.getVideoUrl();
                        RuntimeHelpers.checkNotNull(cardVideoUrl);
                        // The card holds a relative path that is appended to a fixed host prefix;
                        // a null path has already thrown at checkNotNull.
                        String urlString = "https://media.example".concat(cardVideoUrl);
                        MediaDownloadCoroutine downloadCoroutine = new MediaDownloadCoroutine("ویدیو فلش کارت", type, urlString, f.getDownloadManager(), null);
                        // The download runs in a new IO-dispatcher scope, not tied to the
                        // fragment, while the player below is given the remote URL at once instead
                        // of waiting for the file.
                        CoroutineBuilders.launch(RuntimeHelpers.createScope(AppDispatchers.IO), null, 0, downloadCoroutine, 3);

                        hostActivity = f.mActivity;

                        VideoPlayerFragment videoPlayer = new VideoPlayerFragment();

                        String filePath = urlString;

                        Bundle args = new Bundle();
                        args.putBoolean("playerRequestedFromPopUpActivity", false);
                        args.putString("playerFragmentUrl", filePath);
                        args.putLong("playerFragmentPosition", 0L);

                        videoPlayer.setArguments(args);
                        hostActivity.showFragment(videoPlayer);
                    } else {
                        hostActivity = f.mActivity;
                        // Offline and uncached, the only result is a short toast.
                        String message = f.getResources().getString(R.string.NetworkNotAvailable);
                        Toast.makeText(hostActivity, message, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 10: {
                LessonViewModel viewModel = f.getViewModel();

                CardModel card = f.chosenChildCard;

                String pdfURL = card.getPdfUrl();
                RuntimeHelpers.checkNotNull(pdfURL);

                DocumentType documentType = DocumentType.Pdf;
                // Loading is set on the view model before the request is queued; the callback
                // receives the same view model and the Pdf type.
                viewModel.loading.setValue(Boolean.TRUE);
                LessonRepository repository = viewModel.repository;

                ApiService service = (ApiService) repository.apiService;

                String urlString = "https://media.example".concat(pdfURL);

                // enqueue runs the request asynchronously, so onClick returns before the PDF bytes
                // arrive.
                service.downloadFile(urlString).enqueue(new MediaByteArrayCallback(
                        viewModel,
                        documentType,
                        1
                ));
                break;
            }
            case 6: {
                LessonViewModel viewModel = f.getViewModel();

                // Uses the card at the current index; an index outside the list throws before
                // anything is launched.
                FlashCard card = f.flashCardList.get(f.flashCardIndex).flashCard;
                // The coroutine runs in the view model's scope on the IO dispatcher, so it is tied
                // to the view model's lifetime rather than the fragment's.
                CoroutineBuilders.launch(ViewModelScopes.of(viewModel), AppDispatchers.IO, 0, new LessonCardFlowStarter(viewModel, card, null), 2);

                break;
            }
            case 7:
                // Codes 7 and 8 do the same thing: close the sheet if it is open, with no other
                // effect.
                f.closeSheetIfOpen();
                break;

            case 8:
                f.closeSheetIfOpen();
                break;
            default: {
                // The image URL is built from the same host prefix and passed with an image MIME
                // type to an ACTION_VIEW intent, so an installed viewer app handles it.
                Intent intent = new Intent();
                Uri uri = Uri.parse("https://media.example" + f.chosenChildCard.getImageUrl());

                intent.setAction("android.intent.action.VIEW");
                intent.setDataAndType(uri, "image/*");

                Context context = f.mActivity;

                context.startActivity(intent);
                break;
            }
        }
    }
}
