/*
 * Mutable pair of a search query and its result text. Both fields start null and are
 * package-private, so code in the same package can also set them directly.
 */
package com.evrotra.translate.camera.voice.text.photo.translator.model;

public class SearchData {
    String searchText;
    String resultText;

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String data) {
        this.searchText = data;
    }

    public String getResultText() {
        return resultText;
    }

    public void setResultText(String data) {
        this.resultText = data;
    }

}
