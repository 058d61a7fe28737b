/*
 * Turns a "#"-prefixed hex string into one packed ARGB int. All digits are first folded into a
 * single number, and then the digit count decides how the channels and the alpha byte are laid
 * out.
 */
package app.ui.color;

/**
 * Parses hex color codes into 0xAARRGGBB.
 */
class ColorCodes {

    /**
     * Accepts "#RGB", "#RRGGBB" and "#AARRGGBB". The short forms take their alpha from the low 8
     * bits of alpha, so -1 gives an opaque color. Anything else throws NumberFormatException.
     */
    static int parse(String colorString, int alpha) {
        if (colorString.length() < 2 || colorString.charAt(0) != '#')
            throw new NumberFormatException("Unknown color: " + colorString);

        String hex = colorString.substring(1);
        long value = 0;
        for (int i = 0; i < hex.length(); i++) {
            int digit = Character.digit(hex.charAt(i), 16);
            if (digit < 0)
                throw new NumberFormatException("Unknown color: " + colorString);
            // value is a long, and the length check below rejects every count other than 3, 6 or
            // 8, so the 8 accepted digits always fit.
            value = (value << 4) | digit;
        }

        // Only the low byte of alpha counts, so 0x80 and 0x180 both give 0x80000000.
        int a = (alpha & 0xFF) << 24;
        switch (hex.length()) {
            case 3:
                int r = (int) (value >> 8) & 0xF;
                int g = (int) (value >> 4) & 0xF;
                int b = (int) value & 0xF;
                // Each nibble times 0x11 repeats itself. "#F80" with alpha -1 gives r 0xFF, g
                // 0x88, b 0x00, so the result is 0xFFFF8800.
                return a | (r * 0x11) << 16 | (g * 0x11) << 8 | b * 0x11;
            case 6:
                return a | (int) value;
            case 8:
                // The alpha argument is ignored here, because the first two digits already give
                // the alpha.
                return (int) value;
            default:
                throw new NumberFormatException("Unknown color: " + colorString);
        }
    }
}
