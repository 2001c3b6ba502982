/*
 * Default vote provider that forwards each request unchanged to the application-wide RxJava API
 * client, always passing the same fixed first argument.
 */
package cn.raltano.pyro.ui.voting.api;

import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.ui.voting.api.model.UserVoteRequest;
import cn.raltano.pyro.ui.voting.api.model.VoteResponse;

import io.reactivex.Single;

class VoteProviderImpl implements IVoteProvider {

    @Override
    public Single<VoteResponse> vote(UserVoteRequest request) {
        return PyroApp.rxApi().vote(25, request);
    }

}
