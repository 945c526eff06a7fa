/*
 * Maps a status label to an icon resource id by position. Two parallel static lists are filled in
 * the same order once, when the class loads, and getByString looks up the label's index in one
 * list to read the icon at that same index in the other.
 */
package com.example.yjf.tata.chat.utils;

import com.example.yjf.tata.R;

import java.util.ArrayList;
import java.util.List;

public class GetCurState {
    /**
     * The labels here and the icon ids in listIcon must stay index-aligned, so adding or removing
     * an entry in one list needs the same change in the other.
     */
    static List<String> list = new ArrayList<>();
    static List<Integer> listIcon = new ArrayList<>();

    static {
        list.add("在线");
        list.add("旅行");
        list.add("驾车");
        list.add("出差");
        list.add("工作");
        list.add("工作中");
        list.add("闲宅");
        list.add("娱乐");
        list.add("逛街");
        list.add("美食");
        list.add("看书");
        list.add("勿扰");
        list.add("隐身");

        listIcon.add(R.mipmap.pic_mystate_zaixian);
        listIcon.add(R.mipmap.pic_mystate_lvxing);
        listIcon.add(R.mipmap.pic_mystate_jiache);
        listIcon.add(R.mipmap.pic_mystate_chuchai);
        listIcon.add(R.mipmap.pic_mystate_gongzuo);
        // Repeats the previous icon so that the fifth and sixth labels share one image while both
        // lists keep the same length.
        listIcon.add(R.mipmap.pic_mystate_gongzuo);
        listIcon.add(R.mipmap.pic_mystate_xianzhai);
        listIcon.add(R.mipmap.pic_mystate_yule);
        listIcon.add(R.mipmap.pic_mystate_guangjie);
        listIcon.add(R.mipmap.pic_mystate_meishi);
        listIcon.add(R.mipmap.pic_mystate_kanshu);
        listIcon.add(R.mipmap.pic_mystate_wurao);
        listIcon.add(R.mipmap.pic_mystate_yinshen);
    }

    public static int getByString(String curStringState) {
        // A label that is not in the list, including null, gives -1, and listIcon.get(-1) then
        // throws IndexOutOfBoundsException.
        int i = list.indexOf(curStringState);
        return listIcon.get(i);
    }
}
