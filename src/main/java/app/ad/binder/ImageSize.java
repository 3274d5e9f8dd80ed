/*
 * Parcelable pair of image width and height with value equality. The creator rebuilds instances
 * through the Parcel constructor, which reads the two ints in the same order that writeToParcel
 * writes them.
 */
package app.ad.binder;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageSize implements Parcelable {
    /**
     * Android finds a Parcelable's creator through this static CREATOR field.
     */
    public static final ImageSizeCreator CREATOR = new ImageSizeCreator(null);
    public final int height;
    public final int width;

    public ImageSize(int imageW, int imageH) {
        this.width = imageW;
        this.height = imageH;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public ImageSize(Parcel parcel) {
        // Java evaluates arguments left to right, so the first int read is the width and the
        // second is the height. This matches writeToParcel; swapping either side would swap the
        // dimensions.
        this(parcel.readInt(), parcel.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof ImageSize) && this.width == ((ImageSize) other).width && this.height == ((ImageSize) other).height);
    }

    @Override
    public int hashCode() {
        // For example, 100 by 200 gives 3100 + 200 = 3300. Equal sizes get equal hashes, matching
        // equals.
        return (this.width * 31) + this.height;
    }

    @Override
    public String toString() {
        return "RecyclerAdItem(imageW=" + this.width + ", imageH=" + this.height + ")";
    }

    public static final class ImageSizeCreator implements Parcelable.Creator<ImageSize> {
        public ImageSizeCreator() {
        }

        /**
         * Only forwards to the no-argument constructor; the marker is unused.
         */
        public ImageSizeCreator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public ImageSize createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ImageSize(parcel);
        }

        @Override
        public ImageSize[] newArray(int size) {
            return new ImageSize[size];
        }
    }
}
