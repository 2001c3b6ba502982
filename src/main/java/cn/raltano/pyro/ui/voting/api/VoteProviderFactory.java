/*
 * Hands callers an IVoteProvider without exposing the package-private VoteProviderImpl class.
 */
package cn.raltano.pyro.ui.voting.api;

public class VoteProviderFactory {

    public IVoteProvider create() {
        return new VoteProviderImpl();
    }
}
