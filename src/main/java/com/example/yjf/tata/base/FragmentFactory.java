/*
 * Supplies the Fragment for a tab position. Each getter first looks the position up in the shared
 * static map. Only when nothing is stored there does it build a new fragment, chosen by the
 * position and by a flag on App. Both getters only read map, so entries reach it solely through
 * code that writes the public field.
 */
package com.example.yjf.tata.base;

import androidx.fragment.app.Fragment;

import com.example.yjf.tata.App;
import com.example.yjf.tata.chat.NewLiaoTianFragment;
import com.example.yjf.tata.chat.fragment.MessageFragment;
import com.example.yjf.tata.chat.fragment.NewMessageFragment;
import com.example.yjf.tata.faxian.NewFaXianFragment;
import com.example.yjf.tata.shouye.HomeFragment;
import com.example.yjf.tata.shouye.fragment.ShopFragment;
import com.example.yjf.tata.wode.MineFragment;

import java.util.HashMap;
import java.util.Map;

public class FragmentFactory {

    /**
     * These named positions are used as switch labels in getShouYe, so they must stay compile-time
     * constants.
     */
    public final static int ER = 2;
    public final static int SAN = 3;
    public final static int Si = 4;

    public static final int COUNT = 5;// item的个数


    /**
     * Both getters share this map, keyed by position. An entry stored under 0 is therefore
     * returned by getShouYe and getMiddle2 alike.
     */
    public static Map<Integer, Fragment> map = new HashMap<>();// 缓存的容器

    // 获取fragment的对象
    public static Fragment getShouYe(int position) {
        // 先从缓存中获取
        Fragment fragment = map.get(position);
        // A fragment is built only on a miss. Any position other than 0 to 3 matches no case, so
        // fragment stays null and null is returned.
        if (fragment == null) {
            // 每一个条目创建相应的fragment对象
            switch (position) {
                case 0:// 首页
                    fragment = new HomeFragment();
                    break;
                case 1:// 商城或聊天
                    // The flag is read at creation time, so position 1 yields a ShopFragment or a
                    // NewLiaoTianFragment depending on App.dianxin at that moment.
                    if (App.dianxin) {
                        fragment = new ShopFragment();
                    } else {
                        fragment = new NewLiaoTianFragment();
                    }
                    break;
                case ER:// 发现
                    fragment = new NewFaXianFragment();
                    break;
                case SAN:// 我的
                    fragment = new MineFragment();
                    break;
            }
        }

        return fragment;
    }


    /**
     * Only position 0 is built: App.use_im true gives MessageFragment, false gives
     * NewMessageFragment. Any other position with no map entry returns null.
     */
    public static Fragment getMiddle2(int position) {
        Fragment fragment = map.get(position);
        if (fragment == null) {
            if (position == 0) {
                if (App.use_im) {
                    fragment = new MessageFragment();
                } else {
                    fragment = new NewMessageFragment();
                }
            }
        }
        return fragment;
    }
}
