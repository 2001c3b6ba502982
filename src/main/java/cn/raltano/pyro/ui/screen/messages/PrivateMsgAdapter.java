/*
 * Feeds private-message summaries into a RecyclerView, picks a view holder for each row and passes
 * the holders' clicks on to outside listeners. getItemViewType turns the base class's type 3 into
 * a type based on content (99, 4, 5 or 6), onCreateViewHolder builds a holder for that type and
 * uses trackViewType to choose the media variant, and onBindViewHolder fills the holder from the
 * data list at the same position. Message clicks go to an OnPrivateMsgListener and track clicks to
 * an OnTrackListener, and each does nothing until its setter has been called. moreItems is set
 * from outside and decides what the empty-list row shows.
 */
package cn.raltano.pyro.ui.screen.messages;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.EmptyListViewData;
import cn.raltano.pyro.ui.adapter.base.LoadMoreRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterPrivateMsg;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.listener.OnPrivateMsgListener;
import cn.raltano.pyro.ui.adapter.listener.OnTrackListener;
import cn.raltano.pyro.ui.viewholder.EmptyViewHolder;
import cn.raltano.pyro.ui.viewholder.PrivateMsgHeaderViewHolder;
import cn.raltano.pyro.ui.viewholder.PrivateMsgViewHolder;
import cn.raltano.pyro.ui.viewholder.PrivateMsgWithPlaylistViewHolder;
import cn.raltano.pyro.ui.viewholder.PrivateMsgWithPlaylistkNoContentHolder;
import cn.raltano.pyro.ui.viewholder.PrivateMsgWithTrackNoContentHolder;
import cn.raltano.pyro.ui.viewholder.PrivateMsgWithTrackNoMetaViewHolder;
import cn.raltano.pyro.ui.viewholder.PrivateMsgWithTrackViewHolder;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;

/**
 * The adapter registers itself as the message and track listener on the holders it creates, so a
 * holder click comes back here before it is forwarded.
 */
