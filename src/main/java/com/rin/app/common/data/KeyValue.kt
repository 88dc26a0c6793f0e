/*
 * A key and value pair stored in the key_values table.
 */
package com.rin.app.common.data

data class KeyValue(val key: String?, val value: String?)
