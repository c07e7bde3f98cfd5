/*
 * Models a login reply. The DataBean carries an access token, a refresh token, and the user's id,
 * type code, real name and avatar.
 */
package com.selrolin.studyeasily.model;

public class LoginDto {
    public int result;
    public String msg;
    public DataBean data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * token and refreshToken are kept as separate strings, and nothing here refreshes or
         * validates either one.
         */
        public String token;
        public String refreshToken;
        public UserBean user;

        public String getToken() {
            return token;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            public int id;
            /**
             * type is an int code returned unchanged, and its values are not named in this class.
             */
            public int type;
            public String realName;
            public String avatar;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getRealName() {
                return realName;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
