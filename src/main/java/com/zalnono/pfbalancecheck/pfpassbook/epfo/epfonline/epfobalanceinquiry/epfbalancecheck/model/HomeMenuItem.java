package com.zalnono.pfbalancecheck.pfpassbook.epfo.epfonline.epfobalanceinquiry.epfbalancecheck.model;

/**
 * One menu row: its title and the drawable shown beside it.
 */
public class HomeMenuItem {

    private final String title;
    private final int imageRes;

    public HomeMenuItem(String title, int imageRes) {
        this.title = title;
        this.imageRes = imageRes;
    }

    public String getTitle() {
        return title;
    }

    public int getImageRes() {
        return imageRes;
    }
}
