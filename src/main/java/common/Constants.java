package common;

import app.velroria.Velroria.model.GenderModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Constants shared across the app.
 */
public abstract class Constants {


    /**
     * List of genders for the app.
     */
    public static final List<GenderModel> GENDERS = CollectionsKt.listOf(
            new GenderModel(1, "مرد"), new GenderModel(0, "زن"),
            new GenderModel(2, "دیگر"));

    /**
     * Ten Persian number words. They are also exposed as NUMBERS_FA and alertNames, so editing
     * here changes both.
     */
    public static final List NUMBER_WORDS_FA = CollectionsKt.listOf(
            "یک", "دو", "سه", "چهار", "پنج", "شش", "هفت", "هشت", "نه", "ده"
    );

    public static final List VOICE_NAMES = CollectionsKt.listOf(
            "آوای شماره یک", "آوای شماره دو", "آوای شماره سه", "آوای شماره چهار",
            "آوای شماره پنج", "آوای شماره شش", "آوای شماره هفت", "آوای شماره هشت"
    );

    /**
     * Eight entries, matching VOICE_NAMES by index. alertSounds reads these as raw sound resource
     * names.
     */
    public static final List NUMBER_WORDS_EN = CollectionsKt.listOf(
            "one", "two", "three", "four", "five", "six", "seven", "eight"
    );

    // the lists under the names their callers use
    public static final List<GenderModel> genders = GENDERS;
    /**
     * Raw lists are assigned to typed fields unchecked. A non-string element would fail only when
     * read.
     */
    public static final List<String> NUMBERS_FA = NUMBER_WORDS_FA;
    public static final List<String> alertNames = NUMBER_WORDS_FA;
    public static final List<String> TRACK_LABELS_FA = VOICE_NAMES;

    // the raw sounds (res/raw) of the pop-up card alert, by the user's choice (AlertModel.cardsAlert)
    public static final List<String> alertSounds = NUMBER_WORDS_EN;

    /**
     * Minutes in ascending order. These are also exposed as timeList, POPUP_INTERVALS and
     * rateValues, so a change here changes all three.
     */
    public static final List DURATIONS_MINUTES = CollectionsKt.listOf(
            5, 10, 15, 20, 25, 30,40,50, 60, 90, 120
    );

    // the pop-up card intervals under the names the pop-up settings screen uses
    public static final List timeList = DURATIONS_MINUTES;
    public static final List POPUP_INTERVALS = DURATIONS_MINUTES;
    public static final List rateValues = DURATIONS_MINUTES;
}
