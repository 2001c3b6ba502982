/*
 * Flattens a Show or a ShowDetails into display strings for a show row. The two constructors read
 * differently named fields but fill the same values, with the start date split into a day string
 * and a month string through Utils. The performers are joined into one comma-separated string. The
 * setters do not notify, so the values only reach views on their first bind.
 */
package cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel;

import android.databinding.Bindable;

import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.model.ShowDetails;
import cn.raltano.pyro.util.Utils;

import java.util.List;

public class ShowItemViewModel extends CommentsEntityViewModel {
    private String showPhotoUrl;
    private String showTitle;
    private String showLocation;
    private String dateDay;
    private String dateMonth;
    private String performingDjs;

    /**
     * Uses logo_image for the picture and start_date for the date.
     */
    public ShowItemViewModel(Show show) {
        setShowLocation(show.location);
        setShowTitle(show.name);
        setShowPhotoUrl(show.logo_image);
        setDateDay(Utils.getDayFromDate(show.start_date));
        setDateMonth(Utils.getMonthFromDate(show.start_date));
        setPerformingDjs(show.performing_djs);
    }

    /**
     * Uses coverImage for the picture and startDate for the date.
     */
    public ShowItemViewModel(ShowDetails show) {
        setShowLocation(show.location);
        setShowTitle(show.name);
        setShowPhotoUrl(show.coverImage);
        setDateDay(Utils.getDayFromDate(show.startDate));
        setDateMonth(Utils.getMonthFromDate(show.startDate));
        setPerformingDjs(show.performing_djs);
    }

    @Bindable
    public String getShowPhotoUrl() {
        return showPhotoUrl;
    }

    @Bindable
    public String getShowTitle() {
        return showTitle;
    }

    @Bindable
    public String getShowLocation() {
        return showLocation;
    }

    @Bindable
    public String getDateDay() {
        return dateDay;
    }

    @Bindable
    public String getDateMonth() {
        return dateMonth;
    }

    /**
     * Without notifyPropertyChanged, changing a value after binding does not refresh views that
     * are already bound.
     */
    public void setShowPhotoUrl(String showPhotoUrl) {
        this.showPhotoUrl = showPhotoUrl;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public void setShowLocation(String showLocation) {
        this.showLocation = showLocation;
    }

    public void setDateDay(String dateDay) {
        this.dateDay = dateDay;
    }

    public void setDateMonth(String dateMonth) {
        this.dateMonth = dateMonth;
    }

    @Bindable
    public String getPerformingDjs() {
        return performingDjs;
    }

    /**
     * Adds each name followed by ", ", then cuts the text from the last separator onward, e.g. "A"
     * and "B" give "A, B, " and then "A, B". A null or empty list leaves the field unchanged,
     * which stays null when this runs from a constructor.
     */
    public <Model extends Profile> void setPerformingDjs(List<Model> performingDjs) {
        if (performingDjs != null && performingDjs.size() != 0){
            StringBuilder stringBuilder = new StringBuilder();
            for (Model dj : performingDjs){
                stringBuilder.append(dj.display_name);
                stringBuilder.append(", ");
            }
            stringBuilder.delete(stringBuilder.lastIndexOf(", "), stringBuilder.length());
            this.performingDjs = stringBuilder.toString();
        }
    }
}
