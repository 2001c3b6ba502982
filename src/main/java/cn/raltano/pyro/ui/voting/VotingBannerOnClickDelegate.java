/*
 * Handles a vote button press. It gets one device location, sends a vote for a venue or a DJ
 * profile, and on success posts an event carrying the resulting screen state. Two Singles are
 * merged with zipWith. One resolves the voted item's country flag and builds the header model. The
 * other chains location, vote request and response adaptation. The context is cast to IFlags, and
 * the button is disabled during the vote and re-enabled only on error.
 */
package cn.raltano.pyro.ui.voting;

import android.content.Context;
import android.view.View;

import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.ProfileDetail;
import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.model.Voting;
import cn.raltano.pyro.ui.adapter.data.IFlags;
import cn.raltano.pyro.ui.voting.api.IVoteProvider;
import cn.raltano.pyro.ui.voting.api.VoteProviderFactory;
import cn.raltano.pyro.ui.voting.api.model.UserVoteRequest;
import cn.raltano.pyro.ui.voting.model.VotableViewState;
import cn.raltano.pyro.ui.voting.model.VoteModelAdapter;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VotingBannerOnClickDelegate {

    Context context;

    IVoteProvider voteProvider;

    VoteModelAdapter voteModelAdapter;

    BaiduRxLocationProvider locationProvider;


    /**
     * Each delegate creates its own vote provider, model adapter and location provider.
     */
    public VotingBannerOnClickDelegate(Context context) {
        this.context = context;
        voteProvider = new VoteProviderFactory().create();
        voteModelAdapter = new VoteModelAdapter();
        locationProvider = new BaiduRxLocationProvider(context);
    }


    public void onVoteClick(
            Voting voting,
            View button,
            boolean isPlaylist,
            Venue venue,
            ProfileDetail profile
    ) {
        button.setEnabled(false);
        // When isPlaylist is true the venue is used; otherwise the profile is, so the matching
        // argument must be non-null.
        final String votedCountryCode = isPlaylist ? venue.country_code : profile.country_code;
        // Nothing runs yet; this flag lookup starts only when zipWith subscribes to it.
        Single<VotableViewState> votableModelSingle = Utils.getCountryFlagResourceIdByCode((IFlags) context,
                votedCountryCode).map(
                flagRes -> isPlaylist
                        ? voteModelAdapter.convert(flagRes, venue)
                        : voteModelAdapter.convert(flagRes, profile, false)
        );
        locationProvider.getSingleLocation()
                .map(bdLocation -> {
                    final String slug = isPlaylist ? venue.slug : profile.slug;
                    // Every request uses the same voting name. The type string tells the server
                    // whether the slug names a venue or a DJ.
                    String votingName = "top100";
                    final String type = isPlaylist ? "Venue" : "DJ";
                    return new UserVoteRequest(slug, votingName, type,
                            bdLocation.getLatitude(), bdLocation.getLongitude());
                })
                .flatMap(userVoteRequest -> voteProvider.vote(userVoteRequest))
                .flatMap(voteResponse -> voteModelAdapter.adapt(profile, venue, (IFlags) context, voteResponse))
                .zipWith(votableModelSingle, (votingScreenViewState, votableViewState) ->
                        votingScreenViewState.setProfileHeaderModel(votableViewState))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    String errMessage = throwable.getMessage();
                    // For a RetrofitException, the first message of the parsed error body is
                    // preferred. If the body cannot be read, the exception's own message is used.
                    if (throwable instanceof RetrofitException) {
                        RetrofitException re = (RetrofitException) throwable;
                        try {
                            errMessage = re.getErrorBodyAs(ErrorResponse.class).messages.get(0);
                        } catch (IOException e) {
                            errMessage = re.getMessage();
                        }
                    }
                    Utils.showToast(errMessage);
                    button.setEnabled(true);
                })
                .subscribe(votingScreenViewState -> {
                    // Marks the voting as disabled so the button stays off. It then posts event
                    // 1280 with an OPEN_VOTE_SUCCESS model holding the new screen state.
                    voting.voteButtonState = "disabled";
                    OpenFragmentModel model = new OpenFragmentModel("OPEN_VOTE_SUCCESS");
                    model.obj = votingScreenViewState;
                    EventBus.getDefault().post(new EventCenter(1280, model));
                }, throwable -> {
                    // Already handled in doOnError.
                });
    }


    /**
     * Shape of the server's error body, as read by getErrorBodyAs.
     */
    class ErrorResponse {

        List<String> messages;

    }

}
