/*
 * Static entry points for reachability checks. Each overload fills in what the caller left out and
 * delegates to the next, ending at the strategy's own check, with a socket strategy as the
 * default.
 */
package cn.raltano.download.utils.network;

import io.reactivex.Single;

public class ReactiveNetwork {

  public static Single<Boolean> checkInternetConnectivity() {
    // The defaults are a fixed public host, port 80 and a 3000 ms timeout.
    return checkInternetConnectivity("www.baidu.com", 80, 3000);
  }

  public static Single<Boolean> checkInternetConnectivity(String host, int port, int timeoutInMs) {
    return checkInternetConnectivity(new SocketInternetObservingStrategy(), host, port, timeoutInMs);
  }

  public static Single<Boolean> checkInternetConnectivity(InternetObservingStrategy strategy, String host, int port, int timeoutInMs) {
    return strategy.checkInternetConnectivity(host, port, timeoutInMs);

  }


}
