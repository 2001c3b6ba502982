/*
 * Provides independent string helpers for the UI: pulling text out of mention markup, joining and
 * coloring spannable text, formatting durations and counters, merging lists, and checking login
 * form fields. The only shared state is the fixed suffix table that toShortCounterFormat reads.
 */
package cn.raltano.pyro.util;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.adapter.data.IClickable;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public class StringUtil {

    public static String getStringFromBrackets(String formattedMention, int bracketType) {
        String firstRoundBracketName = null;
        String lastRoundBracketName = null;

        switch (bracketType) {
            case 0:
                firstRoundBracketName = "[";
                lastRoundBracketName = "]";
                break;
            case 1:
                firstRoundBracketName = "(";
                lastRoundBracketName = ")";
                break;
        }

        // Only the first occurrence of each bracket counts, so with several pairs the earliest one
        // is used.
        int firstRoundBracketIndex = formattedMention
                .indexOf(firstRoundBracketName);
        int lastRoundBracketIndex = formattedMention
                .indexOf(lastRoundBracketName);

        return (bracketType == 0 ? "@" : "")
                + formattedMention.substring(firstRoundBracketIndex + 1,
                lastRoundBracketIndex);
    }

    /**
     * Tokens are joined as plain toString text, so styling on spanned tokens is lost. An empty
     * list gives an empty string, and tokens that are not clickable fail the debug assertion.
     */
    public static SpannableString join(CharSequence delimiter, List tokens) {
        boolean firstTime = true;
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        for (Object token : tokens) {
            DebugUtil.assertFalse(token instanceof IClickable);

            if (firstTime) {
                firstTime = false;
            } else {
                // The delimiter is added before every token except the first, so there is none at
                // either end.
                ssb.append(delimiter);
            }
            ssb.append(token.toString());
        }
        return new SpannableString(ssb);
    }

    public static SpannableString setColor(CharSequence s, @ColorRes int colorResId) {
        SpannableString spannableString = new SpannableString(s);
        // The color covers the whole text. colorResId is resolved to a color value through
        // Utils.getColor.
        spannableString.setSpan(new ForegroundColorSpan(Utils.getColor(colorResId)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * duration is in seconds and is scaled to milliseconds before formatting. For example, 3725
     * becomes 3,725,000 ms, which is at least one hour, giving "01:02:05". 125 gives "02:05".
     * Hours are not wrapped, so 90000 gives "25:00:00".
     */
    public static String getTimeInHMSPresentation(long duration) {
        duration *= 1000;
        return duration >= 60 * 60 * 1000
                ? String.format(Locale.getDefault(), "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(duration),
                TimeUnit.MILLISECONDS.toMinutes(duration)
                        % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(duration)
                        % TimeUnit.MINUTES.toSeconds(1))
                : String.format(Locale.getDefault(), "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(duration)
                        % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(duration)
                        % TimeUnit.MINUTES.toSeconds(1));
    }

    /**
     * A TreeMap allows floorEntry to find the largest threshold not above the value.
     */
    private static final NavigableMap<Long, String> suffixes = new TreeMap<>();

    static {
        suffixes.put(1_000L, "k");
        suffixes.put(1_000_000L, "M");
        suffixes.put(1_000_000_000L, "B");
    }

    /**
     * Values are scaled by the largest suffix not above them, keeping one extra digit. A decimal
     * is shown only below 10 units and when it is non-zero, and further digits are dropped.
     * Examples: 1234 gives "1.2k", 2000 gives "2k", and 10500 gives "10k". The decimal separator
     * follows the default locale.
     */
    public static String toShortCounterFormat(long value) {
        // Negative values are formatted by their magnitude with a leading minus sign.
        if (value < 0) return "-" + toShortCounterFormat(-value);
        if (value < 1000) return Long.toString(value); //deal with easy case
        Map.Entry<Long, String> e = suffixes.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        //get the value as if -> 10.0k
        //then per that value 10.k or 10 (if no floating point is needed)
        long truncated = value / (divideBy / 10);
        // truncated / 10 is integer division, widened to double for the comparison. The two sides
        // differ only when the tenths digit is non-zero.
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        double firstDigit = truncated / 10d;
        String formattedDigit = String.format(Locale.getDefault(), "%.1f", firstDigit);
        long digit = truncated / 10;
        return hasDecimal ? formattedDigit + suffix : digit + suffix;
    }

    /**
     * Returns null for a null or empty list, not an empty string. Otherwise the items are
     * separated by ", ", so ["a", "b", "c"] gives "a, b, c".
     */
    public static String mergeStringsWithComma(List<String> strings) {
        String resultString = null;
        if (strings != null && !strings.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            int length = strings.size();
            for (int i = 0; i < length - 1; i++) {
                stringBuilder.append(strings.get(i));
                stringBuilder.append(", ");
            }
            stringBuilder.append(strings.get(length - 1));
            resultString = stringBuilder.toString();
        }
        return resultString;
    }

    /**
     * Returns null when the address is acceptable, and a localized message otherwise. The empty
     * check comes first, so empty input gets the empty message rather than the invalid one.
     */
    public static String validateEmail(String login, Context context) {
        String error = null;
        if (TextUtils.isEmpty(login)) {
            error = context.getString(R.string.error_email_empty);
        } else if (!Patterns.EMAIL_ADDRESS.matcher(login).matches()) {
            error = context.getString(R.string.error_email_invalid);
        }
        return error;
    }

    /**
     * Returns null when acceptable. The only rules are non-empty and at least 8 characters,
     * counted as UTF-16 units by length().
     */
    public static String validatePass(String pass, Context context) {
        String error = null;
        if (TextUtils.isEmpty(pass)) {
            error = context.getString(R.string.error_password_empty);
        } else if (pass.length() < 8) {
            error = context.getString(R.string.error_password_short);
        }
        return error;
    }

}
