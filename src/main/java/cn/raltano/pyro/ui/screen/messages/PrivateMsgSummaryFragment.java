/*
 * Shows a paged list of private-message summaries, for everyone or for followees only, through
 * PrivateMsgAdapter. refreshData and loadMoreData both request the current page on an IO thread
 * and handle the result on the main thread, updating the page helper and the adapter's load-more
 * state. A row click either opens that conversation or, in share mode, sends the model's item to
 * that user and leaves the screen. Event 1025, which shareMedia posts after a successful share,
 * reloads the list.
 */
package cn.raltano.pyro.ui.screen.messages;

import android.os.Bundle;

import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.PrivateMsg;
import cn.raltano.pyro.model.PrivateMsgSummary;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.payments.R;
import cn.raltano.pyro.ui.adapter.base.BaseRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.base.LoadMoreRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterPrivateMsg;
import cn.raltano.pyro.ui.adapter.listener.OnPrivateMsgListener;
import cn.raltano.pyro.ui.fragment.RefreshRecyclerViewFragment;
import cn.raltano.pyro.util.DebugUtil;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PrivateMsgSummaryFragment extends RefreshRecyclerViewFragment {
  /**
   * Server filter: an empty string for message type 0, and "followees" for any other value.
   */
  private String msgTypeParam;
  private OpenFragmentModel model;
  private boolean usingForShare;

  public static PrivateMsgSummaryFragment newInstance() {
    return newInstance(0);
  }

  public static PrivateMsgSummaryFragment newInstance(int type) {
    Bundle args = new Bundle();
    args.putInt("KEY_MSG_TYPE", type);
    PrivateMsgSummaryFragment f = new PrivateMsgSummaryFragment();
    f.setArguments(args);
    return f;
  }

  /**
   * model and usingForShare are plain fields here, so unlike the message type they are not stored
   * in the arguments bundle.
   */
  public static PrivateMsgSummaryFragment newInstance(OpenFragmentModel model) {
    Bundle args = new Bundle();
    args.putInt("KEY_MSG_TYPE", 0);
    PrivateMsgSummaryFragment f = new PrivateMsgSummaryFragment();
    f.setArguments(args);
    f.model = model;
    f.usingForShare = true;
    return f;
  }

  public static PrivateMsgSummaryFragment newInstance(int type, OpenFragmentModel model) {
    Bundle args = new Bundle();
    args.putInt("KEY_MSG_TYPE", type);
    PrivateMsgSummaryFragment f = new PrivateMsgSummaryFragment();
    f.model = model;
    f.usingForShare = true;
    f.setArguments(args);
    return f;
  }


  @Override
  protected void onReceiveArguments(Bundle args) {
    int msgType = args.getInt("KEY_MSG_TYPE");
    if (msgType == 0) {
      msgTypeParam = "";
    } else {
      msgTypeParam = "followees";
    }
  }

  @Override
  protected void initViews() {
    super.initViews();
    setEnableLoadMore(true);
  }

  @Override
  protected void setupRecyclerView() {
    super.setupRecyclerView();
    getRecyclerView().setBackgroundResource(R.color.pyro_white);
  }

  @Override
  protected BaseRecyclerViewAdapter createAdapters() {
    // trackViewType 9 selects the no-content media holders, and isMsgHub is true for every row.
    PrivateMsgAdapter adapter = new PrivateMsgAdapter(getContext(), 9, true);

    adapter.setOnPrivateMsgListener(new OnPrivateMsgListener() {
      @Override
      public void onPrivateMsgItemClick(IAdapterPrivateMsg msgData) {
        // Share mode sends the model's descr, id and tag to the clicked user. Otherwise the
        // summary is marked read locally before event 1280 asks for its conversation.
        if (usingForShare) {
          DebugUtil.assertFalse(msgData.getProfileData() instanceof Profile);
          Profile profile = (Profile) msgData.getProfileData();
          shareMedia(profile, model.descr);
        } else {
          msgData.setRead(true);
          DebugUtil.assertFalse(msgData.getProfileData() instanceof Profile);
          Profile profile = (Profile) msgData.getProfileData();
          EventBus.getDefault().post(new EventCenter(1280,
              new OpenFragmentModel("OPEN_MESSAGES_CONVERSATION", profile)));
        }
      }

      @Override
      public void onProfileClick(IAdapterPrivateMsg msgData) {
        // A profile tap behaves exactly like a row tap.
        onPrivateMsgItemClick(msgData);
      }
    });

    return adapter;
  }

  @Override
  protected void refreshData() {
    // Restarts at the first page and turns load-more back on, because an earlier last page may
    // have turned it off.
    getPageHelper().resetPage();
    ((LoadMoreRecyclerViewAdapter) getCurAdapter()).setLoadMoreState(0);
    setEnableLoadMore(true);
    retrieveData();
  }

  @Override
  protected void loadMoreData() {
    ((LoadMoreRecyclerViewAdapter) getCurAdapter()).setLoadMoreState(1);
    // Notified so the adapter redraws in load state 1 before the request returns.
    getCurAdapter().notifyDataSetChanged();
    retrieveData();
  }

  private void retrieveData() {
    ApiUtil.getPrivateSummaryMsgs(msgTypeParam, getPageHelper().getPage())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
          if (getCurAdapter().getDataList().size() == 0) {
            ((PrivateMsgAdapter) getCurAdapter()).moreItems = false;
          }
          getCurAdapter().notifyDataSetChanged();
          onRetrieveFinish();
        }).subscribe(new BaseSingleObserverImpl<List<PrivateMsgSummary>>(getContext()) {
      @Override
      public void onHandleError(RetrofitException re, String errMsg) {
        super.onHandleError(re, errMsg);
        ((LoadMoreRecyclerViewAdapter) getCurAdapter()).setLoadMoreState(3);
      }

      @Override
      public void onSuccess(List<PrivateMsgSummary> privateMsgSummaries) {
        // The page number advances on every success. A page that lastPage judges final turns off
        // load-more and sets state 2.
        getPageHelper().incPage();
        if (getPageHelper().lastPage(privateMsgSummaries.size())) {
          setEnableLoadMore(false);
          ((LoadMoreRecyclerViewAdapter) getCurAdapter()).setLoadMoreState(2);
        }
        // While refreshing, the old rows are dropped before the new page is added, and an empty
        // result sets state 4.
        if (PrivateMsgSummaryFragment.this.isRefreshing()) {
          getCurAdapter().reset();
          if (privateMsgSummaries.size() == 0) {
            ((LoadMoreRecyclerViewAdapter) getCurAdapter()).setLoadMoreState(4);
          }
        }

        getCurAdapter().addDatas(privateMsgSummaries);
      }
    });
  }

  private void shareMedia(Profile profile, String content) {
    // The request runs in the background while onBackPressed below leaves the screen at once. The
    // toast and event 1025 come only on success.
    ApiUtil.addConversation(profile.getId(), content, model.id, model.tag)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSingleObserverImpl<PrivateMsg>(getContext()) {
          @Override
          public void onSuccess(PrivateMsg privateMsg) {
            Utils.showToast(R.string.message_shared);
            EventBus.getDefault().post(new EventCenter(1025));
          }
        });
    getActivity().onBackPressed();
  }

  @Override
  protected boolean bindEventBus() {
    return true;
  }

  @Override
  protected void handleEvent(EventCenter eventCenter) {
    super.handleEvent(eventCenter);
    // Event 1025 reloads the list through the base initData.
    if (eventCenter.getEventCode() == 1025) {
      super.initData();
    }
  }

  public void setModel(OpenFragmentModel model){
    this.model = model;
  }

  public void setUsingForShare(boolean usingForShare) {
    this.usingForShare = usingForShare;
  }
}
