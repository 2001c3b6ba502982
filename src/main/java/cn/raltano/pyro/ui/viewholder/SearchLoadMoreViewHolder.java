/*
 * Shows a "view all" row under a search or profile section and, when tapped, asks for the full
 * result list of that section. bind drops the first six characters of the item type and matches
 * the rest against a fixed set of section keys. That match picks the title string and sets the
 * stored key. openDetail posts an OpenFragmentModel on the default EventBus carrying that key, the
 * item's URL and the optional slug. bind must run before a tap, because openDetail reads itemType
 * and type, which bind sets.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.ui.adapter.data.IItemType;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;
import cn.raltano.pyro.util.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;

public class SearchLoadMoreViewHolder extends BaseDataViewHolder<IItemType>{

    @BindView(R.id.titleTv)
    TextView titleTv;
    /**
     * Set only by the three-argument constructor; holders from the two-argument create keep null
     * and post a null slug.
     */
    String slug;
    @BindView(R.id.showMoreButton)
    LinearLayout showMoreButton;
    /**
     * Kept from the last bind so that openDetail can read the item's URL.
     */
    IItemType itemType;
    /**
     * The section key chosen in bind and sent as the tag. It stays null until a bind matches a
     * key, and it keeps its previous value when a later bind matches none.
     */
    String type=null;
    @Override
    protected void initViews() {
        super.initViews();

    }

    @Override
    public void bind(IItemType type) {
        this.itemType=type;
        // Reset on every bind because VALUE_PAST_SHOWS hides the button; without this reset, a
        // recycled holder would stay hidden for the other sections.
        showMoreButton.setVisibility(View.VISIBLE);
        String title = null;
        // Drops the first six characters, whatever they are, so the item type must be at least
        // that long or substring throws. For example, "buttonVALUE_DJS" leaves "VALUE_DJS".
        String typ=type.getItemType().substring("button".length());
        if(typ.equals("VALUE_TRACKS")){
            this.type="VALUE_TRACKS";
            title=getContext().getString(R.string.tracks);
        }else if(typ.equals("VALUE_TRACKS_PROFILE")){
            this.type="VALUE_TRACKS_PROFILE";
            title=getContext().getString(R.string.tracks);
        }else if(typ.equals("VALUE_DJS")){
            this.type="VALUE_DJS";
            title=getContext().getString(R.string.search_djs);
        }else if(typ.equals("VALUE_LABELS")){
            this.type="VALUE_LABELS";
            title=getContext().getString(R.string.search_labels);
        }else if(typ.equals("VALUE_MIXTAPES")){
            this.type="VALUE_MIXTAPES";
            title=getContext().getString(R.string.mixtapes);
        }else if(typ.equals("VALUE_MIXTAPES_PROFILE")){
            this.type="VALUE_MIXTAPES_PROFILE";
            title=getContext().getString(R.string.mixtapes);
        }else if(typ.equals("VALUE_PLAYLISTS")){
            this.type="VALUE_PLAYLISTS";
            title=getContext().getString(R.string.playlists);
        }else if(typ.equals("VALUE_PLAYLISTS_PROFIEL")){
            this.type="VALUE_PLAYLISTS_PROFIEL";
            title=getContext().getString(R.string.playlists);
        }else if (typ.equals("VALUE_LISTENERS")){
            title=getContext().getString(R.string.search_listeners);
            this.type="VALUE_LISTENERS";
        }
        else if(typ.equals("VALUE_NOW")){
            title=getContext().getString(R.string.search_shows_now);
            this.type="VALUE_NOW";
        }else if(typ.equals("VALUE_UPCOMING")){
            title=getContext().getString(R.string.search_shows_upcoming);
            this.type="VALUE_UPCOMING";
        }else if(typ.equals("VALUE_PAST_SHOWS")){
            title=getContext().getString(R.string.search_shows_past);
            this.type="VALUE_PAST_SHOWS";
            // The only key that hides the button, so this row shows a title but nothing to tap.
            showMoreButton.setVisibility(View.GONE);
        }else if(typ.equals("VALUE_SHOWS")){
            title=getContext().getString(R.string.shows);
            this.type="VALUE_SHOWS";
        }else if(typ.equals("VALUE_VENUES")) {
            title=getContext().getString(R.string.venues);
            this.type="VALUE_VENUES";
        }
        // The title reads as the view-all string, a space, then the section title. For example,
        // VALUE_DJS gives the view-all string followed by the search_djs string.
        titleTv.setText(getContext().getString(R.string.search_view_all)+" "+title);

    }

    @OnClick(R.id.showMoreButton)
    void openDetail(){
        // Builds the request only from state left by the constructor and the last bind.
        OpenFragmentModel searcher = new OpenFragmentModel("OPEN_SEARCH_RESULT");
        searcher.tag=type;
        searcher.genre=itemType.getItemUrl();
        searcher.slug=slug;

        // Posts on the default bus; subscribers for this event code handle the request, and the
        // holder gets no result back.
        EventBus.getDefault().post(new EventCenter(1280,searcher));
    }
    protected SearchLoadMoreViewHolder(View itemView, Context context) {
        super(itemView, context);
        // Both constructors set the same tag, so rows from either factory look alike to any code
        // that reads it.
        itemView.setTag("avoid_draw");
    }
    protected SearchLoadMoreViewHolder(View itemView, Context context,String slug) {
        super(itemView, context);
        itemView.setTag("avoid_draw");
        this.slug=slug;
    }
    public static SearchLoadMoreViewHolder create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
        return new SearchLoadMoreViewHolder(itemView, context);
    }
    /**
     * Use this factory when the opened results must carry a slug.
     */
    public static SearchLoadMoreViewHolder create(Context context, ViewGroup parent,String slug) {
        View itemView = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
        return new SearchLoadMoreViewHolder(itemView, context,slug);
    }

    public static int getLayoutResId() {
        return R.layout.item_search_load_more;
    }

}
