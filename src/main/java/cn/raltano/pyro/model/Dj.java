/*
 * Parcelable DJ model whose public fields back the IAdapterDj getters, most of which return a
 * field directly. getGenres builds a new list of names on every call. The Parcel constructor and
 * writeToParcel share a fixed order of thirteen values, with each boolean stored as one byte where
 * nonzero means true. A new field must go in at the same spot in both.
 */
package cn.raltano.pyro.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.raltano.pyro.ui.adapter.data.IAdapterDj;

import java.util.ArrayList;
import java.util.List;

public class Dj implements Parcelable, IAdapterDj {

    public int id;
    public String display_name;
    public String slug;
    public String country_code;
    public String avatar_url;
    public List<Genre> genres;
    public boolean is_verified;
    public String item_type;
    public int followers_count;
    public int djChartPosition;
    public boolean premium;
    public int position;
    public boolean isPro;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getDisplayName() {
        return display_name;
    }

    @Override
    public String getSlug() {
        return slug;
    }

    @Override
    public String getCountryCode() {
        return country_code;
    }

    @Override
    public String getAvatarUrl() {
        return avatar_url;
    }

    @Override
    public int getFollowersCount() {
        return followers_count;
    }

    @Override
    public List<String> getGenres() {
        List<String> genreStrings = new ArrayList<>();
        // genres must be non-null. The names keep the list's order, duplicates included.
        for(Genre genre: genres) {
            genreStrings.add(genre.getName());
        }
        return genreStrings;
    }

    @Override
    public boolean isVerified() {
        return is_verified;
    }

    public boolean isPro() {
        return isPro;
    }

    @Override
    public boolean isPremium() {
        return premium;
    }

    @Override
    public int getDjChartPosition() {
        return djChartPosition;
    }

    //---- Parcelable ----//

    protected Dj(Parcel in) {
        id = in.readInt();
        display_name = in.readString();
        slug = in.readString();
        country_code = in.readString();
        avatar_url = in.readString();
        // Pairs with writeTypedList in writeToParcel and rebuilds each Genre through its CREATOR.
        genres = in.createTypedArrayList(Genre.CREATOR);
        // Each flag reads one byte, in the same order writeToParcel writes them: is_verified,
        // isPro, then later premium.
        is_verified = in.readByte() != 0;
        isPro = in.readByte() != 0;
        item_type = in.readString();
        followers_count = in.readInt();
        djChartPosition = in.readInt();
        premium = in.readByte() != 0;
        position = in.readInt();
    }

    public static final Creator<Dj> CREATOR = new Creator<Dj>() {
        @Override
        public Dj createFromParcel(Parcel in) {
            return new Dj(in);
        }

        @Override
        public Dj[] newArray(int size) {
            return new Dj[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(display_name);
        dest.writeString(slug);
        dest.writeString(country_code);
        dest.writeString(avatar_url);
        dest.writeTypedList(genres);
        dest.writeByte((byte) (is_verified ? 1 : 0));
        dest.writeByte((byte) (isPro ? 1 : 0));
        dest.writeString(item_type);
        dest.writeInt(followers_count);
        dest.writeInt(djChartPosition);
        dest.writeByte((byte) (premium ? 1 : 0));
        dest.writeInt(position);
    }

}
