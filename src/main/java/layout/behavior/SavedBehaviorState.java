package layout.behavior;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import parcel.SavedStateCreator;

/** Saved state that stores three flags, an offset and a scale on top of its super state. */
public final class SavedBehaviorState extends AbsSavedState {
  /**
   * Booleans travel as single bytes, 1 for true and 0 for false.
   */
  public static final Parcelable.Creator<SavedBehaviorState> CREATOR = new SavedStateCreator(4);

  public boolean dragging;
  public boolean collapsed;
  public int offset;
  public float scale;
  public boolean hidden;

  /**
   * Create a {@link SavedBehaviorState} given a source parcel
   *
   * @param source Parcel to use
   * @param loader ClassLoader for the super state
   */
  public SavedBehaviorState(Parcel source, ClassLoader loader) {
    // The super constructor consumes the super state first, so the reads below must follow the
    // write order exactly: dragging, collapsed, offset, scale, hidden.
    super(source, loader);
    dragging = source.readByte() != 0;
    collapsed = source.readByte() != 0;
    offset = source.readInt();
    scale = source.readFloat();
    hidden = source.readByte() != 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The super state is written first to line up with the constructor. Any field added here must
    // be read at the same position there.
    dest.writeParcelable(getSuperState(), flags);
    dest.writeByte((byte) (dragging ? 1 : 0));
    dest.writeByte((byte) (collapsed ? 1 : 0));
    dest.writeInt(offset);
    dest.writeFloat(scale);
    dest.writeByte((byte) (hidden ? 1 : 0));
  }
}
