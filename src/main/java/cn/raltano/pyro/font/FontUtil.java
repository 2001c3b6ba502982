/*
 * Loads fonts from the app's assets, caches them, and applies them to text views or wraps them in
 * text spans. getTypeface is the single loader. It creates a static map on first use, and on a
 * miss it reads "fonts/<name>.ttf" through the application's asset manager, so each font file is
 * read once per process. getTypefaceSpan maps integer codes 0 to 4 to font names. getFontStr and
 * getSpecialFontStr lay those spans over a SpannableString copy of the input.
 */
package cn.raltano.pyro.font;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.util.DebugUtil;

import java.util.HashMap;
import java.util.Map;

public class FontUtil {

    private static final String TAG = FontUtil.class.getSimpleName();

    private static Map<String, Typeface> typefaceMap = null;

    /**
     * Only codes 0 to 4 produce a span. Any other code goes to the assertion branch and then
     * returns null.
     */
    public static CustomTypefaceSpan getTypefaceSpan(int fontType) {
        CustomTypefaceSpan typefaceSpan = null;
        if (fontType == 0) {
            typefaceSpan = new CustomTypefaceSpan(getTypeface("roboto_light"));
        } else if (fontType == 1) {
            typefaceSpan = new CustomTypefaceSpan(getTypeface("roboto_regular"));
        } else if (fontType == 2) {
            typefaceSpan = new CustomTypefaceSpan(getTypeface("roboto_bold"));
        } else if (fontType == 3) {
            typefaceSpan = new CustomTypefaceSpan(getTypeface("bebas_neue_bold"));
        } else if (fontType == 4) {
            typefaceSpan = new CustomTypefaceSpan(getTypeface("FZShangKJW"));
        } else {
            DebugUtil.assertFalse(false, "unknown fontType");
        }
        return typefaceSpan;
    }

    /**
     * Walks the string once. A run starts at lastStartPoint and ends where the CharUtil.isChinese
     * result flips; flagged runs get code 4 and the rest get code 3. Example: for "ab中c" the spans
     * are [0,2) code 3, [2,3) code 4 and [3,4) code 3. Empty input gets no spans.
     */
    public static SpannableString getSpecialFontStr(CharSequence str) {
        SpannableString specialFontStr = new SpannableString(str);
        if (!TextUtils.isEmpty(specialFontStr)) {
            int lastStartPoint = 0; // next span start from this
            boolean lastIsChinese = CharUtil.isChinese(specialFontStr.charAt(lastStartPoint));
            // The loop runs up to i == length so the last run is closed at the end of the string.
            // A one-character string closes [0,1) on the first pass.
            for (int i = 1; i <= specialFontStr.length(); ++i) {
                if (i == specialFontStr.length()) {
                    // if the last char, left the span from lastStartPoint to the end of the str.
                    specialFontStr.setSpan(lastIsChinese ? getTypefaceSpan(4) : getTypefaceSpan(3),
                            lastStartPoint, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
                boolean isChinese = CharUtil.isChinese(specialFontStr.charAt(i));
                if (isChinese != lastIsChinese) {
                    specialFontStr.setSpan(lastIsChinese ? getTypefaceSpan(4) : getTypefaceSpan(3),
                            lastStartPoint, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    lastStartPoint = i;
                    lastIsChinese = isChinese;
                }
            }
        }
        return specialFontStr;
    }

    public static SpannableString getFontStr(CharSequence str, int fontType) {
        SpannableString fontStr = new SpannableString(str);
        if (!TextUtils.isEmpty(fontStr)) {
            fontStr.setSpan(getTypefaceSpan(fontType), 0, fontStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return fontStr;
    }

    public static void setRobotoLightFont(TextView textView) {
        setTextViewFont(textView, "roboto_light");
    }

    public static void setRobotoBoldFont(TextView textView) {
        setTextViewFont(textView, "roboto_bold");
    }


    private static void setTextViewFont(TextView textView, String fontName) {
        textView.setTypeface(getTypeface(fontName));
    }

    /**
     * Repeated calls with the same name return the same cached Typeface instance. Nothing is
     * cached unless createFromAsset returns.
     */
    public static Typeface getTypeface(String fontName) {
        if (typefaceMap == null) {
            typefaceMap = new HashMap<>();
        }

        Typeface customFont = typefaceMap.get(fontName);
        if (customFont == null) {
            String fullFontPath = "fonts/" + fontName + ".ttf"; //font name doesn't need to have .ttf
            customFont = Typeface.createFromAsset(PyroApp.instance().getAssets(), fullFontPath);
            typefaceMap.put(fontName, customFont);
        }
        return customFont;
    }
}
