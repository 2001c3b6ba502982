/*
 * Checks reachability by opening a TCP socket to the host and port. The Single waits until
 * something subscribes before it runs the blocking connect, then emits true or false. A failed or
 * timed-out connect becomes false, not an error.
 */
package cn.raltano.download.utils.network;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class SocketInternetObservingStrategy implements InternetObservingStrategy {

  @Override
  public Single<Boolean> checkInternetConnectivity(final String host, final int port, final int timeoutInMs) {
    return Single.create(new SingleOnSubscribe<Boolean>() {
      @Override
      public void subscribe(SingleEmitter<Boolean> e) throws Exception {
        // The connect blocks the thread that runs this for up to timeoutInMs, so the caller's
        // choice of scheduler decides which thread waits.
        e.onSuccess(isConnected(host, port, timeoutInMs));
      }
    });

  }


  public boolean isConnected(String host, int port, int timeoutInMs) {
    Socket socket = new Socket();
    return isConnected(socket, host, port, timeoutInMs);
  }

  /**
   * Any IOException, such as a timeout, a refused connection or an unresolved host, yields false.
   * The socket is closed whatever the outcome, so each call uses one socket and releases it.
   */
  public boolean isConnected(Socket socket, String host, int port, int timeoutInMs) {
    try {
      socket.connect(new InetSocketAddress(host, port), timeoutInMs);
      return socket.isConnected();
    } catch (IOException e) {
      return false;
    } finally {
      try {
        socket.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

}
