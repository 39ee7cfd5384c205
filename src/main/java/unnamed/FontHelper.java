package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

import java.util.Locale;

/**
 * Gives the app's text views their typeface from a font family name and style flags.
 */
public final class FontHelper {

    public static final int DEFAULT_STYLE = 0;
    /** android:textStyle's bold */
    public static final int STYLE_BOLD = 1;
    /** android:textStyle's italic */
    public static final int STYLE_ITALIC = 2;

    /**
     * A text view whose typeface is set by family name and style flags.
     */
    public interface CustomFontView {
        String getFontFamily();

        int getFontStyle();

        void setTypeface(String family, int style);
    }

    private FontHelper() {}

    /**
     * Splits a fontFamily or typeface value: a style word at its end, as in "serif-bold", sets
     * that flag and is taken off the family.
     *
     * @return {Integer style flags, String family}
     */
    public static Object[] parseFontFamily(String value) {
        int dash = value.lastIndexOf('-');
        String word = dash < 0 ? "" : value.substring(dash + 1).toLowerCase(Locale.ROOT);
        int style;
        switch (word) {
            case "bold":
                style = STYLE_BOLD;
                break;
            case "italic":
                style = STYLE_ITALIC;
                break;
            default:
                return new Object[] { DEFAULT_STYLE, value };
        }
        return new Object[] { style, value.substring(0, dash) };
    }

    /**
     * Gives the view the Typeface of its family and style; with no family, the family of its
     * current typeface stays.
     */
    public static <T extends TextView & CustomFontView> void applyFont(T view) {
        int style = view.getFontStyle() & (STYLE_BOLD | STYLE_ITALIC);
        String family = view.getFontFamily();
        view.setTypeface(family == null ? Typeface.create(view.getTypeface(), style) : Typeface.create(family, style));
    }
}
