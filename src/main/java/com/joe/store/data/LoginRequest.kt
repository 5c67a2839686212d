/*
 * Bundles username and password with a firebaseToken that may be null.
 */
package com.joe.store.data

data class LoginRequest(
    val username: String,
    val password: String,
    val firebaseToken:String?
)
