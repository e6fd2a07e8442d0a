package unnamed;

import javax.microedition.lcdui.Font;

/**
 * The <code>GenericConst</code> interface is the class that contains
 * GenericConst values which can be used globally over the application.
 */
public interface GenericConst {
  // Empty string values
  public static final String EMPTY_STRING = "";
  public static final String[] EMPTY_STRING_ARRAY = new String[0];
  public static final String NEW_LINE_STRING = "\n";

  // Color values
  public static final int COLOR_DARK_RED = 0x660000;
  public static final int COLOR_RED = 0xff0000;
  public static final int COLOR_GREEN = 0x00ff00;
  public static final int COLOR_BLUE = 0x0000ff;
  public static final int COLOR_WHITE = 0xffffff;
  public static final int COLOR_BLACK = 0x000000;
  public static final int COLOR_DARK_GREEN = 0x224433;
  public static final int COLOR_LIGHT_YELLOW = 0xffffaf;
  public static final int COLOR_DARK_BLUE = 0x000f80;
  // Orange
  public static final int COLOR_ORANGE = 0xff8229;

  // Canvas height and width
  public static final int CANVAS_WIDTH = 220;
  public static final int CANVAS_HEIGHT = 320;

  // Fonts
  public static final Font SMALL_BOLD =
      Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
  public static final Font LARGE_NORMAL =
      Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

  // Soft Key Codes
  public static final int KEY_UP_ARROW = -1;
  public static final int KEY_DOWN_ARROW = -2;
  public static final int KEY_LEFT_ARROW = -3;
  public static final int KEY_RIGHT_ARROW = -4;
  public static final int FIRE_SOFTKEY = -5;
  public static final int LEFT_SOFTKEY = -6;
  public static final int RIGHT_SOFTKEY = -7;
  public static final int CANCEL_SOFTKEY = -8;
}
