/*
 * Shows a clickable FrameLayout row with a DJ's avatar, name, genres and verified badge taken from
 * an IDjData item, and posts an open-profile event when tapped. initViews inflates dj_item into
 * this view, binds the fields with ButterKnife and registers the view as its own click listener.
 * bindData stores the item for later clicks and fills each child. setIcon casts the stored item to
 * Dj, so items bound here have to be Dj instances.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raltano.pyro.model.Dj;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.payments.R;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DjView extends FrameLayout implements View.OnClickListener{

    @BindView(R.id.dj_ava)
    RoundedImageView djAva;
    @BindView(R.id.dj_name)
    TextView djName;
    @BindView(R.id.dj_genres)
    TextView djGenres;
    @BindView(R.id.dj_verified)
    ImageView djVerified;

    /**
     * Assigned only in bindData; onClick and setIcon both read it, so bindData must run before
     * either of them.
     */
    private IDjData profileData;

    private OnProfileViewClickListener listener;

    @Override
    public void onClick(View v) {
        // The event is posted only for a non-null, non-empty slug; otherwise the tap does nothing.
        if (profileData.getSlug() != null && !profileData.getSlug().isEmpty()) {
            // Posts to the default EventBus an EventCenter whose payload is an OpenFragmentModel
            // tagged OPEN_PROFILE, carrying the slug, so that a subscriber can open that profile.
            EventBus.getDefault().post(
                    new EventCenter(1280, new OpenFragmentModel("OPEN_PROFILE", profileData.getSlug()))
            );
        }
    }

    public interface OnProfileViewClickListener{

    }

    public void setOnProfileViewClickListener(OnProfileViewClickListener l){
        listener = l;
    }

    public DjView(Context context) {
        super(context);
        initViews(context);
    }

    public DjView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(context, attrs);
        initViews(context);
    }

    private void parseAttrs(Context context, AttributeSet attrs) {

    }

    protected void initViews(Context context){
        LayoutInflater.from(context).inflate(getLayoutResId(), this);
        ButterKnife.bind(this);
        // Registering this view as its own listener makes the whole row the tap target for
        // onClick.
        setOnClickListener(this);
    }

    protected int getLayoutResId(){
        return R.layout.dj_item;
    }

    public void bindData(IDjData data){
        profileData = data;
        if (profileData.isVerified()){
            djVerified.setVisibility(VISIBLE);
        }else{
            djVerified.setVisibility(GONE);
        }
        // profileData is assigned above before setIcon runs, because setIcon casts it to Dj.
        setIcon(data.getAvatarUrl());
        setName(data.getDisplayName());
        setGenres(data.getGenres());
        if (data.isVerified()){
            djVerified.setVisibility(VISIBLE);
        }else{
            djVerified.setVisibility(GONE);
        }
    }

    protected void setName(String name){
        djName.setText(name);
    }

    /**
     * The list is iterated without a null check, so getGenres must not return null for items bound
     * to this view.
     */
    protected void setGenres(List<String> genres) {
        StringBuilder genresString = new StringBuilder();
        for (String genre : genres) {
            if (genresString.length() != 0) {
                genresString.append(", ");
            }
            genresString.append(genre);
        }
        this.djGenres.setText(genresString.toString());
    }

    protected void setIcon(String url){
        // record labels keep a square avatar, everyone else gets a round one
        if(((Dj)profileData).item_type == null || !((Dj)profileData).item_type.equals("profile_recordlabel")){
            djAva.setOval(true);
        }else{
            djAva.setOval(false);
        }
        PicassoUtil.loadResizedImage(url, R.drawable.ic_ava_stub_medium, djAva);
    }

    /**
     * Lists the data a DJ row can read; of these getters, DjView calls only the avatar, genres,
     * name, verified and slug ones.
     */
    public interface IDjData{
        String getAvatarUrl();
        List<String> getGenres();
        String getDisplayName();
        boolean isVerified();
        int getId();
        String getSlug();
        String getCountryCode();
        int getDjChartPosition();
        int getFollowersCount();
        boolean isPremium();
    }


}
