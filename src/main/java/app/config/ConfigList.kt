/*
 * Gson-mapped list of configuration entries with their shared base URL and a timestamp.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class ConfigList(
    @SerializedName("baseUrl") val baseUrl: String,
    @SerializedName("configs") val configs: List<ConfigListItem>,
    @SerializedName("timestamp") var timestamp: Long = 0
)
