/*
 * Builds a transformer that turns a stream of network connectivity states into a stream of
 * internet reachability flags.
 */
package cn.raltano.download.connectivity;

import android.net.NetworkInfo;

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.strategy.SocketInternetObservingStrategy;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class RxTransformerFactory {

    /**
     * A {@link ObservableTransformer} for observing internet connectivity
     * <p>
     * The method returns an ObservableTransformer which observes internet access while the network is connected
     * and emits false when it is not.
     *
     */
    public static ObservableTransformer <Connectivity, Boolean> applyConnectivityChecks() {
        return new ObservableTransformer <Connectivity, Boolean>() {
            @Override
            public ObservableSource <Boolean> apply(Observable <Connectivity> upstream) {
                // switchMap drops the previous inner stream whenever a new connectivity state
                // arrives, so socket probing for an old state stops as soon as the state changes.
                return upstream.switchMap(new Function <Connectivity, Observable <Boolean>>() {
                    @Override
                    public Observable <Boolean> apply(Connectivity connectivity) {
                        // Only CONNECTED starts probing; connecting, disconnected and every other
                        // state map straight to false.
                        if (connectivity.getState() == NetworkInfo.State.CONNECTED) {
                            // Emits reachability repeatedly while this connectivity state stays
                            // current, probing the same fixed host as DefaultConnectivityImpl.
                            return ReactiveNetwork.observeInternetConnectivity(new SocketInternetObservingStrategy(), "www.baidu.com");
                        } else {
                            return Observable.just(false);
                        }
                    }
                });
            }
        };
    }
}
