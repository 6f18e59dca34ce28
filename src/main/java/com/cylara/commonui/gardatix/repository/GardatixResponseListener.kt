/*
 * Payload-free callback saying whether a preview request batch succeeded or failed.
 */
package com.cylara.commonui.gardatix.repository

interface GardatixResponseListener {
    fun onSuccess()
    fun onError()
}
