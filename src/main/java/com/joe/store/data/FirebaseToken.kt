/*
 * Pairs two nullable strings, authToken and token, with no default values.
 */
package com.joe.store.data

data class FirebaseToken(
    val authToken: String?,
    val token: String?
)
