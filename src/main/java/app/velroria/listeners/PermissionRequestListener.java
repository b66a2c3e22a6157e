/*
 * Dexter multi-permission listener that lets a request go ahead without showing a rationale and
 * takes no action on the result.
 */
package app.velroria.listeners;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequestListener implements MultiplePermissionsListener {
    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        Intrinsics.checkNotNullParameter(multiplePermissionsReport, "report");
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        Intrinsics.checkNotNullParameter(permissionToken, "token");
        // The request continues straight away, so the system dialog appears without any
        // explanation shown first.
        permissionToken.continuePermissionRequest();
    }
}
