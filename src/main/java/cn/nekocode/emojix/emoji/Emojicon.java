/*
 * Holds one emoji as an int icon, a char value and its string, and lets it travel through an
 * Android Parcel. Equality and hashing look only at the emoji string, so two instances with
 * different icons but the same string are equal. The Parcel constructor must read the fields in
 * the order writeToParcel writes them: icon, value, emoji.
 */
package cn.nekocode.emojix.emoji;

import android.os.Parcel;
import android.os.Parcelable;

public class Emojicon implements Parcelable {
  public Emojicon() {
  }

  public int icon;
  public char value;
  public String emoji;

  public Emojicon(Parcel in) {
    icon = in.readInt();
    // The char was widened to an int when written, so narrowing it back restores it exactly.
    value = (char) in.readInt();
    emoji = in.readString();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Emojicon && this.emoji.equals(((Emojicon) o).emoji);
  }

  @Override
  public int hashCode() {
    return emoji.hashCode();
  }

  public static final Creator<Emojicon> CREATOR = new Creator<Emojicon>() {
    @Override
    public Emojicon createFromParcel(Parcel source) {
      return new Emojicon(source);
    }

    @Override
    public Emojicon[] newArray(int size) {
      return new Emojicon[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(icon);
    dest.writeInt(value);
    dest.writeString(emoji);
  }
}
