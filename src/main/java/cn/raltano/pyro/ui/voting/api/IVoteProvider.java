/*
 * Sends one vote request and yields the server's response as a single RxJava value.
 */
package cn.raltano.pyro.ui.voting.api;

import cn.raltano.pyro.ui.voting.api.model.UserVoteRequest;
import cn.raltano.pyro.ui.voting.api.model.VoteResponse;

import io.reactivex.Single;

public interface IVoteProvider {
    Single<VoteResponse> vote(UserVoteRequest request);
}
