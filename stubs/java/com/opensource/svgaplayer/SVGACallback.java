// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer, yyued), not served by any registry: only the members this app calls.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
