/*
 * Gson-mapped configuration entry with its path, default flag, display name and the brand it
 * serves.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class ConfigListItem(
    @SerializedName("path") val path: String?,
    @SerializedName("isDefault") val isDefault: Boolean,
    @SerializedName("name") val name: String?,
    @SerializedName("brand") val brand: String?
)
