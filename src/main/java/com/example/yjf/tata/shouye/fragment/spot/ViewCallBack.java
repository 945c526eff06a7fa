package com.example.yjf.tata.shouye.fragment.spot;

//泛型，用于什么类型数据都能传进来
public interface ViewCallBack<V>
{
    /**
     * 刷新数据
     *
     * @param code 状态码
     * @param data 数据
     */
    void refreshView(int code, V data);
}
