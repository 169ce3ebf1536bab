/*
 * Immutable entry for a home list: title, description, an int resId and an ItemType tag, with
 * getters only and no setters.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.model;

public class HomeItemData {
    private String title;
    private String desc;
    private int resId;
    private ItemType itemType;

    /**
     * Short form for plain entries: itemType is set to ORDINARY, so getItemType never returns null
     * for entries built this way.
     */
    public HomeItemData(String title, String desc, int resId) {
        this.title = title;
        this.desc = desc;
        this.resId = resId;
        this.itemType = ItemType.ORDINARY;
    }

    /**
     * The itemType passed here is stored as given, including null.
     */
    public HomeItemData(String title, String desc, int resId, ItemType itemType) {
        this.title = title;
        this.desc = desc;
        this.resId = resId;
        this.itemType = itemType;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDesc() {
        return this.desc;
    }

    public int getResId() {
        return this.resId;
    }

    public ItemType getItemType() {
        return itemType;
    }
}
