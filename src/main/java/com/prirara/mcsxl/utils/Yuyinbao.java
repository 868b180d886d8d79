/*
 * Supplies the built-in voice packs as paired lists, three entries each, with the names and the
 * raw resource ids in matching positions. A caller that wants a pack calls both methods of its
 * pair and pairs the entries by index, so reordering or adding an entry in one method without the
 * other would pair names with the wrong sounds.
 */
package com.prirara.mcsxl.utils;

import com.prirara.mcsxl.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 九个语音包的片段：setXxxList() 名称，setMXxxList() 同序号的 raw 资源 id。
 * 每次返回新的可修改列表。
 */
public class Yuyinbao {

    // 搞笑
    public static List<String> setGaoxiaoList() {
        // Wrapping in ArrayList makes the list resizable, whereas Arrays.asList alone would refuse
        // add and remove.
        return new ArrayList<>(Arrays.asList("哈哈哈", "你瞅啥", "我太难了"));
    }

    public static List<Integer> setMGaoxiaoList() {
        // Keep the same order as the names in setGaoxiaoList.
        return new ArrayList<>(Arrays.asList(R.raw.gaoxiao_1, R.raw.gaoxiao_2, R.raw.gaoxiao_3));
    }

    // 宫廷
    public static List<String> setGongtingList() {
        return new ArrayList<>(Arrays.asList("皇上驾到", "臣妾做不到啊", "退下吧"));
    }

    public static List<Integer> setMGongtingList() {
        // Keep the same order as the names in setGongtingList.
        return new ArrayList<>(Arrays.asList(R.raw.gongting_1, R.raw.gongting_2, R.raw.gongting_3));
    }

    // 吃鸡
    public static List<String> setChijiList() {
        return new ArrayList<>(Arrays.asList("大吉大利", "快上车", "跑毒了"));
    }

    public static List<Integer> setMChijiList() {
        // Keep the same order as the names in setChijiList.
        return new ArrayList<>(Arrays.asList(R.raw.chiji_1, R.raw.chiji_2, R.raw.chiji_3));
    }

    // 李云龙
    public static List<String> setLiyunlongList() {
        return new ArrayList<>(Arrays.asList("开炮", "你他娘的真是个天才", "二营长"));
    }

    public static List<Integer> setMLiyunlongList() {
        // Keep the same order as the names in setLiyunlongList.
        return new ArrayList<>(Arrays.asList(R.raw.liyunlong_1, R.raw.liyunlong_2, R.raw.liyunlong_3));
    }

    // 大笑
    public static List<String> setDaxiaoList() {
        return new ArrayList<>(Arrays.asList("大笑", "憋笑", "狂笑"));
    }

    public static List<Integer> setMDaxiaoList() {
        return new ArrayList<>(Arrays.asList(R.raw.daxiao_1, R.raw.daxiao_2, R.raw.daxiao_3));
    }

    // 小猪佩奇
    public static List<String> setXiaozhuList() {
        return new ArrayList<>(Arrays.asList("我是佩奇", "跳泥坑", "乔治"));
    }

    public static List<Integer> setMXiaozhuList() {
        return new ArrayList<>(Arrays.asList(R.raw.xiaozhu_1, R.raw.xiaozhu_2, R.raw.xiaozhu_3));
    }

    // 萝莉
    public static List<String> setLuoliList() {
        return new ArrayList<>(Arrays.asList("哥哥", "不要嘛", "好开心"));
    }

    public static List<Integer> setMLuoliList() {
        // Keep the same order as the names in setLuoliList.
        return new ArrayList<>(Arrays.asList(R.raw.luoli_1, R.raw.luoli_2, R.raw.luoli_3));
    }

    // 萌妹
    public static List<String> setMengmeiList() {
        return new ArrayList<>(Arrays.asList("早安", "么么哒", "晚安"));
    }

    public static List<Integer> setMMengmeiList() {
        return new ArrayList<>(Arrays.asList(R.raw.mengmei_1, R.raw.mengmei_2, R.raw.mengmei_3));
    }

    // 周星驰
    public static List<String> setZhouxingchiList() {
        return new ArrayList<>(Arrays.asList("我养你啊", "曾经有一份", "做人要有梦想"));
    }

    public static List<Integer> setMZhouxingchiList() {
        // Keep the same order as the names in setZhouxingchiList.
        return new ArrayList<>(Arrays.asList(R.raw.zhouxingchi_1, R.raw.zhouxingchi_2, R.raw.zhouxingchi_3));
    }
}
