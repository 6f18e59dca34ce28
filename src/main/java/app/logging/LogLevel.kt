/*
 * Enumerates two log settings, None and Debug, with no attached data.
 */
package app.logging

enum class LogLevel {
    None, Debug
}
