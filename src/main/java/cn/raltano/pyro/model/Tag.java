/*
 * Makes a tag's name clickable text by wrapping it in a no-underline click span that points back
 * at this tag.
 */
package cn.raltano.pyro.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import cn.raltano.pyro.font.span.NoUnderLineClickSpan;
import cn.raltano.pyro.ui.adapter.data.IClickable;

public class Tag extends Name implements IClickable {
    @Override
    public void onSpanClick(View view) {
    }

    public SpannableString getClickableString() {
        SpannableString spannable = new SpannableString(getName());
        // The span runs from index 0 to the full length, and exclusive-exclusive flags stop it
        // from spreading over text later inserted at either edge.
        spannable.setSpan(new NoUnderLineClickSpan(this),
                0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
