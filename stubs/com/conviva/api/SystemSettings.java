// Stand-in for the Conviva Android SDK (com.conviva.api, legacy Client API), which no registry
// serves: logging settings of the SDK.
package com.conviva.api;

public class SystemSettings {
    public enum LogLevel { DEBUG, INFO, WARNING, ERROR, NONE }

    public LogLevel logLevel = LogLevel.ERROR;
    public boolean allowUncaughtExceptions = true;
}
