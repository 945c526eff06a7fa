package com.example.yjf.tata.faxian.activity.picture;

/**
 * Drag of a picture in a picture grid: dragState(true) while a picture is dragged, deleteState(true)
 * while it is held over the delete area.
 */
public interface DragListener {
    void deleteState(boolean isDelete);

    void dragState(boolean isStart);
}
