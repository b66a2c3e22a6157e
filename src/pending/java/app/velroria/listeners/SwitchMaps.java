package app.velroria.listeners;

import app.support.ChatCategory;
import app.support.ContentType;

/** Ordinal lookup tables for switches over enums. */
public abstract class SwitchMaps {
    public static final int[] $SwitchMap$app$support$ContentType;

    static {
        int[] contentTypeMap = new int[ContentType.values().length];
        try {
            contentTypeMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$support$ContentType = contentTypeMap;
        int[] categoryMap = new int[ChatCategory.values().length];
        try {
            categoryMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
