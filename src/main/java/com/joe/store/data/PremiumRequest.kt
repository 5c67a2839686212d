/*
 * Pairs a nullable token with a required MpesaMessage string, neither defaulted.
 */
package com.joe.store.data

data class PremiumRequest(//mpesa message
    val token: String?,
    val MpesaMessage: String
)
