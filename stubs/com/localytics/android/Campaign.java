/*
 * Stand-in for the Localytics analytics SDK, which no registry here serves: the base of its
 * campaigns, with the schema version they are built with and carried in a Parcel with.
 */
package com.localytics.android;

import android.os.Parcel;
import android.os.Parcelable;

abstract class Campaign implements Parcelable {

    private final long schemaVersion;

    protected Campaign(Builder<?> builder) {
        schemaVersion = builder.schemaVersion;
    }

    protected Campaign(Parcel in) {
        schemaVersion = in.readLong();
    }

    long getSchemaVersion() {
        return schemaVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(schemaVersion);
    }

    static class Builder<T> {
        private long schemaVersion;

        Builder<T> setSchemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }
    }
}
