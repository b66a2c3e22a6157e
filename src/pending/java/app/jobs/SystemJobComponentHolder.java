/*
 * Builds, per instance, the component name of WorkManager's SystemJobService from the application
 * context's package, and keeps a static tag produced by n_2.f from a fixed name.
 */
package app.jobs;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import q1.n_2;

public final class SystemJobComponentHolder {

    public static final String TAG = n_2.f("SystemJobInfoConverter");
    public final ComponentName componentName;

    public SystemJobComponentHolder(Context context) {
        Context applicationContext = context.getApplicationContext();
        componentName = new ComponentName(applicationContext, SystemJobService.class);
    }
}
