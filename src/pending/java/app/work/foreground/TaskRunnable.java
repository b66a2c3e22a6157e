/*
 * Stores a type code, a target object and an int, and on run casts the target to whatever class
 * its type requires; a target of the wrong class fails with ClassCastException.
 */
package app.work.foreground;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.datepicker.k_2;

import d1.p0_2;

// Runs one of several small tasks on its target, chosen by type; arg is the task's int argument.
public final class TaskRunnable implements Runnable {
    public final int type;

    /**
     * The argument order differs from the field order: the first int becomes arg and the second
     * becomes type, so TaskRunnable(5, 1, r) sets thread priority 5 and then runs r.
     */
    public TaskRunnable(int tasktype, int type, Object target) {
        this.type = type;
        this.target = target;
        this.arg  = tasktype;
    }

    public final Object target;
    public final int arg;

    @Override
    public final void run() {
        int tasktype = this.arg;
        Object runnable = this.target;
        switch (this.type) {
            case 0:
                ((SystemForegroundService) this.target).A.cancel(this.arg);
                return;
            case 1:
                // The priority is applied to the current thread before the target runs on it, so
                // the target runs at that priority.
                android.os.Process.setThreadPriority(this.arg);
                ((Runnable) runnable).run();
                return;
            case 2:
                RecyclerView recyclerView = ((k_2) runnable).z0;
                // When S is set nothing happens; otherwise a missing layout manager only logs an
                // error.
                if (!recyclerView.S) {
                    p0_2 layoutManager = recyclerView.I;
                    if (layoutManager == null) {
                        Log.e("RecyclerView", "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
                    } else {
                        layoutManager.w0(recyclerView, tasktype);
                    }
                }
                return;
            default:
                l8.c_2 owner = (l8.c_2) runnable;
                int[] staticArray = l8.c_2.d0_3;
                owner.h(tasktype);
                return;
        }
    }
}
