package com.example.yjf.tata.shouye.fragment.spot;

public interface RvListener {
    /**
     * 列表点击事件
     * @param position 下标
     */
    void onItemClick(int id, int position);
}
