// Stand-in for toro's VolumeInfo, written for this project: a player's mute flag and volume.
package im.ene.toro.media;

import android.os.Parcel;
import android.os.Parcelable;

public class VolumeInfo implements Parcelable {
    private boolean mute;
    private float volume;

    public VolumeInfo(boolean mute, float volume) {
        this.mute = mute;
        this.volume = volume;
    }

    public boolean isMute() {
        return mute;
    }

    public float getVolume() {
        return volume;
    }

    public void setTo(boolean mute, float volume) {
        this.mute = mute;
        this.volume = volume;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (mute ? 1 : 0));
        dest.writeFloat(volume);
    }

    public static final Creator<VolumeInfo> CREATOR = new Creator<VolumeInfo>() {
        @Override
        public VolumeInfo createFromParcel(Parcel in) {
            return new VolumeInfo(in.readByte() != 0, in.readFloat());
        }

        @Override
        public VolumeInfo[] newArray(int size) {
            return new VolumeInfo[size];
        }
    };
}
