/*
 * Writes one WorkSpec into a compiled update statement, filling parameters 1 to 28 in column
 * order: the id, state, class names, input and output data, timings, retry and policy codes, then
 * the eight constraint columns, then the id again as the key of the row to change. The one static
 * bind does all the work and keeps no state between calls. Null strings, data and constraints
 * become SQL NULL, and booleans become 1 or 0. An unexpected policy value throws w_2 after the
 * parameters before it have already been bound.
 */
package app.database.dao;

// Kind 0 of EntityUpdateAdapter.bind: WorkManager's WorkSpec update binding (a library internal that
// R8 merged into the app's update adapter). The app does not use WorkManager, so it stays out of the build.
import androidx.fragment.app.w_2;
import androidx.work.impl.model.WorkSpec;
import work.WorkConstraints;
import work.WorkData;
import statement.CompiledStatement;

final class WorkSpecUpdateBinding {
    /**
     * obj must be a WorkSpec; anything else fails the cast with ClassCastException before any
     * parameter is bound.
     */
    static void bind(CompiledStatement statement, Object obj) {
        int backoffPolicyCode;
        int policyCode = 1;
        // The switch on the constant 0 always takes its one case.
        switch (0) {
            case 0:
                WorkSpec workSpec = (WorkSpec) obj;
                String id = workSpec.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                long state = Converters.stateToInt(workSpec.state);
                // Every bindLong call here passes the value first and the parameter index second,
                // the reverse of the bindString, bindBlob and bindNull calls.
                statement.bindLong(state, 2);
                String workerClassName = workSpec.workerClassName;
                if (workerClassName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, workerClassName);
                }
                String inputMergerClassName = workSpec.inputMergerClassName;
                if (inputMergerClassName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, inputMergerClassName);
                }
                // The data is turned into bytes first; a null result binds NULL rather than an
                // empty blob.
                byte[] input = WorkData.toBytes(workSpec.input);
                if (input == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindBlob(5, input);
                }
                byte[] output = WorkData.toBytes(workSpec.output);
                if (output == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindBlob(6, output);
                }
                statement.bindLong(workSpec.initialDelay, 7);
                statement.bindLong(workSpec.intervalDuration, 8);
                statement.bindLong(workSpec.flexDuration, 9);
                statement.bindLong(workSpec.runAttemptCount, 10);
                int backoffPolicy = workSpec.backoffPolicy;
                // enum values are held unboxed as ordinal + 1
                int backoffIndex = backoffPolicy - 1;
                // A stored 1 maps to code 0 and a stored 2 to code 1; any other value, such as an
                // unset 0, gives an index of -1 and throws.
                if (backoffIndex == 0) {
                    backoffPolicyCode = 0;
                } else if (backoffIndex == 1) {
                    backoffPolicyCode = 1;
                } else {
                    throw new w_2();
                }
                statement.bindLong(backoffPolicyCode, 11);
                statement.bindLong(workSpec.backoffDelayDuration, 12);
                statement.bindLong(workSpec.lastEnqueueTime, 13);
                statement.bindLong(workSpec.minimumRetentionDuration, 14);
                statement.bindLong(workSpec.scheduleRequestedAt, 15);
                statement.bindLong(workSpec.expedited ? 1L : 0L, 16);
                int outOfQuotaPolicy = workSpec.outOfQuotaPolicy;
                // policyCode starts at 1, so only index 0 needs an assignment: outOfQuotaPolicy 1
                // gives 0, 2 falls through and keeps 1, and any other value throws.
                int policyIndex = outOfQuotaPolicy - 1;
                if (policyIndex == 0) {
                    policyCode = 0;
                } else if (policyIndex != 1) {
                    throw new w_2();
                }
                statement.bindLong(policyCode, 17);
                statement.bindLong(workSpec.periodCount, 18);
                statement.bindLong(workSpec.generation, 19);
                WorkConstraints constraints = workSpec.constraints;
                // With no constraints object, all eight constraint parameters, 20 to 27, are bound
                // NULL rather than default values.
                if (constraints != null) {
                    statement.bindLong(Converters.networkTypeToInt(constraints.requiredNetworkType), 20);
                    statement.bindLong(constraints.requiresCharging ? 1L : 0L, 21);
                    statement.bindLong(constraints.requiresDeviceIdle ? 1L : 0L, 22);
                    statement.bindLong(constraints.requiresBatteryNotLow ? 1L : 0L, 23);
                    statement.bindLong(constraints.requiresStorageNotLow ? 1L : 0L, 24);
                    statement.bindLong(constraints.triggerContentUpdateDelay, 25);
                    statement.bindLong(constraints.triggerMaxContentDelay, 26);
                    statement.bindBlob(27, Converters.contentUriTriggersToBytes(constraints.contentUriTriggers));
                } else {
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                }
                // The id is read again for parameter 28, the row match, and a null id binds NULL
                // there as well.
                String whereId = workSpec.id;
                if (whereId == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, whereId);
                }
                return;
        }
    }
}
