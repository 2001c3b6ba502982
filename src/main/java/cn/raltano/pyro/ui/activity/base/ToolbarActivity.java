/*
 * Installs the bound toolbar as the action bar, with an up arrow that goes back and titles drawn
 * in the app font.
 */
package cn.raltano.pyro.ui.activity.base;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import cn.raltano.pyro.R;
import cn.raltano.pyro.font.FontUtils;

public abstract class ToolbarActivity extends BaseActivity {

    @Bind(R.id.tl_toolbar) Toolbar toolbar;

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupToolbar();
    }

    protected void setupToolbar() {
        // This must come first, because the calls below act on the action bar it installs.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNavigationClick();
            }
        });
        // Reapplies the current title so that the initial one also gets the font.
        setToolbarTitle(getSupportActionBar().getTitle());
    }

    protected void onNavigationClick() {
        onBackPressed();
    }

    public void setToolbarTitle(CharSequence title) {
        getSupportActionBar().setTitle(FontUtils.applyFont(title));
    }
}
