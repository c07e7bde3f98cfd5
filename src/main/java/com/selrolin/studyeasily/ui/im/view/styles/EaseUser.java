/*
 * Extends EMContact with an avatar string and an initial letter that is computed only when first
 * requested. Equality and hashing depend only on the username.
 */
package com.selrolin.studyeasily.ui.im.view.styles;

import com.selrolin.studyeasily.ui.im.util.EaseCommonUtils;
import com.hyphenate.chat.EMContact;

public class EaseUser extends EMContact {

    public String initialLetter;
    public String avatar;

    public EaseUser(String username){
        this.username = username;
    }
    /** 获得此联系人的首字母
     */
    public String getInitialLetter() {
        // The first call asks EaseCommonUtils.setUserInitialLetter to fill the letter. If the
        // field is still null afterwards, the next call tries again.
        if (initialLetter == null) {
            EaseCommonUtils.setUserInitialLetter(this);
        }
        return initialLetter;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o || !(o instanceof EaseUser)) {
            return false;
        }
        // Two users with the same username are equal whatever their nick or avatar. A null
        // username throws NullPointerException.
        return getUsername().equals(((EaseUser) o).getUsername());
    }

    public String getAvatar() {
        return avatar;
    }

    @Override
    public int hashCode() {
        // The hash depends only on username, like equals, so equal users always hash alike.
        return getUsername().hashCode() * 17;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String toString() {
        // Shows the nick, or the username when the nick is null.
        return nick == null ? username : nick;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }

}
