package com.example.yjf.tata.faxian.activity.picture;

/** State of a picture being dragged in the picture grid of a new post. */
public interface DragListener {

    /** The dragged picture is (or is no longer) over the delete area. */
    void deleteState(boolean isDelete);

    /** A drag started or ended. */
    void dragState(boolean isStart);
}
