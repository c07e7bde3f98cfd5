/*
 * Holds one chat entry, either text or an image path, with sender name, avatar, identity and read
 * and ownership flags kept as ints. Every String getter turns a null field into an empty string,
 * so callers can append or compare without null checks. toString, however, reads the raw fields
 * and prints null for any that are unset. The int fields default to 0.
 */
package com.selrolin.studyeasily.model.socket;

public class ChatMessage {

    public String content;//文本内容

    public String time;//时间

    public int type;//类型

    /**
     * Kept as an int rather than a boolean, so any stored value survives. Which values mean yes is
     * left to the caller.
     */
    public int isMeSend;//是否自己发送的

    public int isRead;//是否已读

    public String name;//真实姓名

    public String avatar;//头像

    public int identity;//身份

    public String image;//图片路径

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    /**
     * For example, if content was never set, this returns an empty string, while toString shows
     * content='null'.
     */
    public String getContent() {
        return content == null ? "" : content;
    }

    public int getIdentity() {
        return identity;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public int getIsMeSend() {
        return isMeSend;
    }

    public int getIsRead() {
        return isRead;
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

    public void setIsMeSend(int isMeSend) {
        this.isMeSend = isMeSend;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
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

    @Override
    public String toString() {
        return "ChatMessage{" +
                "content='" + content + '\'' +
                ", time='" + time + '\'' +
                ", isMeSend=" + isMeSend +
                ", isRead=" + isRead +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", identity=" + identity +
                ", type=" + type +
                ", image='" + image + '\'' +
                '}';
    }
}
