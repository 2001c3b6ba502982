package cn.raltano.pyro.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Material-style text field. While an error is set, its underline is drawn in the error colour;
 * setError(null) gives the theme's colours back.
 */
public class PyroMaterialEditText extends AppCompatEditText {

    private static final int ERROR_COLOR = 0xFFF44336;

    public PyroMaterialEditText(Context context) {
        super(context);
    }

    public PyroMaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PyroMaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setError(CharSequence error) {
        super.setError(error);
        ViewCompat.setBackgroundTintList(this, error == null ? null : ColorStateList.valueOf(ERROR_COLOR));
    }
}
