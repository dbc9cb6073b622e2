/*
 * Map key for an API and its options: equality compares both with null-tolerant checks, and the
 * hash of the same pair is computed once in the constructor. Since disabled is always false,
 * equals reduces to that pair, so two keys built from the same api and a null option are equal and
 * hash alike.
 */
package app.connection;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class ApiKey <O extends com.google.android.gms.common.api.Api.ApiOptions>
{
    public final com.google.android.gms.common.api.Api<O> api;
    public final O option;
    public final int hashValue;
    public final boolean disabled = false;

    public ApiKey(com.google.android.gms.common.api.Api<O> api, O option)
    {
        this.api = api;
        this.option = option;
        this.hashValue = Arrays.hashCode(new Object[] {api, option});
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ApiKey)) {
            return false;
        }
        ApiKey apiKey = (ApiKey) o;
        return !this.disabled && !apiKey.disabled && Objects.equal(this.api, apiKey.api) && Objects.equal(this.option, apiKey.option);
    }

    @Override
    public final int hashCode()
    {
        return hashValue;
    }
}
