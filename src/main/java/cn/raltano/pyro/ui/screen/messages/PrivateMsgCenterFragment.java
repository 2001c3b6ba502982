/*
 * Hosts two PrivateMsgSummaryFragment pages, following and everyone, in a ViewPager with tabs, and
 * installs a messages toolbar in the activity. It runs in plain mode or share mode:
 * newInstance(model) and refreshModel supply a model that the pages receive, so picking a
 * conversation shares the model's item instead of opening it. initViews builds the pages once the
 * layout is bound, and onResume installs the toolbar again each time the fragment comes back.
 */
package cn.raltano.pyro.ui.screen.messages;

import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.payments.R;
import cn.raltano.pyro.ui.adapter.BasePagerFragmentAdapter;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.screen.sharetomessage.ShareToMessageDialog;
import cn.raltano.pyro.util.eventbus.EventCenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PrivateMsgCenterFragment extends BaseInnerFragment {
  public static PrivateMsgCenterFragment newInstance() {
    return new PrivateMsgCenterFragment();
  }

  /**
   * Defaults to false. Only the factory that takes a model and refreshModel change it.
   */
  private boolean usingForShare;
  public static PrivateMsgCenterFragment newInstance(OpenFragmentModel model) {
    PrivateMsgCenterFragment f = new PrivateMsgCenterFragment();
    f.model = model;
    f.usingForShare = true;
    return f;
  }

  @BindView(R.id.viewpager)
  ViewPager viewPager;
  @BindView(R.id.tabs)
  TabLayout tabLayout;
  OpenFragmentModel model;
  private List<BaseInnerFragment> fragments = new ArrayList<>();

  @Override
  public void onResume() {
    super.onResume();
    setToolbar();
  }

  @Override
  public void setToolbar() {
    RelativeLayout toolbar = (RelativeLayout) LayoutInflater.
        from(getContext()).inflate(R.layout.toolbar_private_msg_center, null, false);
    TextView title = toolbar.findViewById(R.id.txt_toolbar);
    title.setText(getString(R.string.messages_title));
    toolbar.findViewById(R.id.btn_back).setOnClickListener(v -> getActivity().onBackPressed());
    // In share mode the button opens the share dialog with the model's id, tag and descr copied
    // into a new model. Otherwise it posts event 1280 with the user-search model. model and
    // usingForShare are read at click time, so later refreshModel calls take effect without
    // rebuilding the toolbar.
    toolbar.findViewById(R.id.btn_send).setOnClickListener(v -> {
      if (usingForShare) {
        OpenFragmentModel openFragmentModel = new OpenFragmentModel();
        openFragmentModel.fragmentType = "OPEN_MESSAGE_SEARCH_USER_SHARE";
        openFragmentModel.id = model.id;
        openFragmentModel.tag = model.tag;
        openFragmentModel.descr = model.descr;

        ShareToMessageDialog dialogMsg = ShareToMessageDialog.newInstance(openFragmentModel);
        dialogMsg.show(getActivity().getSupportFragmentManager(), "message_share_dialog");
      } else {
        EventBus.getDefault().post(new EventCenter(1280,
            new OpenFragmentModel("OPEN_MESSAGE_SEARCH_USER")));
      }
    });
    
    ((IToolbarInsert) getActivity()).setToolbar(this, toolbar);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_private_msg_center;
  }

  @Override
  protected void initViews() {
    super.initViews();
    setupViewPager();
  }

  /**
   * setupViewPager must already have filled fragments, with the followees page at index 0 and the
   * everyone page at index 1. Before that, fragments.get(0) throws.
   */
  public void refreshModel(OpenFragmentModel model, boolean usingForShare) {
    this.model = model;
    this.usingForShare = usingForShare;
    PrivateMsgSummaryFragment privateMsgSummaryFragmentFollowees
        = (PrivateMsgSummaryFragment) fragments.get(0);
    PrivateMsgSummaryFragment privateMsgSummaryFragmentEveryone
        = (PrivateMsgSummaryFragment) fragments.get(1);
    privateMsgSummaryFragmentEveryone.setModel(model);
    privateMsgSummaryFragmentEveryone.setUsingForShare(true);
    // followee
    privateMsgSummaryFragmentFollowees.setModel(model);
    privateMsgSummaryFragmentFollowees.setUsingForShare(true);
  }

  @Override
  public boolean isDataBinding() {
    return false;
  }

  private void setupViewPager() {
    // Cleared first so a second run does not keep the old pages ahead of the new ones. Index 0 is
    // always the followees page (type 1) and index 1 the everyone page.
    fragments.clear();
    if(usingForShare) {
      fragments.add(PrivateMsgSummaryFragment.newInstance(1, model));
      //everyone
      fragments.add(PrivateMsgSummaryFragment.newInstance(model));
    } else {
      fragments.add(PrivateMsgSummaryFragment.newInstance(1));
      fragments.add(PrivateMsgSummaryFragment.newInstance());
    }
    viewPager.setAdapter(new BasePagerFragmentAdapter(getChildFragmentManager(), fragments));
    // setupWithViewPager creates the tabs, so it must run before setupTabIcons looks them up with
    // getTabAt.
    tabLayout.setupWithViewPager(viewPager);
    setupTabIcons();
    // A venue model opens on the everyone tab. A null model, from the no-argument factory, stays
    // on the first tab.
    if (null != model && model.isVenue) {
      tabLayout.getTabAt(1).select();
    }
  }

  @Override
  protected boolean bindEventBus() {
    return true;
  }

  private void setupTabIcons() {
    setTab(0, R.string.following);
    setTab(1, R.string.messages_everyone);
  }

  /**
   * Replaces the tab's default view with an inflated layout that shows the text, and stores the
   * same text as the tab's tag.
   */
  void setTab(int pos, @StringRes int textRes) {

    ConstraintLayout tab = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.tab_private_msg_center, null);
    TextView textView = tab.findViewById(R.id.text);
    textView.setText(getResources().getString(textRes));
    tabLayout.getTabAt(pos).setCustomView(tab);
    tabLayout.getTabAt(pos).setTag(getResources().getString(textRes));
  }
}
