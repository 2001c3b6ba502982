/*
 * Gathers optional styling values through chainable setters, then applies them in one pass to a
 * support SearchView's inner plate, query text and close button, found by their support-library
 * ids. A value of 0 for a resource or height, or -1 for the input type, means unset, and an unset
 * value leaves that part of the view as it was. The same settings can be applied again or to
 * another SearchView.
 */
package cn.raltano.pyro.util;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SearchView;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.font.FontUtil;

/**
 * Styles the inner views of a support SearchView: collect the settings with the setters, then
 * apply them with format(searchView). Settings left unset keep the SearchView's own look.
 */
public class SearchViewFormatter {

    /**
     * 0 is never a valid resource id, so the four resource fields use it as the "not set" marker
     * that format checks.
     */
    private int searchBackGroundResource = 0;
    private int searchTextColorResource = 0;
    private int searchHintColorResource = 0;
    private int searchCloseIconResource = 0;
    private boolean font = false;
    private int mSearchHeight = 0;
    /**
     * -1 marks "not set"; 0 counts as a real value, which format widens to TYPE_CLASS_TEXT.
     */
    private int inputType = -1;

    public SearchViewFormatter setSearchBackGroundResource(@DrawableRes int resource) {
        searchBackGroundResource = resource;
        return this;
    }

    public SearchViewFormatter setSearchTextColorResource(@ColorRes int resource) {
        searchTextColorResource = resource;
        return this;
    }

    public SearchViewFormatter setSearchHintColorResource(@ColorRes int resource) {
        searchHintColorResource = resource;
        return this;
    }

    public SearchViewFormatter setSearchCloseIconResource(@DrawableRes int resource) {
        searchCloseIconResource = resource;
        return this;
    }

    /** Whether the query text uses the app font (Roboto Light). */
    public SearchViewFormatter setFont(boolean font) {
        this.font = font;
        return this;
    }

    /** Height of the search field in pixels. */
    public SearchViewFormatter setmSearchHeight(int height) {
        mSearchHeight = height;
        return this;
    }

    public SearchViewFormatter setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    /**
     * A null SearchView, or an inner view the layout lacks, is skipped rather than failing.
     */
    public void format(SearchView searchView) {
        if (searchView == null) {
            return;
        }
        View searchPlate = searchView.findViewById(R.id.search_plate);
        if (searchPlate != null) {
            if (searchBackGroundResource != 0) {
                searchPlate.setBackgroundResource(searchBackGroundResource);
            }
            // Only a positive height replaces the plate's layout height, and setLayoutParams is
            // called again so the change takes effect in layout.
            if (mSearchHeight > 0) {
                ViewGroup.LayoutParams params = searchPlate.getLayoutParams();
                params.height = mSearchHeight;
                searchPlate.setLayoutParams(params);
            }
        }

        TextView searchText = searchView.findViewById(R.id.search_src_text);
        if (searchText != null) {
            if (searchTextColorResource != 0) {
                // ContextCompat.getColor resolves the colour resource against the SearchView's
                // context before it is applied.
                searchText.setTextColor(ContextCompat.getColor(searchView.getContext(), searchTextColorResource));
            }
            if (searchHintColorResource != 0) {
                searchText.setHintTextColor(ContextCompat.getColor(searchView.getContext(), searchHintColorResource));
            }
            if (font) {
                FontUtil.setRobotoLightFont(searchText);
            }
            if (inputType != -1) {
                // Flags given alone (no input class) apply to a text field.
                int type = inputType;
                // Worked case: TYPE_TEXT_FLAG_NO_SUGGESTIONS alone has no TYPE_MASK_CLASS bits, so
                // it becomes TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_NO_SUGGESTIONS, while
                // TYPE_CLASS_NUMBER already has a class and passes unchanged.
                if ((type & InputType.TYPE_MASK_CLASS) == 0) {
                    type |= InputType.TYPE_CLASS_TEXT;
                }
                searchText.setInputType(type);
            }
        }

        ImageView closeIcon = searchView.findViewById(R.id.search_close_btn);
        // The close button changes only when both the view and an icon resource exist.
        if (closeIcon != null && searchCloseIconResource != 0) {
            closeIcon.setImageResource(searchCloseIconResource);
        }
    }
}
