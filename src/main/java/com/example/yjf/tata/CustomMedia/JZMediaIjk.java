package com.example.yjf.tata.CustomMedia;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The media engine the app's jzvd players are set up with. The IjkPlayer engine is not available,
 * so playback goes through android.media.MediaPlayer, as jzvd's own JZMediaSystem does it.
 */
public class JZMediaIjk extends JZMediaSystem {

    public JZMediaIjk(Jzvd jzvd) {
        super(jzvd);
    }
}
