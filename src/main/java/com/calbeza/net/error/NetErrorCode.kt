/*
 * Network failure codes; each entry reports its own integer as its error code.
 */
package com.calbeza.net.error

import errors.ErrorCodeProvider

enum class NetErrorCode(val code: Int) : ErrorCodeProvider {

    NetworkAPIError(1),

    NetworkConnectionError(2);

    override val errorCode: Int
        get() = code
}
