/*
 * Reads a bundled asset into a single string for callers to parse as JSON.
 */
package com.jalvinor.contact.zaixian.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Scanner;

public class JsonUtils {

    /** The whole text of an asset, read as UTF-8. */
    public static String read(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            // \\A matches only at the start, so next() returns the whole stream; an empty asset
            // makes it throw.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
