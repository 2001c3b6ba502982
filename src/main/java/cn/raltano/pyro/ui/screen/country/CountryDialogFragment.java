/*
 * Full-screen dialog that loads a country list from a JSON raw resource, shows it through
 * CountryDialogAdapter, and narrows it by name prefix as the user types. Callers set selected and
 * the selection listener before the view is created. The adapter then calls that listener on a tap
 * and dismisses the dialog. The full parsed list stays in data, and each search builds a fresh
 * filtered list that it hands to the adapter.
 */
package cn.raltano.pyro.ui.screen.country;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.CountryPojo;
import cn.raltano.pyro.ui.widget.decoration.ListItemDecoration;

import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CountryDialogFragment extends DialogFragment {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.hint)
    LinearLayout hint;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.search)
    EditText search;

    public ArrayList<CountryPojo> data = new ArrayList<>();
    /**
     * Copied into the adapter in onViewCreated, so changing it afterwards has no effect on the
     * check marks.
     */
    public String selected;
    CountryDialogAdapter adapter;
    /**
     * Read by the adapter on every tap without a null check, so it has to be set before the dialog
     * is shown.
     */
    private CountryDialogFragment.OnCountrySelectedListener onCountrySelectedListener;

    public void setOnCountrySelectedListener(CountryDialogFragment.OnCountrySelectedListener onCountrySelectedListener) {
        this.onCountrySelectedListener = onCountrySelectedListener;
    }

    public CountryDialogFragment.OnCountrySelectedListener getOnCountrySelectedListener() {
        return onCountrySelectedListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup bottomSheet, Bundle savedInstanceState) {
        // With a non-null container, two-argument inflate attaches the layout to it and returns
        // the container. ButterKnife still finds the views as its descendants.
        View view = inflater.inflate(R.layout.dialog_country, bottomSheet);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removing the title has to be requested before the dialog's content is set, so it is done
        // here on the newly created dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbar.setNavigationIcon(R.drawable.ic_close_black);
        // Menu item clicks are consumed and do nothing.
        toolbar.setOnMenuItemClickListener(item -> true);
        toolbar.setNavigationOnClickListener(v -> {
            dismiss();
        });
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(mLayoutManager);
        recycler.addItemDecoration(new ListItemDecoration(getContext(), 1, 0));
        adapter = new CountryDialogAdapter(this, selected);
        recycler.setAdapter(adapter);
        // Reads the raw resource line by line and joins the lines with no separator. For JSON this
        // is harmless, because line breaks between tokens are only whitespace.
        InputStream is = getResources().openRawResource(R.raw.countries);
        InputStreamReader inputreader = new InputStreamReader(is);
        BufferedReader buffreader = new BufferedReader(inputreader);
        String line;
        StringBuilder text = new StringBuilder();

        try {
            while ((line = buffreader.readLine()) != null) {
                text.append(line);
            }
        } catch (IOException e) {
            // whatever was read so far is still parsed below
        } finally {
            try {
                buffreader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The anonymous TypeToken subclass keeps the generic List<CountryPojo> type at runtime, so
        // Gson builds CountryPojo objects rather than maps.
        data = PyroApp.gson().fromJson(text.toString(), new TypeToken<List<CountryPojo>>() {
        }.getType());
        // The adapter now shares the same list object as the full list.
        adapter.data = data;
        adapter.notifyDataSetChanged();


        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ArrayList<CountryPojo> dataTemp = new ArrayList<>();

                // An empty query shows the hint again and restores the full, unfiltered list.
                if (editable.length() == 0) {
                    hint.setVisibility(View.VISIBLE);
                    adapter.data = data;
                    adapter.notifyDataSetChanged();
                } else {
                    hint.setVisibility(View.GONE);
                    for (CountryPojo d : data) {
                        // Case-insensitive prefix match, and entries with a null name are skipped.
                        // For example, "un" keeps "United Kingdom" and "United States" but not
                        // "Tunisia".
                        if (d.name != null && d.name.toLowerCase().startsWith(editable.toString().toLowerCase()))
                            dataTemp.add(d);
                    }
                    adapter.data = dataTemp;
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * super.onStart shows the dialog, so its window exists here and can be resized. A MATCH_PARENT
     * width and height makes it full screen, and the transparent background leaves only the
     * layout's own background visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Implemented by the caller and invoked by the adapter with the tapped country and its name.
     */
    public interface OnCountrySelectedListener {
        void onCountrySelected(CountryPojo country, String name);
    }
}
