/*
 * Pairs a user-agent string with a list of used dates and gives the pair value equality, hashing
 * and a readable form.
 */
package unnamed;

import java.util.ArrayList;

public final class HeartBeatResult {
    public final String userAgent;
    public final ArrayList usedDates;

    public HeartBeatResult(String userAgent, ArrayList usedDates) {
        // Only userAgent is checked for null; usedDates is stored as given, yet equals and
        // hashCode call methods on it, so it must be non-null as well.
        if (userAgent == null) {
            Errors.throwNullPointer("Null userAgent");
            throw null;
        }
        this.userAgent = userAgent;
        this.usedDates = usedDates;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof HeartBeatResult) {
            HeartBeatResult heartBeatResult = (HeartBeatResult) other;
            if (this.userAgent.equals(heartBeatResult.userAgent) && this.usedDates.equals(heartBeatResult.usedDates)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Mixes the two field hashes with the multiplier 1000003 and XOR, in the order userAgent
        // then usedDates.
        return ((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
    }

    public final String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }
}
