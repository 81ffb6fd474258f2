package com.nortaria.exorcism.utils;

import java.io.Serializable;

/**
 * One entry of the list: a title and its text. Serializable, so the whole list travels to
 * DetailsActivity in an intent.
 */
public class CategoryModle implements Serializable {

    private final String title;

    private final String descrption;

    public CategoryModle(String title, String descrption) {
        this.title = title;
        this.descrption = descrption;
    }

    public String getTitle() {
        return title;
    }

    public String getDescrption() {
        return descrption;
    }
}
