package com.norverio.connection.common.bean;

/**
 * One item of the main menu: its function type (CommonConstants.TYPE*), icon and title.
 */
public class LocalListBean {

    private int type;
    private int iconRes;
    private String title;

    public LocalListBean(int type, int iconRes, String title) {
        this.type = type;
        this.iconRes = iconRes;
        this.title = title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }
}
