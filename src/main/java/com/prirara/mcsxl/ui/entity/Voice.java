/*
 * Mutable holder for one audio entry; every field stays null until its setter runs, and duration
 * is kept as text, so callers format and parse it themselves.
 */
package com.prirara.mcsxl.ui.entity;

/**
 * 导入的音频：名称、时长（毫秒）、路径
 */
public class Voice {
    private String name;
    private String duration;
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
