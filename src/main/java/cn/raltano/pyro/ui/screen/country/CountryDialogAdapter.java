/*
 * Shows each country as a row with its name, a flag and a check mark on the row whose name equals
 * the selected one. Tapping a row reports that country to the listener held by the owning
 * CountryDialogFragment and then dismisses that dialog. The fragment replaces the public data list
 * whenever the search text changes.
 */
package cn.raltano.pyro.ui.screen.country;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.CountryPojo;

import java.util.ArrayList;

public class CountryDialogAdapter extends RecyclerView.Adapter<CountryDialogAdapter.CountryViewHolder> {


    /**
     * Replaced as a whole by the fragment, so it may be the full list or a filtered copy; the
     * adapter reads it but never changes it.
     */
    public ArrayList<CountryPojo> data = new ArrayList<>();
    CountryDialogFragment countryDialogFragment;
    /**
     * Matched against each row's name with exact, case-sensitive equality.
     */
    String selected = "";

    public CountryDialogAdapter(CountryDialogFragment countryDialogFragment, String selected) {
        this.countryDialogFragment = countryDialogFragment;
        this.selected = selected;
    }

    @Override
    public CountryDialogAdapter.CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CountryDialogAdapter.CountryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_simple, parent, false));
    }

    @Override
    public void onBindViewHolder(final CountryViewHolder holder, int position) {
        holder.country.setText(data.get(position).name);
        Context c = holder.flag.getContext();
        // The drawable name comes from the country name: lower-cased, with spaces and hyphens
        // turned into underscores, so "Guinea-Bissau" looks up "guinea_bissau". getIdentifier
        // returns 0 when no such drawable exists.
        int id = c.getResources().getIdentifier(data.get(position).name.toLowerCase().replace(" ", "_").replace("-", "_"), "drawable", c.getPackageName());
        holder.flag.setImageResource(id);
        if (selected.equals(data.get(position).name))
            holder.cheker.setVisibility(View.VISIBLE);
        else
            holder.cheker.setVisibility(View.GONE);
        holder.back.setOnClickListener(v -> {
            if (data == null || data.size() == 0)
                return;
            // The position is read when the tap happens, not when the row was bound, because
            // filtering may have moved the row since then. NO_POSITION means the row is no longer
            // in the adapter.
            int position1 = holder.getAdapterPosition();
            if (position1 == RecyclerView.NO_POSITION)
                return;
            // The listener is fetched from the fragment on each tap, so it must be set before the
            // user can tap. The country and its name are passed together.
            countryDialogFragment.getOnCountrySelectedListener().onCountrySelected(data.get(position1), data.get(position1).name);
            countryDialogFragment.dismiss();
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder {

        public TextView country;
        public ImageView flag;
        public ImageView cheker;
        public RelativeLayout back;

        public CountryViewHolder(View itemView) {
            super(itemView);
            country = (TextView) itemView.findViewById(R.id.country);
            flag = (ImageView) itemView.findViewById(R.id.flag);
            cheker = (ImageView) itemView.findViewById(R.id.cheker);
            back = (RelativeLayout) itemView.findViewById(R.id.back);

        }
    }
}
