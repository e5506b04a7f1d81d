/*
 * Plain holder of the two strings the update dialog shows; the accessors only read and write the
 * public fields.
 */
package com.ixvafen.tangyu.bean;

/**
 * Title and content of the update dialog.
 */
public class UpdateBean {
    public String title;
    public String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
