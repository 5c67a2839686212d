/*
 * Wraps a single required email string in its own request type.
 */
package com.joe.store.data

data class ForgotPasswordRequest(
    val email: String
)
