/*
 * Answers the one-shot internet check with ReactiveNetwork, opening a socket to one fixed host and
 * emitting whether that connection succeeded.
 */
package cn.raltano.download.connectivity;

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.strategy.SocketInternetObservingStrategy;

import io.reactivex.Single;

public class DefaultConnectivityImpl implements ConnectivityChanges {

    @Override
    public Single <Boolean> checkInternetConnectivity() {
        return ReactiveNetwork.checkInternetConnectivity(new SocketInternetObservingStrategy(), "www.baidu.com");
    }
}
