/*
 * Adapter-side name for a click listener on no-underline clickable spans, adding no members.
 */
package cn.raltano.pyro.ui.adapter.data;

import cn.raltano.pyro.font.span.NoUnderLineClickSpan;

public interface IClickable extends NoUnderLineClickSpan.OnSpanClickListener {
}
