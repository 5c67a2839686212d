/*
 * Requires success and message; the rest default to null, and isPremium defaults to false.
 */
package com.joe.store.data

data class AuthResponse(
    val success: Boolean,
    val message: String,
    val username: String? = null,
    val email: String? = null,
    val token: String? = null,
    val isPremium: Boolean = false,
    val error: String? = null
)
