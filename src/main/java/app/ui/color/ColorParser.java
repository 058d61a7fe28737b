/*
 * Maps a color name or color code to a 0xAARRGGBB int. Names are looked up case-insensitively in a
 * fixed table that the static block fills once. Any other string goes to ColorCodes.parse, and -1
 * is returned if that throws NumberFormatException.
 */
package app.ui.color;

import android.support.annotation.ColorInt;

import java.util.HashMap;
import java.util.Locale;

class ColorParser {

    /**
     * Keys are lowercase so parseColor can match them after lowering its input, and every value
     * has alpha 0xFF, so named colors are fully opaque.
     */
    private static final HashMap<String, Integer> sNamedColors =
            new HashMap<String, Integer>();

    static {
        sNamedColors.put("black",       0xFF000000);
        sNamedColors.put("darkgray",    0xFF444444);
        sNamedColors.put("gray",        0xFF888888);
        sNamedColors.put("lightgray",   0xFFCCCCCC);
        sNamedColors.put("white",       0xFFFFFFFF);
        sNamedColors.put("red",         0xFFFF0000);
        sNamedColors.put("green",       0xFF00FF00);
        sNamedColors.put("blue",        0xFF0000FF);
        sNamedColors.put("yellow",      0xFFFFFF00);
        sNamedColors.put("cyan",        0xFF00FFFF);
        sNamedColors.put("magenta",     0xFFFF00FF);
        // Aliases reuse earlier values: aqua equals cyan, fuchsia equals magenta, lime equals
        // green, and the grey spellings equal the gray ones.
        sNamedColors.put("aqua",        0xFF00FFFF);
        sNamedColors.put("fuchsia",     0xFFFF00FF);
        sNamedColors.put("darkgrey",    0xFF444444);
        sNamedColors.put("grey",        0xFF888888);
        sNamedColors.put("lightgrey",   0xFFCCCCCC);
        sNamedColors.put("lime",        0xFF00FF00);
        sNamedColors.put("maroon",      0xFF800000);
        sNamedColors.put("navy",        0xFF000080);
        sNamedColors.put("olive",       0xFF808000);
        sNamedColors.put("purple",      0xFF800080);
        sNamedColors.put("silver",      0xFFC0C0C0);
        sNamedColors.put("teal",        0xFF008080);
    }

    /**
     * Parse a color.
     *
     * @param colorString a color name or color code
     * @return an integer in the format of 0xAARRGGBB, or -1 if it cannot be parsed.
     */
    @ColorInt
    public static int parseColor(String colorString) {
        // Locale.ROOT keeps lowering independent of the device locale; a null colorString throws
        // NullPointerException here, before any fallback is tried.
        Integer color = sNamedColors.get(colorString.toLowerCase(Locale.ROOT));
        if (color != null) {
            return color;
        }
        try {
            return ColorCodes.parse(colorString,-1);
        } catch (NumberFormatException e) {
            return  -1;
        }
    }
}
