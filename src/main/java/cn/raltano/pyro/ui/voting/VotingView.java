/*
 * Empty interface that VotingFragment implements so the presenter can hold it.
 */
package cn.raltano.pyro.ui.voting;

public interface VotingView {

}
