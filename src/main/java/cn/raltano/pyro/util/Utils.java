/*
 * Static helpers for the UI layer: dp and px conversion, screen size, time and date text, Parcel
 * encoding of nullable lists and booleans, country flag lookup, list searches, keyboard and touch
 * handling, API error text, and intents for the browser and app settings. Most helpers reach
 * resources through the application singleton PyroApp.instance(), so they need no caller Context;
 * the rest take one as a parameter. The only shared state is the lazily cached screen size and
 * user agent. The Parcel helpers come in write and read pairs that must be called at matching
 * positions. For HTTP errors, getErrorStringFromRetrofitException hands the parsed body to
 * getErrorStringFromModel.
 */
package cn.raltano.pyro.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiErrorModel;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.CountryPojo;
import cn.raltano.pyro.payments.PurchaseDialogFragment;
import cn.raltano.pyro.ui.adapter.data.IFlags;
import cn.raltano.pyro.ui.adapter.data.IIdentifiable;
import cn.raltano.pyro.ui.adapter.data.ISluggable;

import com.google.gson.JsonSyntaxException;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class Utils {

    /**
     * Cached display size in pixels. 0 means not measured yet, so getScreenHeight measures on
     * first use and afterwards returns the stored value even if the display size changes.
     */
    private static int mScreenWidth = 0;
    private static int mScreenHeight = 0;
    /**
     * Built by getUserAgent on first call; null until then.
     */
    private static String userAgent;

    /**
     * Reads the default display's size through the application's WindowManager and fills both
     * cached fields in one pass.
     */
    private static void getScreenMetric() {
        WindowManager wm = (WindowManager) PyroApp.instance().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        mScreenWidth = size.x;
        mScreenHeight = size.y;
    }

    public static int getScreenHeight() {
        if (mScreenHeight == 0) getScreenMetric();
        return mScreenHeight;
    }

    /**
     * Scales by the context's display metrics and rounds to nearest. With a null context the dp
     * value is returned unscaled, truncated to int.
     */
    public static int dp2px(Context context, float dpValue) {
        if (context != null) {
            Resources r = context.getResources();
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, r.getDisplayMetrics());
            return Math.round(px);
        }
        return (int) dpValue;
    }

    /**
     * Uses system resources instead of a Context, with densityDpi / 160 as the scale. At 480 dpi,
     * 10 dp gives 10 * 3 = 30 px, rounded to nearest.
     */
    public static int dp2px(float value) {
        Resources r = Resources.getSystem();
        float px = value * (r.getDisplayMetrics().densityDpi / 160f);
        return Math.round(px);
    }

    /**
     * Unlike dp2px this truncates instead of rounding: at density 1.5, 3 dp gives 4.5 and returns
     * 4.
     */
    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int px = (int) (dp * displayMetrics.density);
        return px;
    }

    /**
     * Inverse of dp2px(float) using the context's densityDpi: 30 px at 480 dpi gives 10 dp. The
     * result is not rounded.
     */
    public static float px2Dp(float px, Context context) {
        final float scale = context.getResources().getDisplayMetrics().densityDpi / 160f;
        float dp = px / scale;
        return dp;
    }

    /**
     * Formats seconds as zero-padded minutes and seconds, so 125 gives 02:05. Minutes are never
     * folded into hours, so 3725 gives 62:05.
     */
    public static String convertSecTime(int timesec) {
        int minute = timesec / 60;
        int sec = timesec % 60;
        return String.format("%02d:%02d", minute, sec);
    }

    /**
     * These resource helpers go through the application singleton, so they use the app's
     * configuration rather than any Activity's.
     */
    public static String getString(int resId) {
        return PyroApp.instance().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return PyroApp.instance().getString(resId, formatArgs);
    }

    public static int getColor(int colorRes) {
        return PyroApp.instance().getResources().getColor(colorRes);
    }

    public static int getDimen(int dimen) {
        return (int) PyroApp.instance().getResources().getDimension(dimen);
    }

    /**
     * Resolves the string resource, then shows it as a long toast.
     */
    public static void showToast(int msg) {
        showToast(Utils.getString(msg));
    }

    public static void showToast(String msg) {
        Toast.makeText(PyroApp.instance(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Any default locale with language zh, simplified or traditional, maps to zh-CN; every other
     * language maps to en.
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage().equals("zh") ? "zh-CN" : "en";
    }

    public static String getUserAgent() {
        if (userAgent == null) {
            userAgent = "Pyro/Android/2.6.1.3release/" + getChannel();
        }
        return userAgent;
    }

    public static String getChannel() {
        return "production";
    }

    public static String getVersionName() {
        return "2.6.1.3release";
    }

    /**
     * Writes a presence byte before the list so readListFromParcel can tell null from empty. The
     * reader must be called at the same position in the parcel.
     */
    public static void writeListToParcel(Parcel dest, List<? extends Parcelable> list) {
        dest.writeByte((byte) (list != null ? 1 : 0));
        dest.writeTypedList(list);
    }

    /**
     * Mirrors writeListToParcel. On flag 1 it reads the typed list into a new ArrayList. On flag 0
     * it reads and discards the -1 int that Parcel.writeTypedList writes for a null list, which
     * keeps later reads aligned, and then returns null.
     */
    public static <T extends Parcelable> List<T> readListFromParcel(Parcel source, Parcelable.Creator<T> creator) {
        List<T> list = null;
        if (source.readByte() == 1) {
            list = new ArrayList<>();
            source.readTypedList(list, creator);
        } else {
            source.readInt();
        }

        return list;
    }

    /**
     * One byte per boolean: 1 for true, 0 for false. The reader treats any nonzero byte as true.
     */
    public static void writeBooleanToParcel(Parcel source, boolean data) {
        source.writeByte((byte) (data ? 1 : 0));
    }

    public static boolean readBooleanFromParcel(Parcel source) {
        return source.readByte() != 0;
    }

    /**
     * Returns the unrounded px value for dp, using the context's density.
     */
    public static float pxFromDp(final Context context, final float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Enlarges the view's touch area by 15 dp on every side through a TouchDelegate on its parent.
     * The work is posted to the parent so it runs after layout, when getHitRect returns real
     * bounds. The view's parent must be a View, and because a parent holds only one delegate, any
     * existing one is replaced.
     */
    public static void increaseTouchZone(final View view, final Context context) {
        final View parent = (View) view.getParent();
        parent.post(() -> {
            final Rect touchHitRect = new Rect();
            view.getHitRect(touchHitRect);
            final int touchZoneIncreasePx = (int) Utils.pxFromDp(context, 15);
            touchHitRect.top -= touchZoneIncreasePx;
            touchHitRect.left -= touchZoneIncreasePx;
            touchHitRect.bottom += touchZoneIncreasePx;
            touchHitRect.right += touchZoneIncreasePx;
            parent.setTouchDelegate(new TouchDelegate(touchHitRect, view));
        });
    }

    /**
     * The string resource holds a number as text, which is parsed to int; a non-numeric value
     * throws NumberFormatException.
     */
    public static int getLocaleSpannableStartEndPosition(int locStringId) {
        return Integer.parseInt(getString(locStringId));
    }

    /**
     * Returns the first country whose name equals countryName exactly, compared case-sensitively.
     * Returns null for null or empty input or when nothing matches.
     */
    public static CountryPojo findCountryByName(final String countryName, final List<CountryPojo> countries) {
        if (countryName == null || countries == null || countryName.isEmpty() || countries.isEmpty()) {
            return null;
        }
        for (final CountryPojo country : countries) {
            if (country.name.equals(countryName)) {
                return country;
            }
        }
        return null;
    }

    /**
     * Resolves a country code to a flag drawable id when subscribed. An empty code yields 0 at
     * once. Otherwise the country list from flags is flattened and the first entry with the same
     * code is taken, falling back to the default China entry when none matches. Its name then
     * becomes a drawable name: lowercased, with spaces and hyphens turned into underscores, so New
     * Zealand becomes new_zealand. getIdentifier yields 0 when no such drawable exists.
     */
    public static Single<Integer> getCountryFlagResourceIdByCode(@NonNull IFlags flags, @Nullable final String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return Single.just(0);
        }

        final Context context = PyroApp.instance();

        return Single.just(countryCode)
                .flatMap(code -> flags.countries())
                .flatMapObservable(Observable::fromIterable)
                .filter(countryPojo -> TextUtils.equals(countryCode, countryPojo.code))
                .first(CountryPojo.getDefaultChina())
                .map(countryPojo -> context.getResources().getIdentifier(
                        countryPojo.name
                                .toLowerCase()
                                .replace(" ", "_")
                                .replace("-", "_"),
                        "drawable",
                        context.getPackageName()));

    }

    /**
     * Applies the same name-to-drawable mapping directly to the given name, with no lookup. Null
     * or empty names and unknown drawables yield 0.
     */
    public static int getCountryFlagResourceIdByName(@Nullable final String countryName) {
        if (TextUtils.isEmpty(countryName)) {
            return 0;
        }

        final Context context = PyroApp.instance();

        return context.getResources().getIdentifier(
                countryName
                        .toLowerCase()
                        .replace(" ", "_")
                        .replace("-", "_"),
                "drawable",
                context.getPackageName());

    }

    /**
     * Dates other than today use dd/MM/yy. Today's dates show the localized today label plus a
     * 24-hour time, with hour and minute padded by hand, so 9:05 becomes 09:05.
     */
    public static String getFormattedDate(final Date date) {

        if (!DateUtils.isToday(date.getTime())) {
            final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");
            return sdf.format(date);
        }

        final Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(date);
        calendar.get(Calendar.HOUR_OF_DAY);

        return PyroApp.instance().getString(R.string.today)
                + " " + (calendar.get(Calendar.HOUR_OF_DAY) >= 10 ? calendar.get(Calendar.HOUR_OF_DAY) : "0" + calendar.get(Calendar.HOUR_OF_DAY))
                + ":" + (calendar.get(Calendar.MINUTE) >= 10 ? calendar.get(Calendar.MINUTE) : "0" + calendar.get(Calendar.MINUTE));
    }

    /**
     * Two-digit day of month, formatted with DateFormat in the default locale.
     */
    public static String getDayFromDate(final Date unformattedDate) {
        return (String) DateFormat.format("dd", unformattedDate);
    }

    /**
     * Abbreviated month name in the default locale.
     */
    public static String getMonthFromDate(final Date unformattedDate) {
        return (String) DateFormat.format("MMM", unformattedDate);
    }

    /**
     * Showing requests focus first because the input method attaches to the focused view; hiding
     * uses the view's window token. A null view does nothing.
     */
    public static void setSoftKeyboardVisible(final View view, final boolean isVisible) {
        if (view != null) {
            final InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (isVisible) {
                view.requestFocus();
                inputMethodManager.showSoftInput(view, 0);
            } else {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Unchecked cast with no runtime check. An element that is not an IIdentifiable only fails,
     * with ClassCastException, when read as one, as in indexOfIdentifiable.
     */
    public static List<IIdentifiable> uncheckedCastToIdentifiableList(List<?> list) {
        return (List<IIdentifiable>) list;
    }

    /**
     * Linear search returning the first position whose id matches, or -1.
     */
    public static int indexOfIdentifiable(int id, List<IIdentifiable> list) {
        for (int i = 0, size = list.size(); i < size; i++) {
            if (id == list.get(i).getId()) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Linear search for the first item whose slug equals the given one, or -1. The given slug must
     * not be null; an item with a null slug simply does not match.
     */
    public static int indexOfSluggalbe(String slug, List<? extends ISluggable> list) {
        for (int i = 0, size = list.size(); i < size; i++) {
            if (slug.equals(list.get(i).getSlug())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Compares the whole default locale for equality, so only zh, zh_CN and zh_TW match. A locale
     * such as zh_HK returns false.
     */
    public static boolean isChineseLocale() {
        Locale l = Locale.getDefault();
        return (l.equals(Locale.CHINA) || l.equals(Locale.CHINESE) || l.equals(Locale.SIMPLIFIED_CHINESE)
                || l.equals(Locale.TRADITIONAL_CHINESE));
    }

    /**
     * Saturation 0 in the color matrix renders the image in grayscale; a null view is ignored.
     */
    public static void setImageViewGrayScaleFilter(final ImageView imageView) {
        if (imageView != null) {
            final ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);

            final ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            imageView.setColorFilter(filter);
        }
    }

    /**
     * Runs the runnable once, on the next global layout pass. The listener removes itself before
     * running, so later layouts do not call it again.
     */
    public static void runCodeOnGlobalLayout(final View view, final Runnable runnable) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                runnable.run();
            }
        });
    }

    /**
     * Treats null the same as an empty list.
     */
    public static boolean isListEmpty(final List<?> list) {
        return list == null || list.isEmpty();
    }

    public static void openBrowser(final Context context, final String url) {
        String finalUrl = url;
        if (!finalUrl.startsWith("http://") && !finalUrl.startsWith("https://"))
            finalUrl = "http://" + finalUrl;
        final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl));
        context.startActivity(browserIntent);
    }

    /**
     * A null context gives an empty string and a null exception gives the generic error. HTTP
     * errors parse the error body into ApiErrorModel; if parsing throws, the exception's own text
     * is returned instead. Network errors ask the user to check the connection, and every other
     * kind gives the generic error.
     */
    public static String getErrorStringFromRetrofitException(final Context context, final RetrofitException re) {
        if (context == null) {
            return "";
        } else if (re == null) {
            return context.getString(R.string.unknown_error);
        }

        String errorString;
        switch (re.getKind()) {
            case HTTP:
                try {
                    final ApiErrorModel model = re.getErrorBodyAs(ApiErrorModel.class);
                    errorString = getErrorStringFromModel(context, model);
                } catch (IOException | JsonSyntaxException e) {
                    errorString = e.toString();
                }
                break;
            case NETWORK:
                errorString = context.getString(R.string.check_your_connection);
                break;
            default:
                errorString = context.getString(R.string.unknown_error);
        }

        return errorString;
    }

    /**
     * No errors gives the generic text, and a single error is returned as is. With several, a
     * newline follows each error once the builder is non-empty, so errors a and b yield a,
     * newline, b, newline; a leading empty error adds no newline.
     */
    public static String getErrorStringFromModel(final Context context, final ApiErrorModel errorModel) {
        final String errorString;

        if (isListEmpty(errorModel.allErrors)) {
            errorString = context.getString(R.string.unknown_error);
        } else if (errorModel.allErrors.size() == 1) {
            errorString = errorModel.allErrors.get(0);
        } else {
            final StringBuilder errorStringBuilder = new StringBuilder();
            for (final String error : errorModel.allErrors) {
                errorStringBuilder.append(error);
                if (!TextUtils.isEmpty(errorStringBuilder)) {
                    errorStringBuilder.append("\n");
                }
            }
            errorString = errorStringBuilder.toString();
        }

        return errorString;
    }

    /**
     * Values above 1000 are divided by 1000 and use the km template; all others use the m
     * template. Either way the number is rounded up, so 1500 gives 2 km, 1000 gives 1000 m and
     * 999.2 gives 1000 m.
     */
    public static String convertDistance(double distance, Context c) {
        String result;
        boolean isKilometers = distance > 1000;
        if (isKilometers) {
            distance = distance / 1000;
        }
        int roundDistance = (int) Math.ceil(distance);
        if (isKilometers) {
            result = c.getString(R.string.kmDistanceTemplate, roundDistance);
        } else {
            result = c.getString(R.string.mDistanceTemplate, roundDistance);
        }
        return result;
    }

    /**
     * Opens this app's system details screen. NEW_TASK lets a non-Activity context start it, and
     * the other two flags keep that screen out of history and recents. A null context does
     * nothing.
     */
    public static void redirectToAppSettings(final Context context) {
        if (context != null) {
            Intent i = new Intent();
            i.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            i.addCategory(Intent.CATEGORY_DEFAULT);
            i.setData(Uri.parse("package:" + context.getPackageName()));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(i);
        }
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE, for the calling process or this app.
     */
    public static boolean doesUserHavePermission(final Context context) {
        int res = context.checkCallingOrSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Formats epoch milliseconds as dd.MM.yyyy in the default time zone.
     */
    public static String formatDate(long milliSecond) {
        return DateFormat.format("dd.MM.yyyy", new Date(milliSecond)).toString();
    }

    /**
     * True only when the context is non-null and an active network reports itself connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean result = false;
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
            result = isConnected;
        }

        return result;
    }

    /**
     * Yes dismisses the dialog and no does nothing. The tag string names the fragment in the
     * support fragment manager.
     */
    public static void showOfflinePlayRestrictedDialog(FragmentActivity activity) {
        final PurchaseDialogFragment dialogFragment = PurchaseDialogFragment.newInstance(
                activity.getString(R.string.no_vip_offline_play_hint_dialog_text), true);
        dialogFragment.setClickListener(new PurchaseDialogFragment.YesNoClick() {
            @Override
            public void onYesClick() {
                dialogFragment.dismiss();
            }

            @Override
            public void onNoClick() {
            }
        });
        dialogFragment.show(activity.getSupportFragmentManager(), "Offline no vip dialog");
    }

    /**
     * Adds 14 days to the current user's premium expiry, and Calendar.add carries the days across
     * month and year ends. The account manager must have a user with a non-null expiry date.
     */
    public static Date createAdditionalExpirationDate() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(PyroApp.accountManager().getUser().premium_expired_at);
        calendar.add(Calendar.DAY_OF_YEAR, 14);
        return calendar.getTime();
    }

}
