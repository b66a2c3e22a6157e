package common;

import app.velroria.Velroria.model.GenderModel;

import java.util.List;

import lists.ListUtils;

/**
 * Constants shared across the app.
 */
public abstract class Constants {


    /**
     * List of genders for the app.
     */
    public static final List<GenderModel> GENDERS = ListUtils.listOf(
            new GenderModel(1, "مرد"), new GenderModel(0, "زن"),
            new GenderModel(2, "دیگر"));

    public static final List NUMBER_WORDS_FA = ListUtils.listOf(
            "یک", "دو", "سه", "چهار", "پنج", "شش", "هفت", "هشت", "نه", "ده"
    );

    public static final List VOICE_NAMES = ListUtils.listOf(
            "آوای شماره یک", "آوای شماره دو", "آوای شماره سه", "آوای شماره چهار",
            "آوای شماره پنج", "آوای شماره شش", "آوای شماره هفت", "آوای شماره هشت"
    );

    public static final List NUMBER_WORDS_EN = ListUtils.listOf(
            "one", "two", "three", "four", "five", "six", "seven", "eight"
    );

    public static final List DURATIONS_MINUTES = ListUtils.listOf(
            5, 10, 15, 20, 25, 30,40,50, 60, 90, 120
    );
}
