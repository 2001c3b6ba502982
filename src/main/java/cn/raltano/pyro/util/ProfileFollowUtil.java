/*
 * Follows or unfollows a profile on the server and, once the call completes, mirrors the change
 * locally. toggleFollowProfile picks the direction from the profile's current isFollowing flag.
 * The request runs on the io scheduler and its completion is handled on the main thread. On
 * success a toast is shown, the profile's flag and follower count and the signed-in account's
 * following count are updated, and an EventCenter with code 514 carrying the profile is posted on
 * the default EventBus. Errors are only printed, so local state is left unchanged.
 */
package cn.raltano.pyro.util;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.ProfileDetail;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class ProfileFollowUtil {


    public static void toggleFollowProfile(Profile changedProfile) {

        if (changedProfile.isFollowing()) {
            unFollowProfile(changedProfile);
        } else {
            followProfile(changedProfile);
        }
    }

    private static void followProfile(Profile followProfile) {
        ApiUtil.followProfile(followProfile.slug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> broadcastProfileFollowed(followProfile),
                        throwable -> throwable.printStackTrace());
    }

    private static void broadcastProfileFollowed(Profile followProfile) {
        Utils.showToast(PyroApp.instance().getString(R.string.followed_successfully));
        if (followProfile != null) {
            followProfile.setFollowing(true);
            followProfile.incFollowerCnt();
        }
        ProfileDetail profileDetail = PyroApp.accountManager().getProfile();
        if (profileDetail != null) {
            profileDetail.incFollowingCnt();
        }
        // The event is posted whether or not followProfile was null, carrying it as given.
        EventBus.getDefault().post(new EventCenter(514, followProfile));
    }

    private static void unFollowProfile(Profile unFollowProfile) {
        ApiUtil.unFollowProfile(unFollowProfile.slug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> broadcastProfileUnFollowed(unFollowProfile),
                        throwable -> throwable.printStackTrace());
    }

    private static void broadcastProfileUnFollowed(Profile unFollowProfile) {
        Utils.showToast(PyroApp.instance().getString(R.string.unfollowed));
        unFollowProfile.setFollowing(false);
        unFollowProfile.decFollowerCnt();
        // The account's own profile may be absent, in which case only the unfollowed profile's
        // counters change.
        ProfileDetail profileDetail = PyroApp.accountManager().getProfile();
        if (profileDetail != null) {
            profileDetail.decFollowingCnt();
        }
        EventBus.getDefault().post(new EventCenter(514, unFollowProfile));
    }
}
