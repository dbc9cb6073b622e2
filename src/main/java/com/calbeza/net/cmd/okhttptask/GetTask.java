/*
 * Builds a bare OkHttp GET request for a URL string, passing the command it serves up to the
 * OkHttpTask base class.
 */
package com.calbeza.net.cmd.okhttptask;

import com.calbeza.net.cmd.NetworkCommand;

import okhttp3.Request;

public final class GetTask
  extends OkHttpTask
{
  public GetTask(NetworkCommand paramNetworkCommand)
  {
    super(paramNetworkCommand);
  }
  
  @Override
  public Request getRequest(String paramString)
  {
    // No method or body is set, so the builder defaults to GET; url() rejects a malformed URL with
    // IllegalArgumentException.
    Request.Builder builder = new Request.Builder();
    builder.url(paramString);
    return builder.build();
  }
}
