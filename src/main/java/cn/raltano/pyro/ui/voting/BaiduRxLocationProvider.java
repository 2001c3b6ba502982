/*
 * Wraps a location client in an RxJava Single that yields one location fix. Subscribing registers
 * a listener through LocationClientDisposable and starts the client. The listener's first callback
 * emits the fix. Disposing unregisters the listener and stops the client. Every Single from one
 * provider shares the same client, so disposing any subscription stops that shared client.
 */
package cn.raltano.pyro.ui.voting;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;

public class BaiduRxLocationProvider {

    /**
     * Created once per provider and reused by every Single this provider returns.
     */
    LocationClient mLocClient;

    public BaiduRxLocationProvider(Context context) {
        mLocClient = new LocationClient(context);
    }


    /**
     * Each subscription registers a new listener and starts the client. The Single succeeds with
     * the first location reported.
     */
    public Single<BDLocation> getSingleLocation() {
        return Single.create(emitter -> {
            try {
                Disposable locationDisposable = new LocationClientDisposable(mLocClient, getLocationListener(emitter));
                // The disposable is set before start. That way the listener is removed and the
                // client stopped on dispose, and also after onSuccess, which disposes the resource
                // it was given.
                emitter.setDisposable(locationDisposable);
                mLocClient.start();
            } catch (Exception e) {
                // Any exception from registering the listener or starting the client becomes the
                // Single's error.
                emitter.onError(e);
            }

        });
    }

    /**
     * emitter is typed Object so one listener serves both ObservableEmitter and SingleEmitter.
     * Anything that is not an ObservableEmitter is cast to SingleEmitter.
     */
    BDLocationListener getLocationListener(Object emitter) {
        return new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // An Observable gets exactly one item and then completes, the same one-shot
                // behaviour as the Single branch.
                if (emitter instanceof ObservableEmitter) {
                    ObservableEmitter<BDLocation> e = (ObservableEmitter<BDLocation>) emitter;
                    e.onNext(bdLocation);
                    e.onComplete();
                } else {
                    SingleEmitter<BDLocation> e = (SingleEmitter<BDLocation>) emitter;
                    e.onSuccess(bdLocation);
                }
            }

            @Override
            public void onConnectHotSpotMessage(String s, int i) {

            }
        };
    }

    /**
     * Ties listener registration to the Rx subscription. The constructor registers, so creating
     * this object already attaches the listener.
     */
    class LocationClientDisposable implements Disposable {

        final LocationClient locClient;

        final BDLocationListener listener;

        LocationClientDisposable(LocationClient locClient, BDLocationListener listener) {
            this.locClient = locClient;
            this.listener = listener;
            locClient.registerLocationListener(listener);
        }

        @Override
        public void dispose() {
            locClient.unRegisterLocationListener(listener);
            locClient.stop();
        }

        @Override
        public boolean isDisposed() {
            // Reports disposed whenever the client is not running, including before start is
            // called.
            return !locClient.isStarted();
        }
    }
}
