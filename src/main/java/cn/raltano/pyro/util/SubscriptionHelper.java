/*
 * Asks the backend about the user's subscription and, based on the answer, downloads a track,
 * shows a trial or subscription dialog, or asks the UI through the EventBus to open the account
 * screen. Each answer is copied into fields (premium flag, trial eligibility, plan, expiration),
 * and the later trial request reads them when it builds the account screen model. When a trial can
 * be started, the helper registers itself as the dialog's listener, so subscribeForTrial runs only
 * after a status call has shown that dialog. showDialog casts the context to MainActivity, so the
 * context passed in must be one.
 */
package cn.raltano.pyro.util;

import android.content.Context;

import cn.raltano.download.R;
import cn.raltano.download.connectivity.ConnectivityChanges;
import cn.raltano.download.connectivity.DefaultConnectivityImpl;
import cn.raltano.download.model.DownloadRequest;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.ErrorConsumer;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.download.DownloadEntityConverter;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.SubscriptionData;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.screen.subscriptiondialog.SubscriptionDialogFragment;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class SubscriptionHelper implements SubscriptionDialogFragment.PremiumSubscriptionRequest {

    Context context;
    /**
     * Null when built with the context-only constructor. When set, a valid subscription or a
     * started trial downloads this track.
     */
    private Track track;
    private boolean isUserPremium;
    private boolean canUseTrial;
    private String plan;
    /**
     * Milliseconds since the epoch, and 0 until a response carrying an expiration date has been
     * received.
     */
    private long expirationDate;
    private ConnectivityChanges connectivitySource = new DefaultConnectivityImpl();
    private DownloadEntityConverter converter = new DownloadEntityConverter();

    public SubscriptionHelper(Context context) {
        this.context = context;
    }

    public SubscriptionHelper(Track track, Context context) {
        this.track = track;
        this.context = context;
    }

    /**
     * Offline results are filtered out, so no subscription request is made for them. The
     * connectivity toast is tied to completion of the filtered stream.
     */
    public void getSubscriptionStatus() {
        connectivitySource
                .checkInternetConnectivity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(isNetworkAvailable -> isNetworkAvailable)
                .doOnComplete(() -> Utils.showToast(R.string.message_check_internet_connection))
                .flatMapSingle(isNetworkAvailable -> ApiUtil
                        .getSubscription()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                )
                .subscribe(new BaseSingleObserverImpl<SubscriptionData>(context) {

                    @Override
                    public void onSuccess(SubscriptionData subscriptionData) {
                        if (subscriptionData != null) {
                            isUserPremium = subscriptionData.subscription.user_vip;
                            PyroApp.accountManager().getUser().vip = subscriptionData.subscription.user_vip;
                            canUseTrial = subscriptionData.subscription.can_use_trial;
                            // If there is no expiration date or it is in the past, the dialog is
                            // shown. If it is in the future, the track is downloaded when playable
                            // and a toast is shown when not. With no track and a valid
                            // subscription, nothing visible happens.
                            if (subscriptionData.subscription.expiration_date == null) {
                                showDialog(canUseTrial);
                            } else if (subscriptionData.subscription.expiration_date.after(Calendar.getInstance().getTime())) {
                                if (track != null) {
                                    if (track.allow_to_play) {
                                        downloadTrack(track);
                                    } else {
                                        Utils.showToast(context.getString(2131755201));
                                    }
                                }
                            } else {
                                showDialog(canUseTrial);
                            }
                        }
                    }
                });
    }

    /**
     * Used from settings. No connectivity check is made, and the request is bracketed by code 1285
     * events carrying true on subscribe and false when finished, whatever the outcome.
     */
    public void getSubscriptionStatusFromSettings() {
        ApiUtil.getSubscription().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnError(ErrorConsumer.consume(context, (re, errMsg) -> Utils.showToast(errMsg)))
                .doFinally(() -> EventBus.getDefault().post(new EventCenter(1285, false)))
                .doOnSubscribe(disposable -> EventBus.getDefault().post(new EventCenter(1285, true)))
                .subscribe(new BaseSingleObserverImpl<SubscriptionData>(context) {

                    @Override
                    public void onSuccess(SubscriptionData subscriptionData) {
                        if (subscriptionData != null) {
                            PyroApp.accountManager().getUser().vip = subscriptionData.subscription.user_vip;
                            isUserPremium = subscriptionData.subscription.user_vip;
                            canUseTrial = subscriptionData.subscription.can_use_trial;
                            // plan and expirationDate keep their earlier values when the response
                            // leaves them out.
                            if (subscriptionData.subscription.plan != null) {
                                plan = subscriptionData.subscription.plan;
                            }
                            if (subscriptionData.subscription.expiration_date != null) {
                                expirationDate = subscriptionData.subscription.expiration_date.getTime();
                            }
                            // A user who can still start a trial is offered the dialog. Everyone
                            // else gets an event that opens the account screen with the stored
                            // fields.
                            if (subscriptionData.subscription.can_use_trial) {
                                showDialog(canUseTrial);
                            } else {
                                EventBus.getDefault().post(new EventCenter(1280
                                        , new OpenFragmentModel("OPEN_ACCOUNT", isUserPremium, canUseTrial, expirationDate, plan)));
                            }
                        }
                    }
                });
    }

    /**
     * When a trial can start, this helper is the listener, so confirming the dialog runs
     * subscribeForTrial. Otherwise the listener posts an event that opens the subscriptions
     * screen.
     */
    private void showDialog(boolean trialCanBeStarted) {
        SubscriptionDialogFragment dialogFragment = SubscriptionDialogFragment.newInstance(
                trialCanBeStarted);

        if (trialCanBeStarted) {
            dialogFragment.setListener(this);
        } else {
            dialogFragment.setListener(() -> EventBus.getDefault().post(new EventCenter(
                    1280, new OpenFragmentModel("OPEN_SUBSCRIPTIONS")
            )));
        }

        // Throws ClassCastException if the context is not a MainActivity.
        dialogFragment.show(((MainActivity) context).getSupportFragmentManager(), "No subscription dialog");
    }

    /**
     * The request is bracketed by the same 1285 true and false events as the settings check. With
     * no track, the account screen model reuses the plan and expirationDate stored by an earlier
     * status call, not values from this response.
     */
    @Override
    public void subscribeForTrial() {
        ApiUtil.subscribeForTrial().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> EventBus.getDefault().post(new EventCenter(1285, true)))
                .doFinally(() -> EventBus.getDefault().post(new EventCenter(1285, false)))
                .subscribe(new BaseSingleObserverImpl<SubscriptionData>(context) {

                    @Override
                    public void onSuccess(SubscriptionData subscriptionData) {

                        if (track == null) {
                            Calendar.getInstance(Locale.getDefault()).getTime();
                            isUserPremium = subscriptionData.subscription.user_vip;
                            canUseTrial = subscriptionData.subscription.can_use_trial;
                            EventBus.getDefault().post(new EventCenter(1280
                                    , new OpenFragmentModel("OPEN_ACCOUNT", isUserPremium, canUseTrial, expirationDate, plan)));
                        } else if (track.allow_to_play) {
                            downloadTrack(track);
                        } else {
                            Utils.showToast(context.getString(2131755201));
                        }
                    }
                });
    }

    /**
     * Converts the track to a download entity on the computation scheduler, then starts the
     * download on the main thread with this helper's context.
     */
    private void downloadTrack(Track track) {
        Single.just(track)
                .map(track1 -> new DownloadRequest(converter.convert(track1)))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(downloadRequest -> PyroApp.pyroDownloadManager().downloadRequest(context, downloadRequest));
    }
}
