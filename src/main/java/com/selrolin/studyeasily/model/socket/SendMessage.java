/*
 * Describes one outgoing chat message: an id, the sender's user id, text or image, name, avatar,
 * identity, type and a send time held as a long. It has three constructors. The full one takes
 * every field. The shorter one omits type and image, leaving image null and setting type to 1. The
 * empty one lets the object be filled through setters. String getters return an empty string for
 * null fields, while toString prints the raw values.
 */
package com.selrolin.studyeasily.model.socket;

public class SendMessage {
    //消息标识
    public int id;
    //发送者的userID
    public int userId;
    //文字
    public String message;
    //真实姓名
    public String realName;
    //头像
    public String avatar;
    //身份
    public int identity;
    //类型 1：文字
    public int type;

    public String image;

    /**
     * No unit is enforced here; the value is stored exactly as passed.
     */
    public long sendTime;

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public int getId() {
        return id;
    }

    public int getIdentity() {
        return identity;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public String getRealName() {
        return realName == null ? "" : realName;
    }

    public long getSendTime() {
        return sendTime;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "SendMessage{" +
                "id=" + id +
                ", userId=" + userId +
                ", message='" + message + '\'' +
                ", realName='" + realName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", identity=" + identity +
                ", type=" + type +
                ", image='" + image + '\'' +
                ", sendTime=" + sendTime +
                '}';
    }

    /**
     * Copies all nine arguments into the fields unchanged, so a null message or image stays null
     * in the field and only the getters hide it.
     */
    public SendMessage(int id, int userId, String message, String realName, String avatar, int identity, int type, String image, long sendTime) {
        this.id = id;
        this.userId = userId;
        this.message = message;
        this.realName = realName;
        this.avatar = avatar;
        this.identity = identity;
        this.type = type;
        this.image = image;
        this.sendTime = sendTime;
    }

    public SendMessage(int id, int userId, String message, String realName, String avatar, int identity, long sendTime) {
        this.id = id;
        this.userId = userId;
        this.message = message;
        this.realName = realName;
        this.avatar = avatar;
        this.identity = identity;
        this.sendTime = sendTime;
        // Type is fixed to 1, the text kind per the field comment. Image stays null, so getImage
        // returns an empty string.
        type = 1;
    }

    /**
     * Leaves every field at its default (0, 0L or null) so the object can be filled one field at a
     * time.
     */
    public SendMessage() {

    }
}
