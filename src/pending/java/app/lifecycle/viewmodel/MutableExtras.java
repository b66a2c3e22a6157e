/*
 * Builds a CreationExtras whose map starts with every entry of another instance; the no-argument
 * form seeds it from a_2.b.
 */
package app.lifecycle.viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class MutableExtras extends CreationExtras {
    public MutableExtras() {
        this(a_2.b);
    }

    public MutableExtras(CreationExtras creationExtras) {
        Intrinsics.checkNotNullParameter(creationExtras, "initialExtras");
        this.map.putAll(creationExtras.map);
    }
}
