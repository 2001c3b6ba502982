package cn.raltano.pyro.api;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * An X509TrustManager: a server that presents a single certificate must have it within its
 * validity period and trusted by the standard trust manager; longer chains are checked
 * by the standard trust manager built from the given key store (the system store when null).
 * PyroRestClient pairs it with a hostname verifier that admits only the app's own hosts.
 */
public class EasyTrustManager implements X509TrustManager {

    private final X509TrustManager standardTrustManager;

    public EasyTrustManager(KeyStore keystore) throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keystore);
        X509TrustManager found = null;
        for (TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                found = (X509TrustManager) trustManager;
                break;
            }
        }
        if (found == null) {
            throw new NoSuchAlgorithmException("no X509TrustManager available");
        }
        standardTrustManager = found;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        standardTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (chain != null && chain.length == 1) {
            chain[0].checkValidity();
            standardTrustManager.checkServerTrusted(chain, authType);
        } else {
            standardTrustManager.checkServerTrusted(chain, authType);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return standardTrustManager.getAcceptedIssuers();
    }
}
