package com.cylara.logic.managers.logging.logcat

import com.cylara.logic.util.AuthWindow
import com.cylara.logic.util.DeviceType
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class LogcatReader
/**
 * Constructs a logcat log reader.
 */
{

    /**
     * Returns the logcat logs together with a timestamp, the platform and the mParticle id.
     *
     * @return JSON string with the logcat log.
     * @throws IOException
     */
    @Throws(IOException::class)
    fun getLogcatLogsAndTimestamp(mParticleId: String): String {
        // LinkedHashMap keeps the insertion order of the keys given to JSONObject.
        val log: MutableMap<String, String> = LinkedHashMap()
        //add ts
        log["timestamp"] = AuthWindow.currentTimestamp()
        //add logs
        log["log"] = logcatLog
        //add platform
        log["platform"] = DeviceType.getInstance().name
        //add mparticle id
        log["mpid"] = mParticleId
        return JSONObject(log).toString()
    }

    @get:Throws(IOException::class)
    private val logcatLog: String
        get() {
            val stringBuilder = StringBuilder()
            val logcatProc = Runtime.getRuntime().exec(logcatCommand)
            var line: String?
            val reader = BufferedReader(InputStreamReader(logcatProc.inputStream))
            do {
                line = reader.readLine()
                if (line != null) {
                    stringBuilder.append(line)
                    // Every line, the last included, ends in CRLF; an empty buffer yields an empty
                    // string.
                    stringBuilder.append('\r')
                    stringBuilder.append('\n')
                }
            } while (line != null)
            return stringBuilder.toString()
        }

    companion object {
        /**
         * -d dumps the current buffer and exits, so the read loop reaches end of stream;
         * threadtime adds date, time, pid and tid to each line.
         */
        private val logcatCommand = arrayOf("logcat", "-d", "-v", "threadtime")
    }
}
