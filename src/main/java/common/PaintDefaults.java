/*
 * Holds a zero default index, and creates one Paint when the class loads.
 */
package common;

import android.graphics.Paint;

public abstract class PaintDefaults {
  public static final int DEFAULT_INDEX = 0;

  static {
    new Paint();
  }
}
