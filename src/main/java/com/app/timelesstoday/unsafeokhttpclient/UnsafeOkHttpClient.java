/*
 * Builds an OkHttpClient whose TLS connections are checked by the platform's default X509 trust
 * manager. It wraps that manager in an SSLContext and hands both the context's socket factory and
 * the manager to the builder. The builder then passes through Util.enableTls12OnPreLollipop before
 * the client is built. Any setup failure reaches the caller as an unchecked exception.
 */
package com.app.timelesstoday.unsafeokhttpclient;

import com.app.timelesstoday.utils.Util;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class UnsafeOkHttpClient {
    public static OkHttpClient getUnsafeOkHttpClient() {
        try {
            // Use the platform's default trust manager for certificate chains
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store.
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            // Takes the first X509TrustManager returned and skips any other kind.
            for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            // This is thrown inside the try, so callers see it wrapped in a RuntimeException.
            if (trustManager == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }

            // Install the trust manager
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // The null key-manager argument leaves key managers to the installed providers, and
            // only the chosen trust manager is supplied.
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());

            // Create an ssl socket factory with the trust manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // OkHttp takes the trust manager alongside the factory, and it is the same one the
            // context was initialised with.
            builder.sslSocketFactory(sslSocketFactory, trustManager);

            return Util.enableTls12OnPreLollipop(builder).build();

        } catch (Exception e) {
            // Checked exceptions such as NoSuchAlgorithmException become unchecked, so callers
            // declare nothing.
            throw new RuntimeException(e);
        }
    }
}
