/*
 * Value holder that pairs a trigger time with a first-trigger flag. The constructor always sets
 * the flag to true. Equality, hashing and the text form all use both fields, so two items match
 * only when both the time and the flag match.
 */
package app.flashcard.ui;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;

public final class AlarmItem {
    public final LocalDateTime time;
    public final boolean firstTrigger; // isFirstTrigger

    public AlarmItem(LocalDateTime localDateTime) {
        time = localDateTime;
        firstTrigger = true;
    }

    // the trigger time under the name the pop-up scheduler reads it by
    public final LocalDateTime getArtime() {
        return time;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlarmItem)) {
            return false;
        }
        AlarmItem alarmItem = (AlarmItem) obj;
        LocalDateTime localDateTime = alarmItem.time;
        if (!Intrinsics.areEqual(time, localDateTime)) {
            return false;
        }
        return firstTrigger == alarmItem.firstTrigger;
    }

    @Override
    public final int hashCode() {
        // The hash is the time's hash times 31, plus 1 when the flag is set or 0 when it is not;
        // e.g. a time hashing to 2 with the flag set gives 63.
        int hash = time.hashCode() * 31;
        boolean trigger = this.firstTrigger;
        int triggerHash = trigger ? 1 : 0;
        return hash + triggerHash;
    }

    @Override
    public final String toString() {
        return "AlarmItem(time=" + time + ", isFirstTrigger=" + firstTrigger + ")";
    }
}
