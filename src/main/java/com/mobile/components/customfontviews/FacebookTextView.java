/*
 * Wraps the Facebook login button so that it takes the app's text appearance and custom font
 * handling. The constructor may first put the Facebook icon on the start side, then reads the
 * layout's text appearance in two passes. The first pass applies the referenced textAppearance
 * style, and the second applies TextAppearance attributes written on the view or its style, so
 * those win. Both passes end in setTypeface, which stores the family and style flags in fields and
 * hands the view to FontHelper.applyFont.
 */
package com.mobile.components.customfontviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.bamilo.android.R;
import com.facebook.login.widget.LoginButton;

import unnamed.AllCapsTransformationMethod;
import unnamed.DeviceInfoHelper;
import unnamed.FontHelper;
import unnamed.RtlHelper;

public class FacebookTextView extends LoginButton implements FontHelper.CustomFontView {
    private String fontFamily;
    private int    fontStyle;

    public FacebookTextView(Context context) {
        this(context, null);
    }

    public FacebookTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, android.R.attr.textViewStyle);
    }

    public FacebookTextView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        // The icon goes in the right slot (third argument) for right-to-left layouts and in the
        // left slot otherwise, so it always sits at the start of the text.
        if(DeviceInfoHelper.isButtonIconSupported()) {
            if (RtlHelper.isRtl()) {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.com_facebook_button_icon, 0);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.com_facebook_button_icon, 0, 0, 0);
            }
        }

        // This pass reads only the textAppearance reference. Its array is recycled before the
        // second obtainStyledAttributes call.
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.TextView, defStyle, 0);

        int ap = a.getResourceId(R.styleable.TextView_android_textAppearance, 0);
        a.recycle();

        applyTextAppearance(this, context, ap);

        // This runs after the referenced appearance, so values set directly on the view override
        // the ones from that style.
        a = context.obtainStyledAttributes(attributeSet,
                R.styleable.TextAppearance,
                defStyle,
                0);
        applyTextAppearanceAttributes(this, a);
        a.recycle();
    }

    private static <T extends TextView & FontHelper.CustomFontView> void setFontStyle(T textView) {
        FontHelper.applyFont(textView);
    }

    private static <T extends TextView & FontHelper.CustomFontView> void applyTextAppearance(T view, Context context, int resid)
    {
        // A resid of 0 means no appearance, and the view is left unchanged.
        if (resid != 0) {
            TypedArray a = context.obtainStyledAttributes(resid, R.styleable.TextAppearance);
            applyTextAppearanceAttributes(view, a);
            a.recycle();
        }
    }

    private static <T extends TextView & FontHelper.CustomFontView> void applyTextAppearanceAttributes(T view, TypedArray a)
    {
        // Each attribute is applied only when present (non-zero or non-null), so a missing one
        // keeps the view's current value. A highlight colour of 0 is treated the same as missing.
        int textColorHighlight = a.getColor(R.styleable.TextAppearance_android_textColorHighlight, 0);
        if (textColorHighlight != 0) {
            view.setHighlightColor(textColorHighlight);
        }
        ColorStateList textColor = a.getColorStateList(R.styleable.TextAppearance_android_textColor);
        if (textColor != null) {
            view.setTextColor(textColor);
        }
        int textSize = a.getDimensionPixelSize(R.styleable.TextAppearance_android_textSize, 0);
        if (textSize != 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        ColorStateList textColorHint = a.getColorStateList(R.styleable.TextAppearance_android_textColorHint);
        if (textColorHint != null) {
            view.setHintTextColor(textColorHint);
        }
        ColorStateList textColorLink = a.getColorStateList(R.styleable.TextAppearance_android_textColorLink);
        if (textColorLink != null) {
            view.setLinkTextColor(textColorLink);
        }
        // This can only turn all-caps on; a false value leaves any existing transformation method
        // in place.
        if (a.getBoolean(R.styleable.TextAppearance_android_textAllCaps, false)) {
            view.setTransformationMethod(new AllCapsTransformationMethod(view.getContext()));
        }
        int fontFlags = FontHelper.DEFAULT_STYLE;
        String familyName = null;
        TypedValue value = new TypedValue();
        // fontFamily is preferred, and typeface is read only when fontFamily gave no string.
        a.getValue(R.styleable.TextAppearance_android_fontFamily, value);
        if (value.string == null) {
            a.getValue(R.styleable.TextAppearance_android_typeface, value);
        }
        boolean hasCustomFamily;
        if (value.string == null) {
            hasCustomFamily = false;
        } else {
            // parseFontFamily returns a two-element array: the style flags as an Integer and the
            // family name as a String.
            Object[] fontInfo = FontHelper.parseFontFamily(value.string.toString());
            fontFlags = (Integer) fontInfo[0];
            familyName = (String) fontInfo[1];
            hasCustomFamily = true;
        }

        // The text style attribute can override the family's bold and italic flags
        int styleFlags = (FontHelper.STYLE_BOLD | FontHelper.STYLE_ITALIC) & fontFlags;
        // When textStyle is absent, its default is the family's own bold and italic bits, so they
        // survive. When it is present, it replaces just those two bits and leaves every other bit
        // of fontFlags as it was.
        fontFlags = fontFlags & ~styleFlags | a.getInt(R.styleable.TextAppearance_android_textStyle, styleFlags);

        // Add the current style if there was no custom family
        view.setTypeface(familyName, fontFlags | (!hasCustomFamily ? view.getFontStyle() : 0));
    }

    @Override
    public String getFontFamily() {
        return this.fontFamily;
    }

    @Override
    public int getFontStyle() {
        return this.fontStyle;
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        if (allCaps) {
            setTransformationMethod(new AllCapsTransformationMethod(getContext()));
        } else {
            setTransformationMethod(null);
        }
    }

    @Override
    public final void setTypeface(String family, int fontStyle) {
        this.fontFamily = family;
        this.fontStyle = fontStyle;
        setFontStyle(this);
    }

    @Override
    public void setTextAppearance(Context context, int resid) {
        applyTextAppearance(this, context, resid);
    }
}
