/*
 * Builds an about screen in code as a vertical list of buttons, one per static page from the API
 * root. onCreateView creates the container and keeps it in contentLayout; loadData then fetches
 * the root asynchronously, and on success addPageButtons appends the buttons. A tap opens the page
 * whose StaticPage is stored in the button's tag.
 */
package cn.raltano.pyro.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindColor;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiCallback;
import cn.raltano.pyro.api.TrackApi;
import cn.raltano.pyro.util.ResourceUtils;
import cn.raltano.pyro.font.FontUtils;
import cn.raltano.pyro.model.ApiRoot;
import cn.raltano.pyro.model.StaticPage;
import cn.raltano.pyro.ui.activity.WebViewActivity;
import cn.raltano.pyro.ui.fragment.base.BaseFragment;

import java.util.List;

public class AboutFragment extends BaseFragment implements View.OnClickListener {

    @BindColor(R.color.pyro_black) int colorBlack;
    private ViewGroup contentLayout;

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    protected int getLayoutId() {
        // There is no layout id, because onCreateView builds the view itself instead of inflating
        // one.
        return 0;
    }

    @Override
    public String getTitle() {
        return ResourceUtils.getString(R.string.pyro_menu_about);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout v = new LinearLayout(getContext());
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        v.setOrientation(LinearLayout.VERTICAL);
        v.setBackgroundResource(R.color.pyro_grey_ee);
        // spacing before, between and after the page buttons
        v.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING
                | LinearLayout.SHOW_DIVIDER_MIDDLE
                | LinearLayout.SHOW_DIVIDER_END);

        v.setDividerDrawable(getActivity().getResources().getDrawable(R.drawable.x_space_divider_10dp));

        // Kept so that addPageButtons, which runs later from the API callback, can append to it.
        contentLayout = v;
        return v;
    }

    @Override
    protected void loadData() {
        requestRoot();
    }

    private void requestRoot() {
        TrackApi.loadApiRoot(new ApiCallback<ApiRoot>() {
            @Override
            protected void onSuccess(ApiRoot root) {
                handleRoot(root);
            }

            protected void handleRoot(ApiRoot root) {
                addPageButtons(root.static_pages);
            }
        });
    }

    private void addPageButtons(List<StaticPage> pages) {
        // One params object is shared by every button: full width, natural height and 8 dp side
        // margins.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        p.setMargins(ResourceUtils.dpToPx(8),0,ResourceUtils.dpToPx(8),0);

        // An empty page list leaves the screen with only its background.
        for (StaticPage page : pages) {
            Button b = new Button(getActivity());
            b.setText(page.getTitle());
            b.setTextColor(colorBlack);
            b.setTextSize(24);
            FontUtils.applyFont(b);
            b.setBackgroundResource(R.color.pyro_white);
            // The tag carries the page so that one onClick can serve all buttons.
            b.setTag(page);
            b.setOnClickListener(this);
            b.setLayoutParams(p);
            contentLayout.addView(b);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the page buttons use this listener, so the tag is always a StaticPage.
        StaticPage page = (StaticPage) v.getTag();
        WebViewActivity.start(getActivity(), page);
    }
}
