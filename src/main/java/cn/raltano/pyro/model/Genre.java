package cn.raltano.pyro.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import cn.raltano.pyro.R;
import cn.raltano.pyro.font.span.NoUnderLineClickSpan;
import cn.raltano.pyro.ui.adapter.data.IClickable;
import cn.raltano.pyro.ui.viewholder.ExploreCategoryViewHolder;
import cn.raltano.pyro.util.Utils;

/**
 * A music genre. The slug is what the API filters by; the "all genres" entry has an empty slug.
 * toString gives the name, so a list of genres joins as "House, Techno".
 */
public class Genre implements Parcelable, IClickable, ExploreCategoryViewHolder.ICategoryData {

    public int id;
    public String name;
    public String slug;
    public String description;

    public Genre() {
    }

    /**
     * The entry that stands for no genre filter: localized name, empty slug.
     */
    public static Genre newAllGenre() {
        Genre allGenre = new Genre();
        allGenre.name = Utils.getString(R.string.all_genres);
        allGenre.slug = "";
        return allGenre;
    }

    public String getSlug() {
        return slug;
    }

    @Override
    public String getName() {
        return name;
    }

    public String name() {
        return name;
    }

    /**
     * Shown under the name in the genre list for Chinese locales; may be null.
     */
    public String getDescription() {
        return description;
    }

    /**
     * The name with a click span pointing back to this genre, as Tag does; a tap does nothing.
     */
    public SpannableString getClickableString() {
        SpannableString spannable = new SpannableString(getName());
        spannable.setSpan(new NoUnderLineClickSpan(this), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public void onSpanClick(View view) {
    }

    @Override
    public String toString() {
        return name;
    }

    //---- Parcelable ----//

    protected Genre(Parcel in) {
        id = in.readInt();
        name = in.readString();
        slug = in.readString();
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(slug);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Genre> CREATOR = new Creator<Genre>() {
        @Override
        public Genre createFromParcel(Parcel in) {
            return new Genre(in);
        }

        @Override
        public Genre[] newArray(int size) {
            return new Genre[size];
        }
    };
}
