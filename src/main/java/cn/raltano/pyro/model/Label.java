/*
 * Models a record label profile that list adapters and the DJ view holder can show, and that moves
 * between Android components as a Parcelable. Its data comes either from its public fields being
 * filled directly or from profileToLabel, which copies a Profile. The parcel constructor and
 * writeToParcel must keep the same field order. getItemUrl joins the REST server root with the
 * slug to form a profile link.
 */
package cn.raltano.pyro.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.raltano.pyro.api.PyroRestClient;
import cn.raltano.pyro.ui.adapter.data.IAdapterDj;
import cn.raltano.pyro.ui.adapter.data.IAdapterLabel;
import cn.raltano.pyro.ui.adapter.data.IItemType;
import cn.raltano.pyro.ui.adapter.data.ISluggable;
import cn.raltano.pyro.ui.viewholder.DjViewHolder;

import java.util.ArrayList;
import java.util.List;

public class Label implements Parcelable, IAdapterDj, IAdapterLabel, IItemType, ISluggable, DjViewHolder.IDjData {

	public int id;

	public int position;

	public String slug;

	public String avatar_url;

	public String avatar_image_url;

	public int followers_count;

	public String display_name;

	public ArrayList<Genre> genres;

	public int djChartsPosition;

	public String country_code;

	public boolean is_verified;

	public String city;

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Any reorder or new field must
	 * change both methods together, or values land in the wrong fields.
	 */
	protected Label(Parcel in) {
		position = in.readInt();
		id = in.readInt();
		slug = in.readString();
		avatar_url = in.readString();
		avatar_image_url = in.readString();
		followers_count = in.readInt();
		display_name = in.readString();
		// Genres are rebuilt as a typed list of Genre to match writeTypedList below.
		genres = in.createTypedArrayList(Genre.CREATOR);
		djChartsPosition = in.readInt();
		country_code = in.readString();
		// The boolean travels as one byte, and any nonzero value reads back as true.
		is_verified = in.readByte() != 0;
		city = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(position);
		dest.writeInt(id);
		dest.writeString(slug);
		dest.writeString(avatar_url);
		dest.writeString(avatar_image_url);
		dest.writeInt(followers_count);
		dest.writeString(display_name);
		dest.writeTypedList(genres);
		dest.writeInt(djChartsPosition);
		dest.writeString(country_code);
		dest.writeByte((byte) (is_verified ? 1 : 0));
		dest.writeString(city);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Lets Android rebuild single Labels and arrays of them from a parcel.
	 */
	public static final Creator<Label> CREATOR = new Creator<Label>() {
		@Override
		public Label createFromParcel(Parcel in) {
			return new Label(in);
		}

		@Override
		public Label[] newArray(int size) {
			return new Label[size];
		}
	};

	@Override
	public int getId() {
		return id;
	}

	@Override
	public String getDisplayName() {
		return display_name;
	}

	/**
	 * Adapters asking for the avatar image get avatar_url. No getter here returns
	 * avatar_image_url, although the field is parcelled.
	 */
	@Override
	public String getAvatarImageUrl() {
		return avatar_url;
	}

	@Override
	public String getSlug() {
		return slug;
	}

	@Override
	public String getCountryCode() {
		return null;
	}

	@Override
	public String getAvatarUrl() {
		return null;
	}

	@Override
	public int getFollowersCount() {
		return followers_count;
	}

	@Override
	public List<String> getGenres() {
		return null;
	}

	/**
	 * Leaves every field at its default and is the constructor profileToLabel builds on.
	 */
	public Label() {}

	@Override
	public boolean isVerified() {
		return false;
	}

	@Override
	public boolean isPremium() {
		return false;
	}

	public boolean isPro() {
		return false;
	}

	@Override
	public int getDjChartPosition() {
		return djChartsPosition;
	}

	@Override
	public String getItemType() {
		return "profile_record_label";
	}

	/**
	 * Joins the server root, "profiles/" and the slug, so slug "abc" gives root + "profiles/abc".
	 * A null slug yields the text "null".
	 */
	@Override
	public String getItemUrl() {
		return PyroRestClient.getServerRoot() + "profiles/" + getSlug();
	}

	/**
	 * Copies a Profile's id, slug, images, follower count, name and genres into a new Label.
	 * Country code, city, verified flag and chart position keep their defaults.
	 */
	public static Label profileToLabel(Profile profile) {
		Label l = new Label();
		l.position = -1;
		l.id = profile.getId();
		l.slug = profile.slug;
		l.avatar_url = profile.avatar_url;
		l.avatar_image_url = profile.profile_image;
		l.followers_count = profile.getFollowerCnt();
		l.display_name = profile.display_name;
		// This is a raw cast, so the profile's genres must be an ArrayList at runtime or it throws
		// ClassCastException. The list is shared with the profile, not copied.
		l.genres = (ArrayList) profile.genres;
		return l;
	}
}
