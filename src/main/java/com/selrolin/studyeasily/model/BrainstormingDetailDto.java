/*
 * Holds one item with name, content, image, time and avatar strings, type and identity codes, and
 * an isMe flag. Every string getter returns an empty string for null and the primitives read 0 or
 * false when unset, so an instance with nothing set yields all-empty values. There is only the
 * default constructor, so fields are filled through setters or direct public access.
 */
package com.selrolin.studyeasily.model;

public class BrainstormingDetailDto {

    public String name;

    public String content;

    public String image;

    /**
     * A String rather than a number, so it is returned as given with no formatting here.
     */
    public String time;

    public int type;

    /**
     * Read through isMe() and written through setMe(); those accessor names drop the is that the
     * field name carries.
     */
    public boolean isMe;

    public String avatar;

    public int identity;


    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public int getIdentity() {
        return identity;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public int getType() {
        return type;
    }

    public boolean isMe() {
        return isMe;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMe(boolean me) {
        isMe = me;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
