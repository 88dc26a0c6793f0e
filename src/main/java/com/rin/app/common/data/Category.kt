/*
 * Row model for the categories table, written by EntityAdapter.
 */
package com.rin.app.common.data

data class Category(val id: String?, val name: String?, val coverImage: String?, val number: Int)
