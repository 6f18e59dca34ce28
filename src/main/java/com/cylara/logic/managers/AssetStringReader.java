/*
 * Reads a text asset by file name through AssetUtils, using the Resources taken from the context
 * when the reader was built.
 */
package com.cylara.logic.managers;

import android.content.Context;
import android.content.res.Resources;

import com.cylara.logic.util.AssetUtils;

public class AssetStringReader {
    private final Resources resources;

    public AssetStringReader(Context context) {
        this.resources = context.getResources();
    }

    public String readAssetString(String fileName) {
        return AssetUtils.readAsset(fileName, resources);
    }
}
