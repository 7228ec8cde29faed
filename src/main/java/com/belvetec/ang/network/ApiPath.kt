/*
 * Relative request paths for binding an email and fetching user info.
 */
package com.belvetec.ang.network

/** 由 ApiWaterfallClient 调用的接口路径。 */
object ApiPath {
    const val REGISTER = "/api/v1/user/bind_email"
    const val GET_USER_INFO = "/api/v1/user/user_info"
}
