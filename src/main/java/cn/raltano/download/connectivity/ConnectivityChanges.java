/*
 * Contract for a one-shot check that emits whether the internet is reachable.
 */
package cn.raltano.download.connectivity;

import io.reactivex.Single;

public interface ConnectivityChanges {

    Single <Boolean> checkInternetConnectivity();

}
