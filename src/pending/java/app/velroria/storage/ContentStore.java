/*
 * Groups a list, a BackPressHandler, an AttachmentHelper and a ContentResolver into one holder
 * with final fields. The constructor takes them in a different order from the fields and keeps the
 * list reference it is given.
 */
package app.velroria.storage;

import android.content.ContentResolver;

import attach.AttachmentHelper;

import defaults.DefaultsHolder;

import java.util.ArrayList;
import java.util.List;

public final class ContentStore {
    public final BackPressHandler source;
    public final List items;
    public final AttachmentHelper sender;
    public final ContentResolver resolver;

    static {
        // This runs once, when the class is initialized, and the DefaultsHolder built with 17 is
        // not kept.
        new DefaultsHolder(17);
    }

    public ContentStore(ArrayList list, BackPressHandler dataSource, AttachmentHelper attachmentHelper, ContentResolver contentResolver) {
        this.source = dataSource;
        this.sender = attachmentHelper;
        this.resolver = contentResolver;
        this.items = list;
    }
}
