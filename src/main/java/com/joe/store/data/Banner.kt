/*
 * Groups a title, description and image URL string; every field is required.
 */
package com.joe.store.data

data class Banner(
    val title: String,
    val description: String,
    val imageUrl: String
)
