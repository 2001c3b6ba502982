/*
 * Declares the voting screen's follow action, which receives the current screen state.
 */
package cn.raltano.pyro.ui.voting;

import cn.raltano.pyro.ui.voting.model.VotingScreenViewState;

public interface IVotingPresenter {

    void onFollowClick(VotingScreenViewState currentState);

}
