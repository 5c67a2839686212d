/*
 * Immutable review record whose rating accepts any Int, since no range is checked here.
 */
package com.joe.store.data

data class Review(
    val username: String,
    val rating: Int,
    val comment: String
)
