/*
 * Holds a problem string and its description; neither field has a default.
 */
package com.joe.store.data

data class Issue(
    val problem: String,
    val description: String
)
