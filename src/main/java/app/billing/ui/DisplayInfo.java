package app.billing.ui;

/**
 * The display's size and density as "wm size" and "wm density" report them: the panel's own
 * (physical) values and the override an earlier "wm size WxH" / "wm density D" left in place.
 * An absent override is a null size or a density of 0.
 */
public final class DisplayInfo {
    public ScreenSize physicalSize;
    public ScreenSize overrideSize;
    public int physicalDensity;
    public int overrideDensity;

    /**
     * The text after "label:" on the first line of output that starts with label, trimmed; "" when
     * no line has it. For example "Physical size: 1920x1080" with label "Physical size" gives
     * "1920x1080".
     */
    public static String extract(String output, String label) {
        if (output == null) {
            return "";
        }
        for (String line : output.split("\n")) {
            String trimmed = line.trim();
            if (trimmed.startsWith(label)) {
                int colon = trimmed.indexOf(':', label.length());
                if (colon >= 0) {
                    return trimmed.substring(colon + 1).trim();
                }
            }
        }
        return "";
    }

    /**
     * "1920x1080" gives ScreenSize(1920, 1080); anything that is not two whole numbers around an
     * "x" gives null.
     */
    public static ScreenSize parseSize(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.trim().split("x");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new ScreenSize(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
