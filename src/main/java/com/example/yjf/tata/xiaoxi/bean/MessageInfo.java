/*
 * Holds one chat row for ChatAdapter. ChatAdapter reads type to pick the layout, content and
 * header to fill it, and sendState to set the status label. A new instance starts with type 0 and
 * sendState 0. ChatAdapter treats both as the received layout with no label until the setters
 * change them.
 */
package com.example.yjf.tata.xiaoxi.bean;

/**
 * One message of the own chat screen. type: 1 received (left), 2 sent (right);
 * sendState: 3 sending, 4 failed, 5 sent; fileType: "text", ...
 */
public class MessageInfo {

    private int type;
    private String content;
    private String fileType;
    private String header;
    private int sendState;
    /**
     * filepath, mimeType and object have getters but no setters, so they keep null unless written
     * in by reflection.
     */
    private String filepath;
    private String mimeType;
    /**
     * Typed as Object, so readers must cast it, for example to Link, and check the type first.
     */
    private Object object;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public Object getObject() {
        return object;
    }
}
