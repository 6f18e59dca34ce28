/*
 * Reads a named asset into one String. The caller can pass either a Context or Resources directly;
 * the Context overload only forwards that context's resources.
 */
package com.cylara.logic.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetUtils {
    public static String readAsset(String assetName, Context appContext) {
        return readAsset(assetName, appContext.getResources());
    }

    public static String readAsset(String assetName, Resources resources) {
        StringBuilder finalJson = new StringBuilder();
        InputStream inputStream = null;
        InputStreamReader in = null;
        BufferedReader br = null;
        try {
            // ACCESS_UNKNOWN leaves the access pattern unspecified to the AssetManager.
            inputStream = resources.getAssets().open(assetName, AssetManager.ACCESS_UNKNOWN);
            in = new InputStreamReader(inputStream);
            br = new BufferedReader(in);
            String s;
            // readLine strips line terminators, and nothing is added between lines, so the file's
            // lines are joined directly; for example, the lines "{", "\"a\":1" and "}" become
            // {"a":1}.
            while ((s = br.readLine()) != null) {
                finalJson.append(s);
            }
        } catch (Exception e) {
            // An exception while opening or reading is swallowed. The caller then gets whatever
            // text was read so far, which is an empty string if the asset could not be opened.
            e.getMessage();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (br != null) {
                    br.close();
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return finalJson.toString();
    }
}
