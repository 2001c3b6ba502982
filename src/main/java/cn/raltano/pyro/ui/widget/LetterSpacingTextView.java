package cn.raltano.pyro.ui.widget;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;

/**
 * Text view with widened letter spacing. From API 21 the platform spacing is used (unless the
 * layout sets its own); below that, a narrowed no-break space is put between the characters.
 */
public class LetterSpacingTextView extends AppCompatTextView {

    /** Extra space per character, in ems. */
    private static final float LETTER_SPACING = 0.1f;

    public LetterSpacingTextView(Context context) {
        super(context);
        init();
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (Build.VERSION.SDK_INT >= 21 && getLetterSpacing() == 0) {
            setLetterSpacing(LETTER_SPACING);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (Build.VERSION.SDK_INT >= 21 || text == null || text.length() < 2) {
            super.setText(text, type);
            return;
        }
        // A no-break space is about a quarter em wide, so it is scaled down to the spacing.
        SpannableStringBuilder spaced = new SpannableStringBuilder();
        for (int i = 0; i < text.length(); i++) {
            spaced.append(text.charAt(i));
            if (i < text.length() - 1) {
                spaced.append('\u00A0');
                spaced.setSpan(new ScaleXSpan(LETTER_SPACING * 4), spaced.length() - 1, spaced.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        super.setText(spaced, BufferType.SPANNABLE);
    }
}
