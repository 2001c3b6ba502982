/*
 * Holds the title text for the comments list header. The title comes either straight from a string
 * or is built from a comment count.
 */
package cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel;

import android.databinding.Bindable;

import java.util.Locale;
import cn.raltano.pyro.BR;

public class CommentsHeaderViewModel extends CommentsEntityViewModel {
    private String headerTitle;

    public CommentsHeaderViewModel(String headerTitle) {
        setHeaderTitle(headerTitle);
    }

    public CommentsHeaderViewModel(int commentsCount) {
        setHeaderTitle(commentsCount);
    }

    @Bindable
    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
        notifyPropertyChanged(BR.headerTitle);
    }

    /**
     * Replaces the title with one built from the count and notifies bound views, just as the
     * string overload does.
     */
    public void setHeaderTitle(int commentsCount) {
        headerTitle = createHeaderTitle(commentsCount);
        notifyPropertyChanged(BR.headerTitle);
    }

    /**
     * Formats with the default locale, e.g. 12 gives "All comments (12)". Digits may follow that
     * locale's numeral style.
     */
    private String createHeaderTitle(int commentsCount){
        return String.format(Locale.getDefault(), "%s (%d)", "All comments", commentsCount);
    }
}
