/*
 * An immutable value holding four network flags, with equality, hashing and text output based on
 * all four.
 */
package app.network;

public final class NetworkState {

    public final boolean isConnected;

    public final boolean isValidated;

    public final boolean isMetered;

    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    /**
     * Two states are equal only when all four flags match; any other type is unequal.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof NetworkState))
            return false;
        NetworkState networkState = (NetworkState) obj;
        if (this.isConnected != networkState.isConnected)
            return false;
        if (this.isValidated != networkState.isValidated)
            return false;
        if (this.isMetered != networkState.isMetered)
            return false;
        return this.isNotRoaming == networkState.isNotRoaming;
    }

    /**
     * Combines the flags in base 31 in field order; with all four true this gives
     * ((1·31+1)·31+1)·31+1 = 30784, and with all false it gives 0.
     */
    public int hashCode() {
        return (((((this.isConnected ? 1 : 0) * 31) + (this.isValidated ? 1 : 0)) * 31 + (
                (this.isMetered ? 1 : 0))) * 31) + (this.isNotRoaming ? 1 : 0);
    }

    public String toString() {
        return "NetworkState(isConnected=" + this.isConnected + ", isValidated=" + this.isValidated + ", isMetered=" + this.isMetered + ", isNotRoaming=" + this.isNotRoaming + ')';
    }
}
