/*
 * Every text field of this user record is nullable, and isPremium is false unless set.
 */
package com.joe.store.data

data class User(
    val username: String?,
    val email: String?,
    val token: String?,
    val isPremium: Boolean = false
)
