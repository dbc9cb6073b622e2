package com.calbeza.net.cmd;

import java.io.InputStream;

import javax.net.ssl.TrustManager;

/**
 * A command as its networking task sees it: the timeout and trust manager to run with, and where
 * the outcome goes.
 */
public interface NetworkCommand {

    void finishedFailure(String result);

    void finishedSuccess(int responseCode, String result);

    int getRequestTimeoutInterval();

    TrustManager getTrustManager();

    void promptUserForRetry();

    String readStream(InputStream inputStream);

    void setStatus(CommandStatus status);
}
