/*
 * Inflates a row layout holding one TextView set in Roboto Light, fills its text through
 * setContent and puts a fixed drawable at its left through setIcon.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raltano.pyro.R;
import cn.raltano.pyro.font.FontUtil;

public class LeftIconTextView extends LinearLayout {
    @BindView(R.id.tv_content)
    TextView tvContent;

    public LeftIconTextView(Context context) {
        super(context);
        initViews(context);
    }

    public LeftIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(context, attrs);
        initViews(context);
    }

    private void parseAttrs(Context context, AttributeSet attrs) {
    }

    /**
     * The font is applied after ButterKnife.bind because tvContent stays null until binding
     * assigns it.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_left_icon_text, this);
        ButterKnife.bind(this);
        FontUtil.setRobotoLightFont(tvContent);
    }

    public void setIcon(String iconStr) {
        // Always shows the same left icon; iconStr is not used.
        tvContent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_left_icon_text, 0, 0, 0);
    }

    /**
     * Replaces the whole text; the left drawable set by setIcon remains, since setText does not
     * touch compound drawables.
     */
    public void setContent(String content) {
        tvContent.setText(content);
    }
}
