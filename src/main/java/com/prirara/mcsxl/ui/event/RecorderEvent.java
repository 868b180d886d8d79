/*
 * Carries one of two kinds of notice: a bare code, or a recording's path, type, name and duration.
 * Fields of the other kind keep their defaults, so a code-only event has a null path and a path
 * event has code 0, which is how LibraryFragment.onGetMessage tells them apart.
 */
package com.prirara.mcsxl.ui.event;

public class RecorderEvent {
    private String path;
    private String name;
    private int duration;
    private int type;
    private int code;
    public static RecorderEvent getInstance(int code) {
        return new RecorderEvent(code);
    }

    public static RecorderEvent getInstance(String path,int type,String name,int duration) {
        return new RecorderEvent(path,type,name,duration);
    }

    public RecorderEvent(int code) {
        this.code = code;
    }
    public RecorderEvent(String path,int type,String name,int duration) {
        this.path = path;
        this.type=type;
        this.name=name;
        this.duration=duration;
    }

    public int getDuration() {
        return duration;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
    public int getCode(){
        return code;
    }
}
