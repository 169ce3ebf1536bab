/*
 * Holds one row for a bottom sheet list: either an ImageLabel with its source and translated text,
 * or a bare row flagged as an ad.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.model;

import com.google.mlkit.vision.label.ImageLabel;

public class BottomSheetData {

    private String fromText;
    private String toText;
    /**
     * Starts false, so every row built by the label constructor is a non-ad row.
     */
    private Boolean isAd = false;
    private ImageLabel label;

    public BottomSheetData(ImageLabel label, String fromText, String toText) {
        this.label = label;
        this.fromText = fromText;
        this.toText = toText;
        this.isAd = false;
    }

    /**
     * Ad rows leave label and both texts null, so getIsAd should be checked before the other
     * getters are read.
     */
    public BottomSheetData(Boolean isAd) {
        this.isAd = isAd;
    }

    public String getFromText() {
        return fromText;
    }

    public String getToText() {
        return toText;
    }

    public Boolean getIsAd() {
        return isAd;
    }

    public ImageLabel getLabel() {

        return label;
    }

}
