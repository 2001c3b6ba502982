/*
 * Wraps a ProfileDetail as the header entry in a list of AbstractDjItem rows and supplies the view
 * holder that shows it. The item reports its layout resource id as its view type, so one number
 * chooses both the row kind and the layout that DjHeaderViewHolder.create inflates. The holder
 * binds its annotated views in its constructor. bind then copies the profile's avatar, name,
 * location, biography, follower count and country flag into those views, using small helpers to
 * format each value.
 */
package cn.raltano.pyro.ui.screen.showdetail.presentation.adapters.items;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.CountryPojo;
import cn.raltano.pyro.model.ProfileDetail;
import cn.raltano.pyro.ui.adapter.data.IFlags;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class DjHeaderItem extends AbstractDjItem<ProfileDetail> {
    /**
     * Final and set once, so getItemModel always returns the profile passed to the constructor.
     */
    private final ProfileDetail profile;

    public DjHeaderItem(ProfileDetail profile) {
        this.profile = profile;
    }

    @Override
    public ProfileDetail getItemModel() {
        return profile;
    }

    @Override
    public int getItemViewType() {
        return DjHeaderViewHolder.getLayoutResId();
    }

    public static class DjHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.category_detail_rounded_image_view_dj_avatar)
        RoundedImageView ivPhoto;
        @BindView(R.id.category_detail_text_view_dj_name)
        TextView tvName;
        @BindView(R.id.category_detail_text_view_dj_location)
        TextView tvLocation;
        @BindView(R.id.category_detail_text_view_dj_followers_count)
        TextView tvFollowersCount;
        @BindView(R.id.category_detail_text_view_dj_description)
        TextView tvAbout;
        @BindView(R.id.category_detail_image_view_dj_flag)
        ImageView ivDjFlag;

        @BindView(R.id.category_detail_text_view_dj_pro)
        TextView ivDjProLabel;

        /**
         * Binding here fills the annotated fields, so they are ready before bind is called.
         */
        DjHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Inflates without attaching to parent, which leaves the RecyclerView to add the row
         * itself.
         */
        public static DjHeaderViewHolder create(Context context, ViewGroup parent) {
            View itemView = LayoutInflater
                    .from(context)
                    .inflate(getLayoutResId(), parent, false);
            return new DjHeaderViewHolder(itemView);
        }

        public static int getLayoutResId() {
            return R.layout.view_dj_category_detail;
        }

        public void bind(ProfileDetail profileDetail) {
            PicassoUtil.loadImageScaled(profileDetail.avatar_url, ivPhoto);
            tvName.setText(profileDetail.display_name);
            tvLocation.setText(composeDjLocation(profileDetail));
            tvAbout.setText(stripEndingEscapeCharacters(profileDetail.biography));
            tvFollowersCount.setText(composeFollowersCount(profileDetail.getFollowersCount()));
            setCountryFlag(profileDetail.getCountryCode());
        }



        /**
         * Passes the count both as the plural quantity and as the format argument, so 1 and 25
         * pick different plural forms and each shows its own number.
         */
        private String composeFollowersCount(int followersCount) {
            return tvFollowersCount
                    .getContext()
                    .getResources()
                    .getQuantityString(R.plurals.followers_count_quantity,
                            followersCount,
                            followersCount);
        }

        /**
         * Removes at most one trailing line break: "Hi\r\n" becomes "Hi", but "Hi\n\n" becomes
         * "Hi\n". A null biography is shown as empty text.
         */
        private String stripEndingEscapeCharacters(String str) {
            if (str == null) {
                str = "";
            } else if (str.endsWith("\r\n")) {
                str = str.substring(0, str.length() - 2);
            } else if (str.endsWith("\n")) {
                str = str.substring(0, str.length() - 1);
            }
            return str;
        }

        /**
         * City "Lyon" and country "France" give "Lyon, France". An empty or null city gives just
         * "France".
         */
        private String composeDjLocation(ProfileDetail dj) {
            StringBuilder location = new StringBuilder();
            String partLeft = dj.city;
            String partRight = dj.country;
            if (partLeft != null && partLeft.length() > 0) {
                location.append(partLeft).append(", ");
            }
            location.append(partRight);
            return location.toString();
        }

        /**
         * Set country flag by country code
         * @param code country code
         */
        private void setCountryFlag(String code) {
            // The flag stays hidden unless a country with exactly this code is found. The view's
            // context must implement IFlags to supply the country list, or the cast fails.
            if(code == null || code.isEmpty()){
                ivDjFlag.setVisibility(View.GONE);
            } else {
                ivDjFlag.setVisibility(View.GONE);
                // The list is scanned in order, and the first entry whose code matches is used.
                ArrayList<CountryPojo> countriesData = ((IFlags) ivDjFlag.getContext()).getCountriesData();
                for (int index = 0; index < countriesData.size(); index++) {
                    CountryPojo countryPojo = countriesData.get(index);
                    if(countryPojo.code.equals(code)) {
                        // Drawable names are the lower-cased country names with spaces and hyphens
                        // replaced by underscores, i.e. - Czech-republic <-> czech_republic
                        String genericFlagName = countryPojo.name.toLowerCase()
                                .replace(" ", "_")
                                .replace("-", "_");
                        // The drawable is looked up by name at runtime in the app's package, so a
                        // flag image must exist under the derived name.
                        int id = ivDjFlag.getContext()
                                .getResources()
                                .getIdentifier(genericFlagName, "drawable",
                                        ivDjFlag.getContext()
                                                .getPackageName());
                        ivDjFlag.setImageResource(id);
                        ivDjFlag.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        }
    }
}
