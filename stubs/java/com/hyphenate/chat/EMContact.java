// Stand-in for the Hyphenate (Easemob) IM SDK, com.hyphenate: The served SDK loads native libraries and keeps
// EMContact package-private, so this plain one is used. Nothing connects. A contact (user name and nickname).
package com.hyphenate.chat;

public class EMContact {
    protected String username;
    protected String nick;

    protected EMContact() {
    }

    public EMContact(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nick == null ? username : nick;
    }

    public void setNickname(String nick) {
        this.nick = nick;
    }
}
