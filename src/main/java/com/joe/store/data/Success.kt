/*
 * Pairs a boolean outcome with a non-null message; both are fixed once constructed.
 */
package com.joe.store.data

data class Success(
    val success: Boolean,
    val message: String
)
