/*
 * Holds the scene type, close flag, source, texts, image URL and extras that PopupScenesFactory
 * fills in and PopupScenesFragment receives, and carries them through a Parcel. The constructor
 * fixes sceneType and closeAble, and every other field is set afterwards through setters.
 * writeToParcel and ParamCreator must write and read the fields in the same order. A null extras
 * map stays distinct from an empty one across that round trip.
 */
package app.popup.scenes.param;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.MapsKt;

/**
 * Carries the texts, image and extras for one popup scene. Identity, hashing and the string form
 * use only sceneType and closeAble; the parcel carries every field.
 */
public final class PopupScenesParam implements Parcelable {
    @NotNull
    public static final Creator<PopupScenesParam> CREATOR = new ParamCreator();
    @NotNull
    public String source;
    public final int sceneType;
    @Nullable
    public String title;
    @Nullable
    public String subtitle;
    @Nullable
    public String buttonText;
    @Nullable
    public Map<String, String> extras;
    @Nullable
    public String imageUrl;
    public final boolean closeAble;

    public PopupScenesParam(int sceneType, boolean closeAble) {
        this.sceneType = sceneType;
        this.closeAble = closeAble;
        // source starts empty so it is never null, matching its NotNull getter.
        this.source = "";
    }


    public final void setSubtitle(@Nullable String str) {
        this.subtitle = str;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof PopupScenesParam) {
                PopupScenesParam that = (PopupScenesParam) other;
                // Texts, source and extras are not compared, so two params that differ only in
                // title are equal.
                if (this.sceneType == that.sceneType && this.closeAble == that.closeAble) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }


    public int hashCode() {
        // Example: sceneType 15 with closeAble true gives 15 * 31 + 1 = 466, and with closeAble
        // false it gives 465.
        int result = this.sceneType * 31;
        int closeAbleHash = this.closeAble ? 1 : 0;
        return result + (closeAbleHash != 0 ? 1 : closeAbleHash);
    }


    @NotNull
    public final Map<String, String> getExtras() {
        // Callers never get null here, since a null field yields an empty map. The parcel still
        // records the null as -1.
        return this.extras != null ? extras : MapsKt.emptyMap();
    }


    public final void setButtonText(@Nullable String str) {
        this.buttonText = str;
    }

    public final void setTitle(@Nullable String str) {
        this.title = str;
    }


    @NotNull
    public final String getSource() {
        return this.source;
    }


    public final void setImageUrl(@Nullable String str) {
        this.imageUrl = str;
    }


    public final boolean isCloseAble() {
        return this.closeAble;
    }


    @Nullable
    public final String getTitle() {
        return this.title;
    }


    public final int getSceneType() {
        return this.sceneType;
    }


    @Nullable
    public final String getSubtitle() {
        return this.subtitle;
    }


    @Nullable
    public final String getButtonText() {
        return this.buttonText;
    }


    public final void setExtras(@Nullable Map<String, String> map) {
        this.extras = map;
    }


    public final void setSource(@NotNull String str) {
        this.source = str;
    }


    @Nullable
    public final String getImageUrl() {
        return this.imageUrl;
    }


    @NotNull
    public String toString() {
        return "PopupScenesParam(scenesType=" + this.sceneType + ", closeAble=" + this.closeAble + ")";
    }


    /**
     * The two constructor fields are written first, then the source, texts, image and extras.
     */
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeInt(this.sceneType);
        parcel.writeInt(this.closeAble ? 1 : 0);
        parcel.writeString(this.source);
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.buttonText);
        parcel.writeString(this.imageUrl);
        if (this.extras == null) {
            // -1 marks a null map, so the reader leaves extras null instead of creating an empty
            // map.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(this.extras.size());
            for (Map.Entry<String, String> entry : this.extras.entrySet()) {
                parcel.writeString(entry.getKey());
                parcel.writeString(entry.getValue());
            }
        }
    }

    public static final class ParamCreator implements Creator<PopupScenesParam> {
        @Override
        @NotNull
        public final PopupScenesParam createFromParcel(@NotNull Parcel in) {
            // Java evaluates constructor arguments left to right, so sceneType is read before the
            // close flag, matching the write order.
            PopupScenesParam param = new PopupScenesParam(in.readInt(), in.readInt() != 0);
            String source = in.readString();
            // A null source read back becomes empty, which keeps the field non-null.
            param.source = source != null ? source : "";
            param.title = in.readString();
            param.subtitle = in.readString();
            param.buttonText = in.readString();
            param.imageUrl = in.readString();
            int size = in.readInt();
            // A size of 0 produces an empty map, while -1 skips this block and leaves extras null.
            if (size >= 0) {
                // LinkedHashMap keeps the entries in the order they were written, with the written
                // size as the initial capacity.
                Map<String, String> map = new LinkedHashMap<>(size);
                for (int i = 0; i < size; i++) {
                    String key = in.readString();
                    map.put(key, in.readString());
                }
                param.extras = map;
            }
            return param;
        }


        @NotNull
        public final PopupScenesParam[] newArray(int size) {
            return new PopupScenesParam[size];
        }
    }

}
