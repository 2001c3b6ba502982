package cn.raltano.pyro.ui.adapter;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Rows of the share chooser: each item is a ResolveInfo, shown with its app icon and label. The
 * row layout needs an ImageView @android:id/icon and a TextView @android:id/text1.
 */
public class ShareIntentListAdapter extends ArrayAdapter<Object> {

    private final Activity activity;
    private final int layoutId;

    public ShareIntentListAdapter(Activity activity, int layoutId, Object[] items) {
        super(activity, layoutId, items);
        this.activity = activity;
        this.layoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(layoutId, parent, false);
        ResolveInfo info = (ResolveInfo) getItem(position);
        PackageManager pm = activity.getPackageManager();
        ((ImageView) row.findViewById(android.R.id.icon)).setImageDrawable(info.loadIcon(pm));
        ((TextView) row.findViewById(android.R.id.text1)).setText(info.loadLabel(pm));
        return row;
    }
}
