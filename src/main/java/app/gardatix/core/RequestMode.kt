/*
 * Enumerates two request modes; GardatixManager fixes its own mode to GetHashes.
 */
package app.gardatix.core

internal enum class RequestMode {
  Direct,
  GetHashes
}
