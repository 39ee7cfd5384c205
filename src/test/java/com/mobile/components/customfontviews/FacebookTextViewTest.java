/*
 * Checks, under Robolectric, how the login button view built from an AttributeSet places its icon
 * and applies its text attributes. Each test builds a real BaseActivity, creates the view with
 * chosen attributes and compares the icon slots, text size, color, caps and typeface. Together
 * they show that attributes set on the view itself win over those of its text appearance, that a
 * style word at the end of the font family becomes a style flag, and that the icon's side follows
 * the default locale's direction.
 */
package com.mobile.components.customfontviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.mobile.view.BaseActivity;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.FontHelper;

/** The Facebook button's icon side and text attributes. */
@RunWith(RobolectricTestRunner.class)
public class FacebookTextViewTest {

    /**
     * Holds the locale from when the test object was built; it is restored after each test because
     * one test changes the JVM-wide default.
     */
    private final Locale defaultLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(defaultLocale);
    }

    private static FacebookTextView button(AttributeSet attributes) {
        // setup() runs the activity through create, start and resume, so the view gets a live
        // context.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        return new FacebookTextView(activity, attributes);
    }

    private static float sp(FacebookTextView view, float value) {
        // Converts sp to pixels with the test device's display metrics, so the size checks hold at
        // any density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, view.getResources().getDisplayMetrics());
    }

    @Test
    public void directAttributesWinOverTheAppearanceAndEndInTheTypeface() {
        FacebookTextView view = button(Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textAppearance, "@android:style/TextAppearance.Large")
                .addAttribute(android.R.attr.textSize, "10sp")
                .addAttribute(android.R.attr.textColor, "#ff0000")
                .addAttribute(android.R.attr.textAllCaps, "true")
                .addAttribute(android.R.attr.fontFamily, "serif-bold")
                .addAttribute(android.R.attr.textStyle, "italic")
                .build());

        Drawable[] icons = view.getCompoundDrawables();
        assertNotNull("icon on the left in a left-to-right locale", icons[0]);
        // getCompoundDrawables orders its slots left, top, right, bottom, so index 0 is the left
        // icon and index 2 the right one.
        assertNull(icons[2]);
        // The direct textSize of 10sp replaces the larger size of TextAppearance.Large.
        assertEquals(sp(view, 10), view.getTextSize(), 0.01);
        assertEquals(Color.RED, view.getCurrentTextColor());
        assertEquals("LOG IN", view.getTransformationMethod().getTransformation("Log in", view).toString());
        // The family loses its trailing "-bold", and the direct textStyle italic replaces the bold
        // that word named.
        assertEquals("serif", view.getFontFamily());
        assertEquals(FontHelper.STYLE_ITALIC, view.getFontStyle());
        assertEquals(Typeface.ITALIC, view.getTypeface().getStyle());
    }

    @Test
    public void appearanceAloneAndTheIconOnTheRightWhenRtl() {
        // Arabic lays out right to left, which moves the icon into the right slot.
        Locale.setDefault(new Locale("ar"));
        FacebookTextView view = button(Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textAppearance, "@android:style/TextAppearance.Large")
                .addAttribute(android.R.attr.fontFamily, "serif-bold")
                .build());

        Drawable[] icons = view.getCompoundDrawables();
        assertNull(icons[0]);
        assertNotNull("icon on the right in a right-to-left locale", icons[2]);
        // 22sp is TextAppearance.Large's size, and it applies because the view sets no textSize of
        // its own.
        assertEquals(sp(view, 22), view.getTextSize(), 0.01);
        // With no textStyle on the view, the bold taken from "serif-bold" stays.
        assertEquals(FontHelper.STYLE_BOLD, view.getFontStyle());
        assertEquals(Typeface.BOLD, view.getTypeface().getStyle());
    }

    @Test
    public void theAppearancesFamilyStaysWhenTheViewNamesNone() {
        AttributeSet attributes = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textAppearance, "@android:style/TextAppearance.Material.Button")
                .build();
        FacebookTextView view = button(attributes);
        // A plain TextView with the same attributes gives the typeface that the appearance alone
        // produces, as the expected value.
        TextView plain = new TextView(view.getContext(), attributes);
        assertEquals(plain.getTypeface(), view.getTypeface());
    }
}
