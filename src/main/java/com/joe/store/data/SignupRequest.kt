/*
 * Carries the three signup fields as non-null strings, which may still be empty.
 */
package com.joe.store.data

data class SignupRequest(
    val username: String,
    val email: String,
    val password: String
)
