/*
 * Contract for checking whether a host and port accept a connection within a timeout.
 */
package cn.raltano.download.utils.network;

import io.reactivex.Single;

public interface InternetObservingStrategy {

  Single<Boolean> checkInternetConnectivity(String host, int port, int timeoutInMs);
}
