package com.calbeza.net.cmd;

import javax.net.ssl.X509TrustManager;

/**
 * A trust manager that accepts only the pinned certificates of the app's servers.
 */
public interface PinnedTrustManager extends X509TrustManager {
}
