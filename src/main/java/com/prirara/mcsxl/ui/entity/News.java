/*
 * Immutable news item: all four values are set once in the constructor and only read afterwards,
 * and date and url stay plain strings with no parsing.
 */
package com.prirara.mcsxl.ui.entity;

/**
 * 一条新闻
 */
public class News {
    private String title;
    private String source;
    private String date;
    private String url;

    public News(String title, String source, String date, String url) {
        this.title = title;
        this.source = source;
        this.date = date;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getDate() {
        return date;
    }

    public String getUrl() {
        return url;
    }
}
