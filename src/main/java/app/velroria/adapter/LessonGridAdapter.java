/*
 * Feeds a grid of lessons where each cell shows the lesson's one-based number and a dot that turns
 * yellow when a lesson with the same id is in selectedLessons. A lesson is open when it is
 * unblocked and its expiry day is not before today, or when it is free. getView styles the cell
 * from that rule, and isEnabled applies it again to decide whether the cell can be chosen.
 * areAllItemsEnabled returns false so the grid asks isEnabled for each cell.
 */
package app.velroria.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.velroria.Velroria.R;
import app.velroria.Velroria.model.lesson.LessonModel;

import viewbinding.PopUpGridBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class LessonGridAdapter
        extends BaseAdapter
{
    /**
     * Set to true in the constructor, so every open lesson is selectable.
     */
    public final boolean allowSelection;
    public final List lessons;
    /**
     * Matched against lessons by id only, not by reference; starts empty.
     */
    public ArrayList selectedLessons;
    /**
     * Holds the binding of the cell built last; each getView call replaces it.
     */
    public PopUpGridBinding binding;

    @Override
    public final boolean areAllItemsEnabled() {
        return false;
    }

    public LessonGridAdapter(List list) {
        super();
        Intrinsics.checkNotNullParameter(list, "list");
        lessons = list;
        selectedLessons = new ArrayList<>();
        allowSelection = true;
    }

    @Override
    public final int getCount() {
        return lessons.size();
    }

    @Override
    public final Object getItem(int p0) {
        return (LessonModel) lessons.get(p0);
    }

    @Override
    public final long getItemId(int p0) {
        // The position doubles as the id.
        return p0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A null parent throws here; each call then inflates a fresh cell.
        Intrinsics.checkNotNull(parent);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pop_up_grid_lay, parent, false);
        // i holds the ID being looked up, the image first and then the text, so the exception at
        // the end names whichever view was missing.
        int i = R.id.PUGL_Img;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.PUGL_Img);
        if (imageView != null) {
            i = R.id.PUGL_Txt;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.PUGL_Txt);
            if (textView != null) {
                RelativeLayout relativeLayout = (RelativeLayout) view;
                PopUpGridBinding popUpGridBinding = new PopUpGridBinding(relativeLayout, imageView, textView, 14, 0);
                // The cell label is the position plus one, so position 0 shows 1.
                binding = popUpGridBinding;
                ((TextView) popUpGridBinding.text).setText(String.valueOf(position + 1));
                LessonModel lesson = (LessonModel) lessons.get(position);
                boolean isItemUnlocked = lesson.getUnblocked();
                // Expiry is only checked for unblocked lessons. The current time is formatted into
                // the same pattern so both strings go through one formatter, and only the calendar
                // day of each is compared. Because the test is compareTo at zero or above, a
                // lesson expiring today is still open, while one that expired on an earlier day is
                // closed unless free. A null expiry throws NullPointerException, and a string in
                // another shape throws DateTimeParseException.
                if (isItemUnlocked) {
                    String firstDate = lesson.getExpireDate();
                    SimpleDateFormat objectToTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                    Date originalDate = new Date();
                    String dateString = objectToTime.format(originalDate);
                    Intrinsics.checkNotNullExpressionValue(dateString, "format(...)");
                    Intrinsics.checkNotNullParameter(firstDate, "firstDate");
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                    LocalDate localDateExpire = LocalDate.parse(firstDate, formatter);
                    LocalDate localDateCurrent = LocalDate.parse(dateString, formatter);
                    isItemUnlocked = localDateExpire.compareTo(localDateCurrent) >= 0;
                }
                // Open cells are enabled and get opaque black text, with MEASURED_STATE_MASK used
                // as the colour.
                if (isItemUnlocked || lesson.isFree()) {
                    PopUpGridBinding popUpGridBinding1 = binding;
                    if (popUpGridBinding1 != null) {
                        ((RelativeLayout) popUpGridBinding1.root).setEnabled(true);
                        PopUpGridBinding popUpGridBinding2 = binding;
                        if (popUpGridBinding2 != null) {
                            Object checkItem = null;
                            ((TextView) popUpGridBinding2.text).setTextColor(ViewCompat.MEASURED_STATE_MASK);
                            // Linear scan for a lesson with the same id: a match makes the dot
                            // yellow, and no match leaves it grey.
                            for (Object item : selectedLessons) {
                                LessonModel selectLesson = (LessonModel) item;
                                if (Intrinsics.areEqual(selectLesson.getId(), lesson.getId())) {
                                    checkItem = item;
                                    break;
                                }
                            }
                            LessonModel checkResult = (LessonModel) checkItem;
                            PopUpGridBinding popUpGridBinding3 = binding;
                            if (popUpGridBinding3 != null) {
                                ((ImageView) popUpGridBinding3.image).setImageResource(checkResult == null ? R.drawable.oval_grey : R.drawable.oval_yellow);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // Closed cells are faded, the root to half opacity and the label to 0.8, with
                    // white text since -1 is opaque white. They are not disabled here; isEnabled
                    // returning false keeps them from being chosen.
                    PopUpGridBinding popUpGridBinding2 = binding;
                    if (popUpGridBinding2 != null) {
                        ((RelativeLayout) popUpGridBinding2.root).setAlpha(0.5f);
                        PopUpGridBinding popUpGridBinding3 = binding;
                        if (popUpGridBinding3 != null) {
                            ((TextView) popUpGridBinding3.text).setAlpha(0.8f);
                            PopUpGridBinding popUpGridBinding4 = binding;
                            if (popUpGridBinding4 != null) {
                                ((TextView) popUpGridBinding4.text).setTextColor(-1);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                PopUpGridBinding popUpGridBinding5 = binding;
                if (popUpGridBinding5 != null) {
                    // The returned view is the itemView of a TextHolder wrapped around the new
                    // binding.
                    View itemView = new TextHolder(popUpGridBinding5).itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    return itemView;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final boolean isEnabled(int position) {
        LessonModel lesson = (LessonModel) lessons.get(position);
        boolean isItemUnlocked = lesson.getUnblocked();
        if (isItemUnlocked) {
            String firstDate = lesson.getExpireDate();
            SimpleDateFormat objectToTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            Date originalDate = new Date();
            String dateString = objectToTime.format(originalDate);
            Intrinsics.checkNotNullExpressionValue(dateString, "format(...)");
            Intrinsics.checkNotNullParameter(firstDate, "firstDate");
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
            LocalDate localDateExpire = LocalDate.parse(firstDate, formatter);
            LocalDate localDateCurrent = LocalDate.parse(dateString, formatter);
            isItemUnlocked = localDateExpire.compareTo(localDateCurrent) >= 0;
        }
        // Closed lessons are never enabled; open ones follow allowSelection.
        if (!isItemUnlocked && !lesson.isFree()) {
            return false;
        }
        return false || allowSelection;
    }

}
