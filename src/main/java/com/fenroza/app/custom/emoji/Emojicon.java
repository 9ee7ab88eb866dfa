/*
 * A Parcelable value holding an emoji string with type and character fields. Equality and hash
 * depend on emoji alone. Factories build the string from one char or from a code point. The parcel
 * constructor must read fields in the order writeToParcel writes them: type, character, emoji.
 */
package com.fenroza.app.custom.emoji;

import android.os.Parcel;
import android.os.Parcelable;

public class Emojicon implements Parcelable {

  public static final Creator<Emojicon> CREATOR = new Creator<Emojicon>() {

    @Override
    public Emojicon createFromParcel(android.os.Parcel source) {
      return new Emojicon(source);
    }

    @Override
    public Emojicon[] newArray(int size) {
      return new Emojicon[size];
    }
  };
  public int type;
  public char character;
  public String emoji;

  public Emojicon() {
  }

  public Emojicon(Parcel in) {
    this.type = in.readInt();
    // The char was written as an int and is narrowed back here.
    this.character = (char) in.readInt();
    this.emoji = in.readString();
  }

  public Emojicon(String emoji) {
    this.emoji = emoji;
  }

  public static Emojicon fromChar(char ch) {
    Emojicon e = new Emojicon();
    e.emoji = Character.toString(ch);
    return e;
  }

  /**
   * A code point above 0xFFFF needs a surrogate pair. For example, 0x1F600 gives a two-char
   * string, while 0x263A takes the single-char branch.
   */
  public static Emojicon fromCodePoint(int codePoint) {
    Emojicon e = new Emojicon();
    if (Character.charCount(codePoint) == 1) {
      e.emoji = String.valueOf((char) codePoint);
    } else {
      e.emoji = new String(Character.toChars(codePoint));
    }
    return e;
  }

  @Override
  public boolean equals(Object o) {
    // Throws NullPointerException when this instance's emoji is null, as after the no-argument
    // constructor; hashCode does the same.
    return o instanceof Emojicon && emoji.equals(((Emojicon) o).emoji);
  }

  @Override
  public int hashCode() {
    return emoji.hashCode();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.type);
    dest.writeInt(this.character);
    dest.writeString(this.emoji);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
