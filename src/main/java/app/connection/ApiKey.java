package app.connection;

import internal.ObjectUtils;

import java.util.Arrays;

public final class ApiKey <O extends com.google.android.gms.common.api.a_2.d_2>
{
    public final com.google.android.gms.common.api.a_2<O> api;
    public final O option;
    /**
     * Computed once from the same api and option that equals compares, which keeps the hashCode
     * contract.
     */
    public final int hashValue;
    public final boolean disabled = false;

    public ApiKey(com.google.android.gms.common.api.a_2<O> api, O option)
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
        // A disabled key would equal only itself. disabled is always false here.
        return !this.disabled && !apiKey.disabled && ObjectUtils.equal(this.api, apiKey.api) && ObjectUtils.equal(this.option, apiKey.option);
    }

    @Override
    public final int hashCode()
    {
        return hashValue;
    }
}
