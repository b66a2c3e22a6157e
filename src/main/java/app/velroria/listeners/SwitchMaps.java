package app.velroria.listeners;

import app.support.ChatCategory;
import app.support.ContentType;
import app.support.DocumentType;

/** Ordinal lookup tables for switches over enums. */
public abstract class SwitchMaps {
    public static final int[] $SwitchMap$app$support$ContentType;
    public static final int[] $SwitchMap$support$DocumentType;

    static {
        // Index is the enum ordinal and the value is the case label. 0 means no case matches, so
        // that constant falls to the default branch.
        int[] contentTypeMap = new int[ContentType.values().length];
        // NoSuchFieldError is caught so that a constant missing at run time leaves its entry 0
        // instead of failing class loading.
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
        // ChatObserver: 1 is a voice message's bytes
        int[] documentTypeMap = new int[DocumentType.values().length];
        try {
            documentTypeMap[DocumentType.Voice.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$support$DocumentType = documentTypeMap;
    }
}
