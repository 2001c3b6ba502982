/*
 * Toggles following of the screen's profile or, when there is none, its venue. attachView and
 * detachView hold the screen reference across the fragment's view lifetime.
 */
package cn.raltano.pyro.ui.voting;

import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.ui.voting.model.VotingScreenViewState;
import cn.raltano.pyro.util.ProfileFollowUtil;
import cn.raltano.pyro.util.VenueFollowUtil;

public class VotingPresenter implements IVotingPresenter {

    VotingView view;


    public void attachView(VotingView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    @Override
    public void onFollowClick(VotingScreenViewState currentState) {
        final Profile profile = currentState.getProfileDetails();
        // A null profile means the screen is about a venue, so the venue details are toggled
        // instead.
        if (profile != null) {
            ProfileFollowUtil.toggleFollowProfile(profile);
        } else {
            VenueFollowUtil.toggleFollowVenue(currentState.getVenueDetails());
        }
    }

}
