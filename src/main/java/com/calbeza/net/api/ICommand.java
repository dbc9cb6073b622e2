package com.calbeza.net.api;

import com.calbeza.net.cmd.CommandStatus;
import com.calbeza.net.cmd.PinnedTrustManager;

import javax.net.ssl.TrustManager;

/**
 * One request of the network library, as its users run it: GET, form POST or JSON POST to a URL,
 * then the result and status once the listener hears it has finished.
 */
public interface ICommand {

    void cancel(boolean mayInterrupt);

    void execPost(String url, String body);

    void execPostJson(String url, String json);

    void executeGet(String url);

    String getResult();

    CommandStatus getStatus();

    void setIfError(ActivityProvider activityProvider);

    void setListener(ICommandListener listener);

    void setTestTrustManager(TrustManager trustManager);

    void setTrustManager(PinnedTrustManager trustManager);

    void setkRequestTimeout(int seconds);
}
