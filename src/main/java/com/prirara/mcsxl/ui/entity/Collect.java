/*
 * A mutable record of one saved entry: a Long id, an int type, a name, a string yuyinbao and an
 * Integer path, filled all at once by the five-argument constructor or field by field through
 * setters.
 */
package com.prirara.mcsxl.ui.entity;

public class Collect {
    private Long id;
    private int type;
    private String name;
    private String yuyinbao;
    /**
     * Boxed, so unlike type it can be null; the no-argument constructor leaves it null.
     */
    private Integer path;
    public Collect(Long id, int type, String name, String yuyinbao,Integer path) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.yuyinbao = yuyinbao;
        this.path=path;
    }

    public Collect() {

    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public int getType() {
        return type;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public String getYuyinbao() {
        return yuyinbao;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setYuyinbao(String yuyinbao) {
        this.yuyinbao = yuyinbao;
    }

    public Integer getPath() {
        return path;
    }

    public void setPath(Integer path) {
        this.path = path;
    }
}
