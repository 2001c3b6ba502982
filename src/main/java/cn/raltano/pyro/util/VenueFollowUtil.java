/*
 * Follows or unfollows a venue on the server, then updates the local Venue object to match.
 * toggleFollowVenue picks the call from the venue's current following flag. Each request runs on
 * the io scheduler, and its completion is observed on the main thread, where the broadcast helper
 * shows a toast, sets the flag, adjusts the follower count and posts an EventCenter with code 528
 * carrying the venue. The venue is changed only in onComplete, so local state stays as it was
 * until the server call completes.
 */
package cn.raltano.pyro.util;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.observer.BaseCompletableObserverImpl;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class VenueFollowUtil {

    public static void toggleFollowVenue(final Venue changedVenue) {
        if (changedVenue.isFollowing()) {
            unFollowVenue(changedVenue);
        } else {
            followVenue(changedVenue);
        }
    }

    private static void followVenue(final Venue followVenue) {
        ApiUtil.followVenue(followVenue.slug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCompletableObserverImpl(PyroApp.instance().getApplicationContext()) {
                    @Override
                    public void onComplete() {
                        broadcastVenueFollowed(followVenue);
                    }
                });
    }

    private static void broadcastVenueFollowed(Venue followVenue) {
        Utils.showToast(PyroApp.instance().getString(R.string.venue_followed));

        if (followVenue != null) {
            followVenue.setFollowing(true);
            followVenue.incFollowerCnt();
        }

        // Follow and unfollow post the same event code, so subscribers tell them apart by the
        // venue's following flag, which is already updated at this point.
        EventBus.getDefault().post(new EventCenter(528, followVenue));
    }

    private static void unFollowVenue(final Venue unFollowVenue) {
        ApiUtil.unFollowVenue(unFollowVenue.slug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCompletableObserverImpl(PyroApp.instance().getApplicationContext()) {
                    @Override
                    public void onComplete() {
                        broadcastVenueUnFollowed(unFollowVenue);
                    }
                });
    }

    private static void broadcastVenueUnFollowed(final Venue unFollowVenue) {

        Utils.showToast(PyroApp.instance().getString(R.string.venue_unfollowed));

        unFollowVenue.setFollowing(false);
        unFollowVenue.decFollowerCnt();

        EventBus.getDefault().post(new EventCenter(528, unFollowVenue));
    }

}
