/*
 * Converts a picture's file id, local path, length and piece size to and from a JSON text with the
 * keys fileId, local, fileLength and pieceSize.
 */
package com.norleria.butler.butler.msg.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatPicInfo {
    public String fileId;
    public String local;
    public int fileLength;
    public int pieceSize;

    /**
     * Used by getInfo to build an empty object before copying the parsed values into it.
     */
    public ChatPicInfo() {

    }

    public ChatPicInfo(String fileId, String local, int fileLength, int pieceSize) {
        this.fileId = fileId;
        this.local = local;
        this.fileLength = fileLength;
        this.pieceSize = pieceSize;

    }

    /**
     * A null info throws NullPointerException at the first field read. A null String field is left
     * out of the JSON text by put, and getInfo then reads that key back as null.
     */
    public static String getJsonStr(ChatPicInfo info) {
        String string = null;
        JSONObject object = new JSONObject();

        try {
            object.put("fileId", info.fileId);
            object.put("local", info.local);
            object.put("fileLength", info.fileLength);
            object.put("pieceSize", info.pieceSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        string = object.toString();
        return string;
    }

    /**
     * Null text gives null. Malformed text prints the exception and also gives null, because info
     * is created only after parsing succeeds. Missing keys become null or 0; for example,
     * {"fileId":"a"} gives fileId "a", local null, fileLength 0 and pieceSize 0.
     */
    public static ChatPicInfo getInfo(String text) {
        ChatPicInfo info = null;
        if (text == null) return null;
        JSONObject object;
        try {
            object = new JSONObject(text);
            info = new ChatPicInfo();
            info.fileId = object.optString("fileId", null);
            info.local = object.optString("local", null);
            info.fileLength = object.optInt("fileLength", 0);
            info.pieceSize = object.optInt("pieceSize", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }
}
