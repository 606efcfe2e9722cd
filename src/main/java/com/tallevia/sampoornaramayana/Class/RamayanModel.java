/*
 * Holds one chapter row as three strings with plain getters and setters; DataBaseHelper's kand
 * getters return lists of these, and the tests match them against each file's id, rname and rdes
 * entries.
 */
package com.tallevia.sampoornaramayana.Class;

/**
 * One chapter of a kand: its id, title and description (HTML).
 */
public class RamayanModel {
    String id;
    String title;
    String discription;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }
}
