package com.example.yjf.tata.chat.doublescroll.page;

/**
 * How a {@link PageContainer} moves between its two pages; listeners hear when it arrives.
 */
public class PageBehavior {

    public interface OnPageChanged {
        /** The first page is showing. */
        void toTop();

        /** The second page is showing. */
        void toBottom();
    }
}
