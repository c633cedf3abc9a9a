/*
 * Holds the base URL that ApiRequestTask prefixes to each upload endpoint, plus a static instance
 * field.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor.faceswap;

public class ApiHandler
{
    public static ApiHandler instance;
    public final String baseUrl;

    public ApiHandler(String baseUrl)
    {
        this.baseUrl = baseUrl;
    }
}
