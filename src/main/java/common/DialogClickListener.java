/*
 * Handles a dialog button press in one of two ways, chosen by kind. Kind 0 treats the target as an
 * activity: it closes the dialog and opens the system details page for this app. Any other kind
 * treats the target as a CourseFragment: it turns on the view model's loading flag and posts the
 * fragment's course id as JSON to the exam endpoint. The reply goes to a MediaByteArrayCallback
 * built with that view model and id.
 */
package common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.ArrayMap;

import app.velroria.Velroria.api.ApiService;

import app.database.dao.CourseRepository;
import app.velroria.Velroria.model.course.CourseModel;
import app.velroria.Velroria.viewModel.CourseViewModel;
import app.velroria.tasks.MediaByteArrayCallback;

import u2.CourseFragment;

import androidx.appcompat.app.AppCompatActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.Objects;
import java.util.regex.Pattern;


import org.json.JSONObject;

public final class DialogClickListener implements android.content.DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                Context context = (AppCompatActivity) target;
                // The dialog is dismissed before the settings screen is started, so it does not
                // stay open behind it.
                dialog.dismiss();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // With a null fragment this builds a "package:<app package>" URI, which names the
                // app whose details page the settings action opens.
                intent.setData(Uri.fromParts("package", context.getPackageName(), (String) null));
                context.startActivity(intent);
                break;
            }
            default: {
                CourseFragment fragment = (CourseFragment) target;
                boolean enabled = CourseFragment.enabled;
                CourseViewModel viewModel = fragment.getViewModel();
                CourseModel course = fragment.course;
                String courseId = null;
                if (course != null) {
                    courseId = course.getId();
                }
                // This throws a NullPointerException when the fragment has no course or the course
                // has no id, before the loading flag is set or any request is sent.
                Objects.requireNonNull(courseId);
                viewModel.loading.setValue(Boolean.TRUE);
                CourseRepository repository = viewModel.repository;
                ArrayMap map = new ArrayMap<>();
                map.put("id", courseId);
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                // JSONObject built from the one-entry map gives a body such as {"id":"42"} for
                // course id "42".
                String json = new JSONObject(map).toString();
                RequestBody body = RequestBody.create(json, mediaType);
                ((ApiService) repository.api).post("https://app.example/api/v1/user/mainapp/exam", body)
                        .enqueue(new MediaByteArrayCallback(viewModel, courseId, 0));
                break;
            }
        }
    }
}
