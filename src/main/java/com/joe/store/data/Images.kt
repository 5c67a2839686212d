/*
 * Pairs an image url string with its description; both are required.
 */
package com.joe.store.data

data class Images(
    val url: String,
    val description: String
)
