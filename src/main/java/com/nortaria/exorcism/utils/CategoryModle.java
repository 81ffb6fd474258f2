package com.nortaria.exorcism.utils;

import java.io.Serializable;

/**
 * One entry of the list: a title and its text. Serializable, so the whole list travels to
 * DetailsActivity in an intent.
 */
public class CategoryModle implements Serializable {

    /**
     * Every field must stay Serializable, or putting the list into an intent fails.
     */
    private final String title;

    private final String description;

    public CategoryModle(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