public class PrivateMsgAdapter extends LoadMoreRecyclerViewAdapter<IAdapterPrivateMsg>
    implements PrivateMsgViewHolder.OnMsgListener, TrackBaseViewHolder.OnTrackListener{
  private boolean expandContent, showDivider, isConversation;
  public boolean isMsgHub;
  /**
   * Starts true, and this class never assigns it again after initialization.
   */
  public boolean moreItems = true;
  /**
   * Chooses the holder variant for track rows (type 5) and other-media rows (type 6). The creation
   * switch handles only 3, 8 and 9.
   */
  private int trackViewType;
  private OnPrivateMsgListener listener;
  private OnTrackListener trackListener;

  public PrivateMsgAdapter(Context context, int trackViewType, boolean expandContent,
                           boolean showDivider, boolean isConversation, boolean isMsgHub) {
    super(context);
    this.expandContent = expandContent;
    this.showDivider = showDivider;
    this.trackViewType = trackViewType;
    this.isConversation = isConversation;
    this.isMsgHub = isMsgHub;
  }

  public void setOnPrivateMsgListener(OnPrivateMsgListener listener) {
    this.listener = listener;
  }

  @Override
  public void onMsgItemClick(PrivateMsgViewHolder.IMessageData msgData) {
    // Runs only when a listener is set. notifyDataSetChanged afterwards redraws every row, so a
    // change the listener makes to the clicked item shows at once, such as
    // PrivateMsgSummaryFragment marking it read. The cast assumes the holder passes back the same
    // IAdapterPrivateMsg it was bound with.
    if (listener != null) {
      listener.onPrivateMsgItemClick((IAdapterPrivateMsg) msgData);
      notifyDataSetChanged();
    }

  }

  @Override
  public void onProfileClick(PrivateMsgViewHolder.IMessageData msgData) {
    if (listener != null) {
      listener.onProfileClick((IAdapterPrivateMsg) msgData);
    }
  }

  /**
   * Shorthand that keeps expandContent off, showDivider on and isConversation off.
   */
  public PrivateMsgAdapter(Context context, int trackViewType, boolean isMsgHub) {
    this(context, trackViewType, false, true, false, isMsgHub);
  }

  @Override
  public int getItemViewType(int position) {
    int itemType = super.getItemViewType(position);
    // When the data list is empty, every position becomes type 1, whatever the base class
    // returned. Only base type 3 is refined by content, and other base types pass through
    // unchanged.
    if (getDataList().size() == 0) {
      itemType = 1;
    } else if (itemType == 3) {
      itemType = getItemTypeBasedOnContent(position);
    }
    return itemType;
  }

  // 99: header, 4: plain message, 5: message with track, 6: message with other media
  protected int getItemTypeBasedOnContent(int position) {
    IAdapterPrivateMsg message = getDataList().get(position);
    // A null entry marks a header row. It is checked first because the later branches call methods
    // on the message. Any attached type other than exactly "track" (case-sensitive) gives 6.
    if (message == null) {
      return 99;
    } else if (message.getMediaFromMessage() == null) {
      return 4;
    } else if (message.getAttachedMediaType().equals("track")) {
      return 5;
    } else {
      return 6;
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
    // The base class gets the first chance to build a holder. The switch runs only when the base
    // class returns null.
    if (viewHolder == null) {
      switch (viewType) {
        case 4:
          PrivateMsgViewHolder holder = PrivateMsgViewHolder.create(getContext(), parent);
          viewHolder = holder;
          holder.setOnMsgListener(this);
          holder.expandContent(expandContent);
          break;
        case 5:
          // Variants 3 and 8 also report track clicks to this adapter. The no-content variant 9
          // gets only the message listener. Any trackViewType other than 3, 8 or 9 leaves
          // viewHolder null here.
          switch (trackViewType) {
            case 3:
              PrivateMsgWithTrackViewHolder privateMsgWithTrackHolder
                  = PrivateMsgWithTrackViewHolder.create(getContext(), parent);
              privateMsgWithTrackHolder.setOnMsgListener(this);
              privateMsgWithTrackHolder.expandContent(expandContent);
              privateMsgWithTrackHolder.setOnTrackListener(this);
              viewHolder = privateMsgWithTrackHolder;
              break;
            case 8:
              PrivateMsgWithTrackNoMetaViewHolder privateMsgWithTrackNoMetaHolder
                  = PrivateMsgWithTrackNoMetaViewHolder.create(getContext(), parent);
              privateMsgWithTrackNoMetaHolder.setOnMsgListener(this);
              privateMsgWithTrackNoMetaHolder.expandContent(expandContent);
              privateMsgWithTrackNoMetaHolder.setOnTrackListener(this);
              viewHolder = privateMsgWithTrackNoMetaHolder;
              break;
            case 9:
              PrivateMsgWithTrackNoContentHolder privateMsgWithTrackNoContentHolder
                  = PrivateMsgWithTrackNoContentHolder.create(getContext(), parent);
              privateMsgWithTrackNoContentHolder.setOnMsgListener(this);
              privateMsgWithTrackNoContentHolder.expandContent(expandContent);
              viewHolder = privateMsgWithTrackNoContentHolder;
              break;
          }
          break;
        case 6:
          // Variants 3 and 8 share the playlist holder. Variant 9 uses the no-content holder,
          // again without a track listener.
          switch (trackViewType) {
            case 8:
            case 3:
              PrivateMsgWithPlaylistViewHolder privateMsgWithPlaylistHolder
                  = PrivateMsgWithPlaylistViewHolder.create(getContext(), parent);
              privateMsgWithPlaylistHolder.setOnMsgListener(this);
              privateMsgWithPlaylistHolder.expandContent(expandContent);
              privateMsgWithPlaylistHolder.setOnTrackListener(this);
              viewHolder = privateMsgWithPlaylistHolder;
              break;
            case 9:
              PrivateMsgWithPlaylistkNoContentHolder privateMsgWithPlaylistkNoContentHolder
                  = PrivateMsgWithPlaylistkNoContentHolder.create(getContext(), parent);
              privateMsgWithPlaylistkNoContentHolder.setOnMsgListener(this);
              privateMsgWithPlaylistkNoContentHolder.expandContent(expandContent);
              viewHolder = privateMsgWithPlaylistkNoContentHolder;
              break;
          }
          break;
        case 99:
          // Header rows get no listeners; their title is set at bind time from the position.
          viewHolder = PrivateMsgHeaderViewHolder.create(getContext(), parent);
          break;
      }
    }

    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    super.onBindViewHolder(holder,position);
    if (holder instanceof PrivateMsgHeaderViewHolder) {
      PrivateMsgHeaderViewHolder privateMsgHeaderViewHolder = (PrivateMsgHeaderViewHolder) holder;
      // Only a header at position 0 is titled as the following section; a header at any other
      // position gets the everyone title.
      if (position == 0) {
        privateMsgHeaderViewHolder.headerTitle.setText(getContext().getString(R.string.following));
      } else {
        privateMsgHeaderViewHolder.headerTitle.setText(getContext().getString(R.string.messages_everyone));
      }
    }

    if (holder instanceof PrivateMsgViewHolder) {
      PrivateMsgViewHolder viewHolder = (PrivateMsgViewHolder) holder;
      IAdapterPrivateMsg msg = getDataList().get(position);
      // Set before bind so the holder already has the hub flag when it renders.
      viewHolder.isMsgHub = this.isMsgHub;
      viewHolder.bind(msg);
    } else if (holder instanceof EmptyViewHolder) {
      // moreItems is cleared by PrivateMsgSummaryFragment when a load ends with no data. That
      // gives MESSAGE with a name; otherwise EMPTY with no name.
      EmptyListViewData data = new EmptyListViewData();
      if (!moreItems) {
        data.name = getContext().getString(R.string.empty_messages);
        data.type = EmptyListViewData.MESSAGE;
      } else {
        data.type = EmptyListViewData.EMPTY;
      }

      ((EmptyViewHolder) holder).bind(data);
    }
  }

  @Override
  protected RecyclerView.ViewHolder createDataEmptyViewHolder(Context context, ViewGroup parent) {
    // onBindViewHolder fills this holder according to moreItems.
    return EmptyViewHolder.create(context, parent);
  }

  @Override
  public void setOnTrackListener(OnTrackListener listener) {
    this.trackListener = listener;
  }

  @Override
  public void onTrackClick(TrackBaseViewHolder.ITrackData trackData) {
    // Track callbacks are forwarded only when a track listener is set. The ITrackData from the
    // holder is cast to IAdapterTrack, so the bound track items must implement that type.
    if (trackListener != null) {
      trackListener.onTrackClick((IAdapterTrack) trackData);
    }
  }

  @Override
  public void onAddToListClick(TrackBaseViewHolder.ITrackData trackData) {
    if (trackListener != null) {
      trackListener.onAddToListClick((IAdapterTrack) trackData);
    }
  }

  @Override
  public void onShareClick(TrackBaseViewHolder.ITrackData trackData) {
    if (trackListener != null) {
      trackListener.onShareClick((IAdapterTrack) trackData);
    }
  }

}
