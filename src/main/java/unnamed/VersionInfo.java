/*
 * Parcelable record of a named version, its code and a rollout flag. A version of -1 means the
 * integer versionCode stands in as the effective version. equals, hashCode, toString and the
 * parcel's version field all use getVersion rather than the raw fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class VersionInfo extends ParcelableBase {
    /**
     * Creator that the platform uses to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<VersionInfo> CREATOR = new ParcelableCreator(22);
    public final String name;
    public final int versionCode;
    public final long version;
    public final boolean isFullyRolledOut;

    public VersionInfo(String name, int versionCode, long version, boolean isFullyRolledOut) {
        this.name = name;
        this.versionCode = versionCode;
        this.version = version;
        this.isFullyRolledOut = isFullyRolledOut;
    }

    public final long getVersion() {
        long version = this.version;
        // For example, version -1 with versionCode 42 gives 42, while version 5 gives 5 whatever
        // the code is.
        return version == -1 ? this.versionCode : version;
    }

    public final boolean equals(Object other) {
        if (other instanceof VersionInfo) {
            VersionInfo versionInfo = (VersionInfo) other;
            // Two instances compare equal when their effective versions match even if the raw
            // fields differ; for example, version -1 with code 7 equals version 7 with code 0.
            if (Equality.areEqual(this.name, versionInfo.name) && getVersion() == versionInfo.getVersion() && this.isFullyRolledOut == versionInfo.isFullyRolledOut) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersion()), this.isFullyRolledOut});
    }

    public final String toString() {
        FieldStringBuilder builder = new FieldStringBuilder(this);
        builder.add(this.name, "name");
        builder.add(Long.valueOf(getVersion()), "version");
        builder.add(Boolean.valueOf(this.isFullyRolledOut), "is_fully_rolled_out");
        return builder.toString();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned by beginObject must be passed to finishObject once all four fields
        // have been written.
        int headerPosition = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name);
        // Each field is preceded by a header with its field number and byte size. Field 2 is the
        // raw versionCode (4 bytes) and field 3 the effective version (8 bytes). Field 4 is the
        // flag written as an int, 1 or 0.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.versionCode);
        long version = getVersion();
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(version);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.isFullyRolledOut ? 1 : 0);
        ParcelWriter.finishObject(parcel, headerPosition);
    }

    public VersionInfo(String name) {
        // Sets versionCode to -1, version to 1 and the flag to false, so getVersion returns 1 and
        // the code is not used.
        this(name, -1, 1L, false);
    }
}
