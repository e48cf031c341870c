package com.drarorel.android.component.popupview;

/**
 * One entry of an OptionMenuView: an icon, a title or both. A hidden entry takes no place.
 */
public class OptionMenu {

    private int id;
    private int image;
    private int titleRes;
    private boolean visible = true;
    private Object tag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImage() {
        return image;
    }

    // A drawable resource; 0 for none
    public void setImage(int image) {
        this.image = image;
    }

    public int getTitleRes() {
        return titleRes;
    }

    // A string resource; 0 for none
    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Object getTag() {
        return tag;
    }

    // Whatever the owner keeps with the entry, such as the action it runs
    public void setTag(Object tag) {
        this.tag = tag;
    }
}
