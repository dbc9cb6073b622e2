/*
 * Wraps an OkHttp Cookie so that equality and hashing use only its name, domain, path, secure flag
 * and host-only flag. The value and the expiry are ignored, so a cookie with new contents matches
 * a stored one that has the same identity.
 */
package com.calbeza.net.cookiemgr.internal.cache;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.heartbeat.HashCombiner;
import okhttp3.Cookie;

public final class CookieWrapper
{
  private Cookie cookie;
  
  @Override
  public boolean equals(Object obj)
  {
    // Null and other types give false; the wrapped cookie is assumed non-null.
    if (!(obj instanceof CookieWrapper)) {
      return false;
    }
    CookieWrapper other = (CookieWrapper)obj;
    return (other.cookie.name().equals(cookie.name())) && (other.cookie.domain().equals(cookie.domain())) && (other.cookie.path().equals(cookie.path())) && (other.cookie.secure() == cookie.secure()) && (other.cookie.hostOnly() == cookie.hostOnly());
  }
  
  @Override
  public int hashCode()
  {
    int nameHash = HashCombiner.combineHash(cookie.name(), 527, 31);
    int domainHash = HashCombiner.combineHash(cookie.domain(), nameHash, 31);
    int pathHash = HashCombiner.combineHash(cookie.path(), domainHash, 31);
    // Each false flag adds 1 and each true flag adds 0. When both flags are true the hash is
    // pathHash * 31; when both are false it is (pathHash + 1) * 31 + 1.
    return (pathHash + (!cookie.secure() ? 1 : 0)) * 31 + (!cookie.hostOnly() ? 1 : 0);
  }
  
  public CookieWrapper(Cookie cookie)
  {
    this.cookie = cookie;
  }
  
  public static List<CookieWrapper> decorateAll(Collection<Cookie> cookies)
  {
    // Presized to the input, and it keeps the input's iteration order.
    ArrayList<CookieWrapper> wrappers = new ArrayList<>(cookies.size());
    for (Cookie cookie : cookies) {
      wrappers.add(new CookieWrapper(cookie));
    }
    return wrappers;
  }
  
  public Cookie getCookie()
  {
    return cookie;
  }
  
  @Override
  @NonNull
  public String toString()
  {
    return cookie.toString();
  }
}
