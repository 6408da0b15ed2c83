/*
 * Plain holder of one category's fields, all stored as strings. Flag-like fields such as
 * isPlaylist, isActive and isRedirect are not parsed here, so whoever reads them compares them as
 * text.
 */
package com.galvimex.allsongsofsalmankhan.model;

/**
 * One category of the feed, as CategoryLoadTask reads it. isPlaylist and isRedirect hold "true" or
 * "false".
 */
public class CategoryItem {

    /**
     * itemId and sortOrder have only setters here; the other fields have getters too.
     */
    private String itemId;
    /**
     * Shown as the cell's text in the category grid.
     */
    private String name;
    private String categoryContent;
    private String keyword;
    /**
     * Holds a name, not a full address: CategoryAdapter appends it to
     * AppConfig.categoryImageBaseUrl before loading.
     */
    private String image;
    /**
     * In MainActivityTest a category reaches MainActivity either as a playlist code
     * ("PlayListCode") or as a keyword ("Keyword"), with "IsPlayList" set to "true" only when the
     * code is non-empty.
     */
    private String playlistCode;
    private String isPlaylist;
    private String isActive;
    private String sortOrder;
    private String isRedirect;
    private String redirectionPackage;

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategoryContent() {
        return categoryContent;
    }

    public void setCategoryContent(String categoryContent) {
        this.categoryContent = categoryContent;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPlaylistCode() {
        return playlistCode;
    }

    public void setPlaylistCode(String playlistCode) {
        this.playlistCode = playlistCode;
    }

    public String getIsPlaylist() {
        return isPlaylist;
    }

    public void setIsPlaylist(String isPlaylist) {
        this.isPlaylist = isPlaylist;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getIsRedirect() {
        return isRedirect;
    }

    public void setIsRedirect(String isRedirect) {
        this.isRedirect = isRedirect;
    }

    public String getRedirectionPackage() {
        return redirectionPackage;
    }

    public void setRedirectionPackage(String redirectionPackage) {
        this.redirectionPackage = redirectionPackage;
    }
}
